package app.payment;

/**
 * Applies each emitted Spasibo button state to the button in the binding.
 */
public final class SpasiboStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BnplBinding binding;

    public SpasiboStateCollector(BnplBinding binding) {
        this.binding = binding;
    }

    @Override
    public final Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        SpasiboButtonState spasiboButtonState = (SpasiboButtonState) o;
        // A null state hides the button; otherwise the state is set before the button is shown, so
        // it appears already updated.
        if (spasiboButtonState != null) {
            this.binding.spasiboButton.setSpasiboButtonState(spasiboButtonState);
            this.binding.spasiboButton.show();
        } else {
            this.binding.spasiboButton.hide();
        }
        return kotlin.Unit.INSTANCE;
    }
}
