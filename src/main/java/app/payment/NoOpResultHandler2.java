/*
 * FeatureHandler that ignores every state and reads every feature as TRUE.
 */
package app.payment;

public final class NoOpResultHandler2 implements FeatureHandler {
    @Override
    public void apply(FeatureState state) {
    }

    @Override
    public Object read(Feature feature) {
        return Boolean.TRUE;
    }
}
