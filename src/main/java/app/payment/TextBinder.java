/*
 * Collects AmountSource values and writes each one, resolved by TextResolver.resolveText against
 * the stored Context, into the BinderHolder's primaryText view. A source that is neither a
 * TextItem nor a PriceText throws during emit.
 */
package app.payment;

import android.content.Context;

public final class TextBinder implements kotlinx.coroutines.flow.FlowCollector {
    public final BinderHolder binding;
    public final Context context;

    public TextBinder(BinderHolder binderHolder, Context context) {
        this.binding = binderHolder;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        AmountSource amountSource = (AmountSource) obj;
        this.binding.primaryText.setText(TextResolver.resolveText(amountSource, this.context));
        return kotlin.Unit.INSTANCE;
    }
}
