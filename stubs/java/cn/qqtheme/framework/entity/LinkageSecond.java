/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): second level of a linked picker, holding its third-level items. */
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageSecond<Trd> extends LinkageItem {
    List<Trd> getThirds();
}
