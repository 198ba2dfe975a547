/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): a county, the last level of the area data. */
package cn.qqtheme.framework.entity;

public class County extends Area implements LinkageThird {
}
