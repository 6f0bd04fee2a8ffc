/*
 * Response kinds with the same three constants and text values as GrantType; @Keep preserves their
 * names.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.model;

import androidx.annotation.Keep;

@Keep
public enum ResponseType {
    ACCESS_CODE("access_code"),
    REFRESH_TOKEN("refresh_token"),
    REGISTRATION_CODE("registration_code");

    ResponseType(String source) {
        this.source = source;
    }

    private final String source;

    /**
     * Returns the lowercase text rather than name(), so ACCESS_CODE gives "access_code".
     */
    public final String getSource() {
        return source;
    }
}
