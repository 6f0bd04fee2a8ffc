/*
 * Immutable UI state carrying a single enabled flag set at construction.
 */
package app.payment;

public final class FlagState extends UiState {
    public final boolean enabled;

    public FlagState(boolean enabled2) {
        this.enabled = enabled2;
    }
}
