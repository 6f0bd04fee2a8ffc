/*
 * View model whose constructor demands a wrapped outcome and extracts its pay-in-full scenario.
 */
package app.payment;

public final class ReviewController extends BaseStateViewModel {
    public final EventChannel eventChannel;
    public final ScenarioInfo scenarioInfo;

    public ReviewController(NavigationHost host, PaymentState state, EventChannel eventChannel, PaymentResult2 result) {
        super(host, state, eventChannel);
        this.eventChannel = eventChannel;
        ToolSelectionState selection = (ToolSelectionState) result;
        // Any other outcome state aborts construction with a ReviewException carrying the
        // outcome's text; a wrapped value that is not ErrorWithBnplEnabled throws
        // ClassCastException.
        if (!(selection.getOutcome().state instanceof WrappedResult)) {
            throw new ReviewException(selection.getOutcome().toString());
        }

        scenarioInfo = ((ErrorWithBnplEnabled) ((WrappedResult) selection.getOutcome().state).value).payInFull;
    }
}
