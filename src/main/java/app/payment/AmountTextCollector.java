/*
 * Renders each emitted BNPL sum into the sum text view as a formatted amount plus currency, using
 * the currency pattern string resource.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatTextView;

import spay.sdk.R;

public final class AmountTextCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BnplSumBinding binding;

    public AmountTextCollector(BnplSumBinding binding) {
        this.binding = binding;
    }

    @Override
    public final Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        BnplSum bnplSum = (BnplSum) o;
        AppCompatTextView appCompatTextView = this.binding.sumText;
        int i = R.string.spay_currency_pattern;
        // The pattern takes two arguments in order: the amount formatted by CardMapper, then the
        // currency.
        Object[] formatArgs = new Object[2];
        formatArgs[0] = CardMapper.formatAmount(bnplSum.sum);
        String str = bnplSum.currency;
        // A null currency becomes an empty string, because String formatting would otherwise print
        // the text "null".
        if (str == null) {
            str = "";
        }
        formatArgs[1] = str;
        appCompatTextView.setText(appCompatTextView.getContext().getString(i, formatArgs));
        return kotlin.Unit.INSTANCE;
    }
}
