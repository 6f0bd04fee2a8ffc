/*
 * FeatureHandler that keeps a text value and a list of items, fed by apply and queried by read.
 * read answers the two DeprecationStatus cases from that stored data. It rejects every other
 * feature with UnsupportedFeatureException.
 */
package app.payment;

import java.util.ArrayList;

public final class SettingsState implements FeatureHandler {
    public final ArrayList items = new ArrayList();
    public String text = "";

    @Override
    public void apply(FeatureState state) {
        // States that are not a ValueHolder are ignored. A ValueHolder that is neither a text nor
        // a list state throws NoWhenBranchMatchedException.
        if ((state instanceof ValueHolder ? (ValueHolder) state : null) != null) {
            if ((state instanceof TextFeatureState ? (TextFeatureState) state : null) != null) {
                this.text = ((TextFeatureState) state).text;
            } else {
                if (!(state instanceof ListFeatureState)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                ArrayList arrayList = this.items;
                // The list is cleared and refilled rather than replaced, so items holds its own
                // copy of the latest list state's contents.
                arrayList.clear();
                arrayList.addAll(((ListFeatureState) state).items);
            }
        }
    }

    @Override
    public Object read(Feature feature) {
        Object value;
        if ((feature instanceof DeprecationStatus ? (DeprecationStatus) feature : null) != null) {
            int ordinal = ((DeprecationStatus) feature).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // Ordinal 1 returns the stored text; a null text falls through to
                // UnsupportedFeatureException.
                value = this.text;
            } else {
                // true unless the list names "3.0.6"
                value = Boolean.valueOf(!((this.items.isEmpty() || this.items.contains("3.0.6")) && !this.items.isEmpty()));
            }
            if (value != null) {
                return value;
            }
        }
        throw new UnsupportedFeatureException(String.valueOf(feature));
    }
}
