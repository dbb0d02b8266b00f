/*
 * Holds the HTTP service's base URL as a mutable static field.
 */
package com.selririx.maimeng.mvp.config;

public class ApiConfig {

    public static String baseUrl="http://api.mangaapp.example/";

}
