/*
 * Copies the five text lines of each emitted CardDetails into the five matching text views of the
 * bound layout, first to fifth, and returns Unit without suspending.
 */
package app.payment;

public final class CardDetailsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final CardDetailsBinding views;

    public CardDetailsCollector(CardDetailsBinding cardDetailsBinding) {
        this.views = cardDetailsBinding;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        CardDetails details = (CardDetails) value;
        this.views.firstLineText.setText(details.firstLine);
        this.views.secondLineText.setText(details.secondLine);
        this.views.thirdLineText.setText(details.thirdLine);
        this.views.fourthLineText.setText(details.fourthLine);
        this.views.fifthLineText.setText(details.fifthLine);
        return kotlin.Unit.INSTANCE;
    }
}
