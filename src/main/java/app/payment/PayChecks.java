/*
 * Static helpers that look up a feature's handler in the flags map and treat a missing handler as
 * disabled.
 */
package app.payment;

public abstract class PayChecks {

    public static final boolean isEnabled(
            FeatureFlags flags,
            FeatureKey key,
            FeatureQuery query
    ) {
        flags.getClass();
        FeatureHandler handler2 = (FeatureHandler) flags.featureFlags.get(key);
        // The evaluation result is cast to Boolean, so a handler returning another type throws
        // ClassCastException.
        return handler2 != null && (Boolean) handler2.evaluate(query);
    }

    // Falls back to the second bonuses-payment feature when the first one is not registered.
    public static final boolean isBonusesPaymentEnabled(
            FeatureFlags flags,
            BonusMode mode
    ) {
        FeatureKey def = FeatureKey.S_BONUSES_PAYMENT;

        flags.getClass();
        FeatureHandler handler = (FeatureHandler) flags.featureFlags.get(def);
        if (handler == null) {
            FeatureKey v2 = FeatureKey.S_BONUSES_PAYMENT_V2;
            handler = (FeatureHandler) flags.featureFlags.get(v2);
        }
        // The fallback runs only on a missing first handler; a registered handler that evaluates
        // false does not reach the second.
        return handler != null && (Boolean) handler.evaluate(mode);
    }
}
