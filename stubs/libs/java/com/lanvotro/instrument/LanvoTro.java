/*
 * Stand-in for the LanvoTro experience-analytics SDK's public class (not served by a public registry): its OkHttp
 * interceptor captures each API call that passes through it (method, URL, status, duration) to the log under the tag
 * "LanvoTro", passing the call on unchanged; values sent out of band go to the same log.
 */
package com.lanvotro.instrument;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LanvoTro {
    static final String TAG = "LanvoTro";

    private static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Log.i(TAG, "captured " + request.method() + " " + request.url() + " -> " + response.code() + " in "
                    + (System.nanoTime() - start) / 1000000 + " ms");
            return response;
        } catch (IOException e) {
            Log.i(TAG, "captured " + request.method() + " " + request.url() + " -> failed: " + e.getMessage());
            throw e;
        }
    };

    private LanvoTro() {
    }

    public static Interceptor getOkHttp3Interceptor() {
        return INTERCEPTOR;
    }

    /** Sends a value outside the captured calls: the stand-in logs it. */
    public static void sendOutOfBandData(String key, long value) {
        Log.i(TAG, "out-of-band " + key + " = " + value);
    }
}
