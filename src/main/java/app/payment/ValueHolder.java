package app.payment;

/**
 * Abstract feature state that keeps one value fixed at construction.
 */
public abstract class ValueHolder implements FeatureState {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
