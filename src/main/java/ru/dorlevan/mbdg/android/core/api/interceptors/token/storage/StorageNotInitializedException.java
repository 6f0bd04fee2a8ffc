/*
 * Unchecked IllegalStateException subclass that carries only a message.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.storage;

public final class StorageNotInitializedException extends IllegalStateException {
    public StorageNotInitializedException(String message) {
        super(message);
    }
}
