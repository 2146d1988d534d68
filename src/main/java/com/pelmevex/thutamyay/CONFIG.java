package com.pelmevex.thutamyay;

/**
 * Roots for the remote service; each ends in '/', so relative paths append directly.
 */
public class CONFIG {

    public static final String BASE_URL = "https://service.example/";
    public static final String DEV_URL = "https://proxy.service.example/";

}
