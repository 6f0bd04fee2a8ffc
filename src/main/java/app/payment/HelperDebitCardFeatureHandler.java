/*
 * Feature handler that always reports enabled as Boolean.TRUE, ignores state updates, and prints a
 * fixed description with the config flag set to true.
 */
package app.payment;

public final class HelperDebitCardFeatureHandler implements FeatureHandler {
    @Override
    public void update(FeatureState featureState) {
    }

    @Override
    public Object isEnabled(FeatureContext featureContext) {
        return Boolean.TRUE;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("HelperDebitCardFeatureHandlerImpl(isHelperDebitCardEnabledByConfig=").append(true).append(")").toString();
    }
}
