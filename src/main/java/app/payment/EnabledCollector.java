/*
 * Collector that enables or disables the BNPL action button from each emitted Boolean.
 */
package app.payment;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EnabledCollector implements FlowCollector {
    public final FragmentHolder fragment;

    public EnabledCollector(FragmentHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // Unboxing a null emission throws NullPointerException.
        boolean enabled = (Boolean) o;
        BaseFragment2 fragment = this.fragment;
        int containerId = FragmentHolder.containerId;
        ViewBinding binding = fragment.binding;
        // Emitting while the fragment has no view binding throws rather than touching a missing
        // button.
        if (binding == null) {
            throw ViewBindingAccessException.INSTANCE;
        }
        ((BnplBinding) binding).actionButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
