/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): an item a wheel shows by its name. */
package cn.qqtheme.framework.entity;

public interface WheelItem {
    String getName();
}
