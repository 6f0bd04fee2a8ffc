/*
 * Each get builds a new PaymentStepImpl through ViewModelFactory and wraps it in a new holder.
 */
package app.payment;

import dagger.internal.Factory;

/** Factory that wraps the PaymentStep in a PaymentStepHolder. */
public final class StateProvider implements Factory<PaymentStepHolder> {
    public final ViewModelFactory factory;

    public StateProvider(ViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public PaymentStepHolder get() {
        PaymentStep step = factory.get();
        return new PaymentStepHolder(step);
    }
}
