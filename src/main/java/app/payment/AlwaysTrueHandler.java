/*
 * Feature handler that ignores every update and evaluates any context to Boolean.TRUE.
 */
package app.payment;

public final class AlwaysTrueHandler implements FeatureHandler {
    @Override
    public final void handle(FeatureUpdate update) {
    }

    @Override
    public final Object evaluate(FeatureContext context) {
        return Boolean.TRUE;
    }
}
