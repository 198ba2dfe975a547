/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): first level of a linked picker, holding its second-level items. */
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageFirst<Snd> extends LinkageItem {
    List<Snd> getSeconds();
}
