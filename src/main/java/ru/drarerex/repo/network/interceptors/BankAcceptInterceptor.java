/*
 * Forces the Accept header on each request: paths containing "agreement/preview" ask for
 * application/pdf, every other path for application/json.
 */
package ru.drarerex.repo.network.interceptors;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class BankAcceptInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String path = chain.request().url().uri().getPath();
        // header() replaces any earlier Accept value, and the false argument makes the path match
        // case-sensitive.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", !StringsKt.contains(path, "agreement/preview", false) ? "application/json" : "application/pdf")
                .build());
    }
}
