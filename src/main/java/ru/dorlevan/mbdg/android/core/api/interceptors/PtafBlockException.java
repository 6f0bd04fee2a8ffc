/*
 * IOException that keeps a reason text and an integer code alongside its message; getCode exposes
 * the code.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors;

import java.io.IOException;

public final class PtafBlockException extends IOException {

    private final String reason;
    private final int code;

    public PtafBlockException(String reason, int code, String message) {
        super(message);
        this.reason = reason;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

}
