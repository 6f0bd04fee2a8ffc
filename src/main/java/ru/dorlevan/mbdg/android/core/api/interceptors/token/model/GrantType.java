/*
 * Grant kinds, each tied to a lowercase text value; @Keep stops shrinking from renaming them.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.model;

import androidx.annotation.Keep;

@Keep
public enum GrantType {
    ACCESS_CODE("access_code"),
    REFRESH_TOKEN("refresh_token"),
    REGISTRATION_CODE("registration_code");

    GrantType(String source) {
        this.source = source;
    }

    private final String source;

    /**
     * Returns that text rather than name(), so REFRESH_TOKEN gives "refresh_token".
     */
    public final String getSource() {
        return source;
    }
}
