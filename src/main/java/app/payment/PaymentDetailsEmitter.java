/*
 * Copies the title, subtitle, description and footnote of each collected payment details value
 * into the fragment's view binding.
 */
package app.payment;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentDetailsEmitter implements FlowCollector<PaymentDetails> {
    public final PaymentDetailsFragment view;

    public PaymentDetailsEmitter(PaymentDetailsFragment view) {
        this.view = view;
    }

    @Override
    public Object emit(PaymentDetails details, Continuation<? super Unit> continuation) {
        ViewBinding binding = view.binding;
        // A null binding means there are no views to update, so emitting throws the shared
        // ViewBindingAccessException.
        if (binding == null) {
            throw ViewBindingAccessException.INSTANCE;
        }
        // The cast assumes the fragment's binding is a PaymentDetailsBinding.
        PaymentDetailsBinding detailsBinding = (PaymentDetailsBinding) binding;
        detailsBinding.titleView.setText(details.title);
        detailsBinding.subtitleView.setText(details.subtitle);
        detailsBinding.descriptionView.setText(details.description);
        detailsBinding.footnoteView.setText(details.footnote);
        return Unit.INSTANCE;
    }
}
