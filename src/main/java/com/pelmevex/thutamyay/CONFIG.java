package com.pelmevex.thutamyay;

/**
 * Roots for the remote service; each ends in '/', so relative paths append directly.
 */
public class CONFIG {

    public static final String BASE_URL = "https://service.example/";
    public static final String DEV_URL = "https://proxy.service.example/";

    /**
     * The setting that points the app at another machine: the system property "ttm.server" (for
     * example "http://127.0.0.1:8080/") replaces the scheme, host and port of every server address
     * the code names, and "ttm.socket" the socket.io address. Unset, the code's own addresses stand.
     */
    public static String server(String url) {
        return replaceRoot(url, System.getProperty("ttm.server"));
    }

    public static String socket(String url) {
        return replaceRoot(url, System.getProperty("ttm.socket"));
    }

    private static String replaceRoot(String url, String root) {
        if (root == null || root.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        String path = end < 0 ? "" : url.substring(end + 1);
        return (root.endsWith("/") ? root : root + "/") + path;
    }

}
