package app.payment;

/**
 * Holds an EventChannel and a mutable enabled flag that starts as true.
 */
public final class FlagHolder2 {
    public final EventChannel repository;
    public boolean enabled;

    public FlagHolder2(EventChannel eventChannel) {
        this.repository = eventChannel;
        this.enabled = true;
    }
}
