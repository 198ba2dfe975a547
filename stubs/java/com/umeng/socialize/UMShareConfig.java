// Stand-in for Umeng share (not served): share settings. The stand-in always authorizes before it
// gives the user info, so this switch changes nothing.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
