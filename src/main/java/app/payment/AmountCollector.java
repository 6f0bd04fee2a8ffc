/*
 * Flow collector that shows each emitted BNPL sum in the fragment's amount text view, formatted
 * through a localized currency pattern.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import spay.sdk.R;

public final class AmountCollector implements FlowCollector {
    public final FragmentHolder fragment;

    public AmountCollector(FragmentHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        BnplSum sum = (BnplSum) o;
        BaseFragment2 fragment = this.fragment;
        int containerId = FragmentHolder.containerId;
        ViewBinding binding = fragment.binding;
        // The binding is null while the fragment has no view, so an emission at that time throws
        // instead of writing to a missing view.
        if (binding == null) {
            throw ViewBindingAccessException.INSTANCE;
        }
        AppCompatTextView view = ((BnplBinding) binding).amountText;
        long amount = sum.sum;
        int pattern = R.string.spay_currency_pattern;
        String currency = sum.currency;
        // The pattern receives the formatted amount and then the currency code; a null currency is
        // passed as an empty string instead.
        view.setText(view.getContext().getString(
                pattern,
                CurrencyMapper.format(amount),
                currency == null ? "" : currency
        ));
        return Unit.INSTANCE;
    }
}
