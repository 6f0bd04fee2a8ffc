/*
 * Collects AmountSource values and resolves each to a string with TextResolver.resolveText and the
 * stored Context. The string is written into the PresenterHolder's amountText view. A source that
 * is neither a TextItem nor a PriceText makes resolveText throw while emitting.
 */
package app.payment;

import android.content.Context;

public final class AmountTextBinder implements kotlinx.coroutines.flow.FlowCollector {
    public final PresenterHolder holder;
    public final Context context;

    public AmountTextBinder(PresenterHolder presenterHolder, Context context) {
        this.holder = presenterHolder;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        AmountSource amountSource = (AmountSource) obj;
        this.holder.amountText.setText(TextResolver.resolveText(amountSource, this.context));
        return kotlin.Unit.INSTANCE;
    }
}
