/*
 * Stand-in for the APIGuard bot-defence SDK (com.apiguard3), which no registry serves. The SDK signs requests to the
 * login endpoints with headers of its own and checks the answers; with no such service behind this stand-in, it
 * adds no headers and checks nothing.
 */
package com.apiguard3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class APIGuard {
    private static final APIGuard instance = new APIGuard();

    public static APIGuard getSharedInstance() {
        return instance;
    }

    public Map<String, String> generateHeaders(String url, String method, Map<String, List<String>> headers, byte[] body) {
        return new HashMap<>();
    }

    public void analyzeResponse(String url, Map<String, List<String>> headers, byte[] body, int status) {
    }
}
