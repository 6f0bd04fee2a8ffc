package app.payment;

/**
 * Interface with no methods; it is the type of the settings dependency cast in StateFactoryTwo.
 */
public interface SettingsMarker {
}
