/*
 * Holds the fixed request header values as shared string constants. The agent text is built from
 * two joined literals.
 */
package com.brarivo.gobackdoor.global;

/**
 * 请求头常量
 */
public class OkHttpConstant {

    public static final String Content_Type = "application/x-www-form-urlencoded; charset=UTF-8";

    public static final String User_Agent = "Mozilla/5.0 (Linux; Android 7.0; Mobile) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36";
}
