/*
 * Writes each collected string into the message fragment's text view.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that propagates text updates into the message fragment. */
public final class TextEmitter implements FlowCollector<String> {
    public final MessageFragment fragment;

    public TextEmitter(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(String text, Continuation<? super Unit> continuation) {
        // The fragment binding must be a MessageBinding. When it is null, emitting throws
        // ViewBindingAccessException rather than dropping the text.
        MessageBinding binding = (MessageBinding) fragment.binding;
        if (binding != null) {
            binding.messageText.setText(text);
        } else {
            throw ViewBindingAccessException.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
