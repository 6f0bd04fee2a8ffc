/*
 * IOException that can be raised bare or wrapping the cause behind it.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors;

import java.io.IOException;

public final class SessionBlockException extends IOException {

    public SessionBlockException(Throwable throwable) {
        super(throwable);
    }

    public SessionBlockException() {
    }

}
