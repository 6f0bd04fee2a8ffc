/*
 * Shows the header of each emitted BNPL plan response in the bound header text view.
 */
package app.payment;

import android.widget.TextView;

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.bnpl.GraphBnpl;

public final class BnplHeaderCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BnplPlanBinding binding;

    public BnplHeaderCollector(BnplPlanBinding bnplPlanBinding) {
        this.binding = bnplPlanBinding;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        PaymentPlanBnplResponseBody paymentPlanBnplResponseBody = (PaymentPlanBnplResponseBody) value;
        String header = null;
        TextView textView = this.binding.headerText;
        GraphBnpl graphBnpl = paymentPlanBnplResponseBody.getGraphBnpl();
        if (graphBnpl != null) {
            header = graphBnpl.getHeader();
        }
        // A missing graph or a null header falls back to an empty string, so the text view is
        // cleared instead of keeping the previous header.
        if (header == null) {
            header = "";
        }
        textView.setText(header);
        return kotlin.Unit.INSTANCE;
    }
}
