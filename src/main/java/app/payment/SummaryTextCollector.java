/*
 * Flow collector that copies each SummaryState's title, description and amount into the payment
 * summary binding's three text views, in that order, on every emission.
 */
package app.payment;

public final class SummaryTextCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PaymentSummaryBinding binding;

    public SummaryTextCollector(PaymentSummaryBinding summaryBinding) {
        this.binding = summaryBinding;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        SummaryState state = (SummaryState) obj;
        this.binding.titleText.setText(state.title);
        this.binding.descriptionText.setText(state.description);
        this.binding.amountText.setText(state.amount);
        return kotlin.Unit.INSTANCE;
    }
}
