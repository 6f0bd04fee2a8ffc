package app.payment;

import com.google.gson.Gson;

import spay.sdk.data.dto.response.SPayErrorDto;

/**
 * Parses the character stream of an error response body as JSON into SPayErrorDto, using a new
 * Gson instance on each call.
 */
public abstract class SPayErrorParser {
    public static final SPayErrorDto parseError(okhttp3.ResponseBody responseBody) {
        return new Gson().fromJson(responseBody != null ? responseBody.charStream() : null, SPayErrorDto.class);
    }
}
