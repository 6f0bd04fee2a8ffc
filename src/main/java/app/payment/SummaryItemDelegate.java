/*
 * List item binder for price rows. It matches PriceItem data, uses the item's hash code as its ID,
 * and binds the current amount along with an optional struck-through previous amount.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SummaryItemDelegate extends ItemBinder {

    public SummaryItemDelegate() {
        super(PriceItemInflater.INSTANCE);
    }

    @Override
    public final Integer getItemId(Object obj) {
        // Items whose hash codes are equal receive the same ID.
        return ((PriceItem) obj).hashCode();
    }

    @Override
    public final void bind(ViewBinding binding, Object data) {
        PriceItemBinding holder = (PriceItemBinding) binding;
        PriceItem item = (PriceItem) data;
        holder.amountText.setText(TextResolver.resolveText(item.amount, holder.root.getContext()));
        AppCompatTextView discount = holder.previousAmountText;
        AmountSource discountText = item.previousAmount;
        String text;

        if (discountText != null) {
            text = TextResolver.resolveText(discountText, discount.getContext());
        } else {
            text = null;
        }

        // With no previous amount the view is GONE (8) and takes no space; otherwise it is VISIBLE
        // (0).
        discount.setVisibility(text != null ? 0 : 8);
        discount.setText(text);
        // Flag 16 is strike-through. The call adds it to the other paint flags on the view at every
        // bind.
        discount.setPaintFlags(discount.getPaintFlags() | 16);
    }

    @Override
    public final boolean matches(Object data) {
        return data instanceof PriceItem;
    }
}
