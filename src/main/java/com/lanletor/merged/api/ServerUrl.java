package com.lanletor.merged.api;

/**
 * Server addresses (the Retrofit clients, picture and download hosts). The system property lanletor.server (e.g.
 * "http://127.0.0.1:8090") replaces scheme, host and port of every default; its path stays.
 */
public class ServerUrl {

    public static String of(String defaultUrl) {
        String server = System.getProperty("lanletor.server");
        if (server == null || server.isEmpty()) {
            return defaultUrl;
        }
        return server.replaceAll("/+$", "") + defaultUrl.replaceFirst("^\\w+://[^/]+", "");
    }
}
