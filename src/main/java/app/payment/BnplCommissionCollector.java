/*
 * Collects commission amounts for the BNPL fragment. For a non-zero value it shows the commission
 * text, formatted with the amount divided by 100. A zero leaves the text view untouched.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatTextView;

import spay.sdk.R;

public final class BnplCommissionCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BnplFragment owner;

    public BnplCommissionCollector(BnplFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Integer division truncates: 1550 shows 15, and 99 shows 0 but is still shown, because
        // only the raw value is tested against zero.
        int i = ((Number) obj).intValue();
        if (i != 0) {
            // Throws ViewBindingAccessException when the fragment's binding is null.
            androidx.viewbinding.ViewBinding payBnplCheckboxBinding = this.owner.binding;
            if (payBnplCheckboxBinding == null) {
                throw ViewBindingAccessException.INSTANCE;
            }
            AppCompatTextView appCompatTextView = ((BnplCheckboxBinding) payBnplCheckboxBinding).commissionText;
            appCompatTextView.setVisibility(0);
            int i2 = R.string.spay_bnpl_commission_message;
            Object[] objArr = {i / 100};
            appCompatTextView.setText(TextResolver.resolveText(new PriceText(i2, kotlin.collections.ArraysKt.toList(objArr)), this.owner.requireContext()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
