/*
 * Maps null to an empty string and returns any other string unchanged.
 */
package com.selririx.maimeng.mvp.utlis;

public class StringUtils {

    public static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }
}
