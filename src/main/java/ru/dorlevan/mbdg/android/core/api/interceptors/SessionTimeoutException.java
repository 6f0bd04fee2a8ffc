/*
 * Marker IOException with no message, cause or extra fields.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors;

import java.io.IOException;

public final class SessionTimeoutException extends IOException {
}
