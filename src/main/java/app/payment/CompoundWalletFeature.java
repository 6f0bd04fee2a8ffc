/*
 * A feature handler that reports the compound wallet as enabled for every request, ignores config
 * updates and prints true in its description.
 */
package app.payment;

public final class CompoundWalletFeature implements FeatureHandler {
    @Override
    public final void update(FeatureConfig config) {
    }

    @Override
    public final Object isEnabled(FeatureRequest request) {
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("CompoundWalletFeatureImpl(isCompoundWalletEnabledByConfig=").append(true)
                .append(")").toString();
    }
}
