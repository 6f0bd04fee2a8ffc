/*
 * Collects DescriptionState values and resolves each state's description with
 * TextResolver.resolveText against the stored Context. The result is written into the
 * BinderHolder's secondaryText view.
 */
package app.payment;

import android.content.Context;

public final class TextBinderTwo implements kotlinx.coroutines.flow.FlowCollector {
    public final BinderHolder binding;
    public final Context context;

    public TextBinderTwo(BinderHolder binderHolder, Context context) {
        this.binding = binderHolder;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.binding.secondaryText.setText(TextResolver.resolveText(((DescriptionState) obj).description, this.context));
        return kotlin.Unit.INSTANCE;
    }
}
