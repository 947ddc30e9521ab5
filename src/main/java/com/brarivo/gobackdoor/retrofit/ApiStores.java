/*
 * Holds only a base server URL constant and declares no request methods.
 */
package com.brarivo.gobackdoor.retrofit;

public interface ApiStores {

    public static final String API_SERVER_URL = "http://192.168.188.196:8080/";

}
