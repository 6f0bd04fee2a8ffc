/*
 * Exposes one integer count from an implementation.
 */
package app.device;

public interface ValueSource {
    int getCount();
}
