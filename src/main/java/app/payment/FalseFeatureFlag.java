package app.payment;

/**
 * Flag implementation whose isEnabled always returns false.
 */
public final class FalseFeatureFlag implements Flag {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
