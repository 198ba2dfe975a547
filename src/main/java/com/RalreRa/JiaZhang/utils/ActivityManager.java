/*
 * Keeps one static, shared list of activities in the order they were added, so any code can look
 * them up, count them or finish them. addActivity appends non-null activities, and getActivity and
 * getTopActivity scan from the end, so the most recently added match wins. Only closeOthersExcept
 * removes entries. closeAll and close just call finish and leave those activities in the list,
 * where getActivityCount and getTopActivity skip them through isFinishing.
 */
package com.RalreRa.JiaZhang.utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager {
    public static List<AppCompatActivity> list = new ArrayList<>();

    /**
     * 添加Activity
     */
    public static void addActivity(AppCompatActivity activity) {
        if (activity != null) {
            list.add(activity);
        }
    }

    /**
     * 关闭所有Activity
     */
    public static void closeAll() {
        for (AppCompatActivity act : list) {
            if (!act.isFinishing()) {
                act.finish();
            }
        }
    }

    public static AppCompatActivity getActivity(String name) {
        // Scans newest first and does not skip finishing activities, so two instances of one class
        // return the later one even if it is finishing.
        for (int i = list.size() - 1; i >= 0; i--) {
            AppCompatActivity activity = list.get(i);
            if (activity.getClass().getSimpleName().equals(name)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 根据类名关闭Activity
     */
    public static void close(String clsName) {
        for (AppCompatActivity act : list) {
            boolean bRet = clsName.equals(act.getClass().getSimpleName());
            if (act.isFinishing() || !bRet) {
                continue;
            }
            act.finish();
        }
    }

    /**
     * 除了指定的Activity，其余全部Activity关闭
     *
     * @param clsName 当前Activity类名
     */
    public static void closeOthersExcept(String clsName) {
        Iterator<AppCompatActivity> iterator = list.iterator();
        while (iterator.hasNext()) {
            AppCompatActivity act = iterator.next();
            //如果相等，不关闭
            boolean bRet = clsName.equals(act.getClass().getSimpleName());
            //已经关闭的不需要关闭
            if (act.isFinishing() || bRet) {
                continue;
            }
            //移除集合，并关闭Activity
            iterator.remove();
            act.finish();
        }
    }

    /**
     * 获取Activity存活的数量
     */
    public static int getActivityCount() {
        int count = 0;
        for (AppCompatActivity act : list) {
            if (act.isFinishing()) {
                continue;
            }
            count++;
        }
        return count;
    }

    public static AppCompatActivity getTopActivity() {
        for (int i = (list.size() - 1); i >= 0; i--) {
            // For [A, B] with B finishing, this returns A.
            if (!list.get(i).isFinishing()) {
                return list.get(i);
            }
        }
        return null;
    }
}
