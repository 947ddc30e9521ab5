/*
 * Encrypts a fixed key string with a hard-coded Base64 public key through
 * encrypt.encryptByPublicKey and returns the result as Base64 text, also storing it in a static
 * field. On any exception it prints the stack trace and returns null.
 */
package com.brarivo.gobackdoor.utils;

import android.util.Base64;

/**
 *  调用RSA加密库,生成 RSAResult
 */

public class MyEncryptUtil {

    /**
     * Holds the last successful result of doRSA; it stays null until one succeeds.
     */
    private static String RSAResult;
    private static String RSAChangePwdResult;

    public static String doRSA() {

        String key = "PLACEHOLDER_KEY_";

        // Base64 编译成字符串
        byte[] userid = null;
        String result = "";

        try {
            userid = encrypt.encryptByPublicKey(
                    key.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFk0T2JTsqMsEXuKDMmc7qllRnRkITAFGCUIGk5noEtbPhAIfM8QNl//xIUUOr0tlRilrFp+pHO6vGkqvZdqfPbfXCReYQ8nwZZFzOLkVIX2qKUwj8jNKQtVMi1IMpdb2RUwKc1wlZO6fxntsQ+gXHQnZp+TJ7/A59litrFFi40wIDAQAB"
            );
            // NO_WRAP produces one line with no newline characters.
            userid = Base64.encode(userid, Base64.NO_WRAP);
            result = new String(userid);
            RSAResult = result;
            return RSAResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when encryption or encoding threw.
        return null;
    }

}
