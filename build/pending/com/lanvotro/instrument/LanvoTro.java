package com.lanvotro.instrument;

import okhttp3.Interceptor;

/** Placeholder until its part brings the SDK's stand-in in (see build/prepare.py): an interceptor that passes on. */
public final class LanvoTro {
    public static Interceptor getOkHttp3Interceptor() {
        return chain -> chain.proceed(chain.request());
    }
}
