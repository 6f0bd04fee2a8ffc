/*
 * Feature handler whose isEnabled always answers true and whose handleEvent does nothing.
 */
package app.payment;

public final class EnabledFeatureHandler implements FeatureHandler {
    @Override
    public final Object isEnabled(FeatureContext context) {
        return Boolean.TRUE;
    }

    @Override
    public final void handleEvent(FeatureState event) {
    }
}
