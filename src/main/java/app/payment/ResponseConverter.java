/*
 * Retrofit converter that reads the whole response body as a string, parses it into a JSON tree
 * and wraps that tree in ParsedResponse.
 */
package app.payment;

import java.io.IOException;

import json.JsonNode;
import okhttp3.ResponseBody;
import parser.JsonMapper;
import retrofit2.Converter;

public final class ResponseConverter implements Converter<ResponseBody, ParsedResponse> {
    public static final JsonParser JSON_PARSER = new JsonParser();

    @Override
    public ParsedResponse convert(ResponseBody body) throws IOException {
        // string() loads the entire body into memory and consumes it, so the body cannot be read
        // again.
        String rawResponse = body.string();
        JsonNode json = JsonMapper.parse(rawResponse);
        return new ParsedResponse(json);
    }
}
