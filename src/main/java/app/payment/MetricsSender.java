package app.payment;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

/**
 * Sends metric payloads as JSON via a synchronous HTTP POST.
 */
public final class MetricsSender implements e70.a_2 {
    public final NetworkSecurityConfig client;

    public MetricsSender(NetworkSecurityConfig networkSecurityConfig) {
        this.client = networkSecurityConfig;
    }

    /**
     * Posts the JSON payload to the given URL.
     *
     * @return HTTP status code, or -1 if sending failed
     */
    @Override
    public final int a(String str, String str2) {
        // The request carries str2 as a body with the application/json media type, addressed to
        // str.
        okhttp3.Request request = new okhttp3.Request.Builder().url(str).post(okhttp3.RequestBody.Companion.create(str2, okhttp3.MediaType.Companion.get("application/json"))).build();
        int code = -1;
        okhttp3.Response response;
        try {
            okhttp3.OkHttpClient okHttpClient = this.client.okHttpClient;
            // The Firebase Performance wrapper records network metrics around this blocking call,
            // so the calling thread waits for the response.
            response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
        } catch (Exception e) {
            timber.log.Timber.Forest.tag("METRIC SENT EXCEPTION").d(e);
            // A failure while sending is logged and returned as -1 instead of being thrown.
            return code;
        }
        try {
            // The response is passed to closeFinally on both paths: with the error on failure and with
            // null on success.
            try {
                code = response.code();
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(response, t);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(response, null);
        } catch (Exception e) {
            // Errors while reading the response are logged only. The code read so far, or -1, is
            // still returned.
            timber.log.Timber.Forest.tag("METRIC SENT EXCEPTION").d(e);
        }
        return code;
    }
}
