/*
 * Defines three block-view analytics events, each holding the fixed string that getLabel returns
 * through the LabeledValue interface.
 */
package app.payment;

public enum BlockViewEvent implements LabeledValue {
    TOUCH_CLOSE_SDK_BUTTON("TouchCloseSdkButton"),
    LC_DENY_BLOCK_VIEW_APPEARED("LCDenyBlockViewAppeared"),
    LC_DENY_BLOCK_VIEW_DISAPPEARED("LCDenyBlockViewDisappeared");

    public final String label;

    BlockViewEvent(String label) {
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
