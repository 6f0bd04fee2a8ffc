/*
 * Three analytics event types, each carrying a fixed label string that getLabel returns through
 * LabeledValue.
 */
package app.payment;

public enum LcEventType implements LabeledValue {
    TOUCH_TO_PAYMENT_METHODS_BUTTON("TouchToPaymentMethodsButton"),
    LC_DENY_VIEW_APPEARED("LCDenyViewAppeared"),
    LC_DENY_VIEW_DISAPPEARED("LCDenyViewDisappeared");

    public final String label;

    LcEventType(String str) {
        this.label = str;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
