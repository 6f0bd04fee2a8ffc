/*
 * Flow collector that copies each SummaryState's title, description and amount into the order
 * summary binding's text views on every emission. It works like SummaryTextCollector, but for a
 * different binding.
 */
package app.payment;

public final class TextUpdateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final OrderSummaryBinding binding;

    public TextUpdateCollector(OrderSummaryBinding summaryBinding) {
        this.binding = summaryBinding;
    }

    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        SummaryState summaryState = (SummaryState) obj;
        this.binding.titleText.setText(summaryState.title);
        this.binding.descriptionText.setText(summaryState.description);
        this.binding.amountText.setText(summaryState.amount);
        return kotlin.Unit.INSTANCE;
    }
}
