/*
 * Marker IOException that carries no message, cause or fields.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors;

import java.io.IOException;

public final class ProtocolExpirationException extends IOException {}
