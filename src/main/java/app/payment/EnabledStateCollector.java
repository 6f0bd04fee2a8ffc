/*
 * Flow collector that copies each emitted Boolean onto the enabled state of the action panel
 * button.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EnabledStateCollector implements FlowCollector {

    public final ActionPanelBinding binding;

    public EnabledStateCollector(ActionPanelBinding binding) {
        this.binding = binding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Expects the flow to emit Booleans; any other value throws ClassCastException and null
        // throws NullPointerException.
        boolean enabled = ((Boolean) obj).booleanValue();
        binding.actionButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
