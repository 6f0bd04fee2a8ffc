/*
 * Sets the title view's text to the string that TextResolver builds from each collected amount
 * source with the stored context, and never suspends.
 */
package app.payment;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TitleEmitter implements FlowCollector<AmountSource> {
    public final TitleBinding binding;
    public final Context context;

    public TitleEmitter(TitleBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override
    public Object emit(AmountSource source, Continuation<? super Unit> continuation) {
        binding.titleText.setText(TextResolver.resolveText(source, context));
        return Unit.INSTANCE;
    }
}
