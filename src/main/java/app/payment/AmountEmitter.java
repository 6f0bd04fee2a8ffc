package app.payment;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Emits amount state into the bound views with formatted text and strike-through price. */
public final class AmountEmitter implements FlowCollector<AmountState> {
    public final AmountBinding binding;
    public final Context context;

    public AmountEmitter(AmountBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override
    public Object emit(AmountState state, Continuation<? super Unit> continuation) {
        // The title is resolved with the stored context, while the price uses the amount view's
        // own context.
        binding.title.setText(TextResolver.resolveText(state.amount, context));
        AppCompatTextView amountView = binding.amount;
        PriceText price = state.price;
        // A null price yields null text, which then hides the amount view.
        String text = price != null ? TextResolver.resolveText(price, amountView.getContext()) : null;
        amountView.setVisibility(text != null ? View.VISIBLE : View.GONE);
        amountView.setText(text);
        // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; it is added to the other paint flags on the
        // view.
        amountView.setPaintFlags(amountView.getPaintFlags() | 16);
        return Unit.INSTANCE;
    }
}
