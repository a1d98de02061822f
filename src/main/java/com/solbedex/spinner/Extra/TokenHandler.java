/*
 * Keeps a single process-wide token in a static field. setToken ignores null, so getToken always
 * returns a string, starting with "".
 */
package com.solbedex.spinner.Extra;

public class TokenHandler {

    private static String token = "";
    private  static int curtask = 0;

    private TokenHandler() {}

    public static void setToken(String newToken) {
        if(newToken != null)
         TokenHandler.token = newToken;
    }

    public static String getToken() {
        return token;
    }

}
