/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): a wheel item of a linked picker, with an id. */
package cn.qqtheme.framework.entity;

public interface LinkageItem extends WheelItem {
    Object getId();
}
