/*
 * Feature handler whose isEnabled always returns true and whose handleEvent does nothing; toString
 * reports the config flag as fixed at true.
 */
package app.payment;

public final class CardBalanceFeatureHandlerImpl implements FeatureHandler {
    @Override
    public final void handleEvent(FeatureState featureState) {
    }

    @Override
    public final Object isEnabled(FeatureContext featureContext) {
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        return "CardBalanceFeatureHandlerImpl(isCardBalanceEnabledByConfig=" + true + ")";
    }
}
