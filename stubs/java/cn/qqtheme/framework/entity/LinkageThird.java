/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): last level of a linked picker. */
package cn.qqtheme.framework.entity;

public interface LinkageThird extends LinkageItem {
}
