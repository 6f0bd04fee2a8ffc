package app.payment;

/**
 * Provides one shared DefaultSelectionState instance as a SelectionState subtype.
 */
public final class DefaultSelectionState extends SelectionState {
    public static final DefaultSelectionState INSTANCE = new DefaultSelectionState();
}
