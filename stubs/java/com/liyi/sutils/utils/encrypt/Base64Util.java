// Stand-in for SUtils Base64Util (not served): used only by LaunchActivity.getApiAddress, a hidden
// domain-switch decoder that nothing calls. By the project's rules it decodes nothing: decrypt
// returns its input unchanged.
package com.liyi.sutils.utils.encrypt;

public class Base64Util {
    public static String decrypt(String data) {
        return data;
    }
}
