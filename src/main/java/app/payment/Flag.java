package app.payment;

/**
 * Declares one boolean switch that implementers report as enabled or not.
 */
public interface Flag {
    boolean isEnabled();
}
