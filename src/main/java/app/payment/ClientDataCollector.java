/*
 * Collects ClientData for the payment fragment. It pushes each value into the binding's client
 * view and then attaches a new ClientClickListener for the fragment.
 */
package app.payment;

public final class ClientDataCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PaymentFragment owner;

    public ClientDataCollector(PaymentFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ClientData clientData = (ClientData) obj;
        BaseBindingFragment fragment = this.owner;
        // Both binding reads throw ViewBindingAccessException when the binding is null, so neither
        // view update runs without a binding.
        androidx.viewbinding.ViewBinding paymentFragmentBinding = fragment.binding;
        if (paymentFragmentBinding == null) {
            throw ViewBindingAccessException.INSTANCE;
        }
        ((PaymentFragmentBinding) paymentFragmentBinding).clientView.setClientData(clientData);
        PaymentFragment fragment2 = this.owner;
        // The binding is read again rather than reused, so the null check runs a second time.
        androidx.viewbinding.ViewBinding paymentFragmentBinding2 = fragment2.binding;
        if (paymentFragmentBinding2 == null) {
            throw ViewBindingAccessException.INSTANCE;
        }
        ((PaymentFragmentBinding) paymentFragmentBinding2).clientView.setOnClickListener(new ClientClickListener(fragment2));
        return kotlin.Unit.INSTANCE;
    }
}
