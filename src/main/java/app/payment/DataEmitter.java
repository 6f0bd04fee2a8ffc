/*
 * Forwards each collected payment tool state to the payment screen's handle method, together with
 * the stored state and settings markers.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/** Flow collector that passes each payment tool state to the payment screen. */
public final class DataEmitter implements FlowCollector<PaymentToolState> {
    public final PaymentScreen repository;
    public final StateMarker state;
    public final SettingsMarker dispatcher;

    public DataEmitter(PaymentScreen repository, StateMarker state, SettingsMarker dispatcher) {
        this.repository = repository;
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object emit(PaymentToolState result, Continuation<? super Unit> continuation) {
        Object handled =
                this.repository.handle(result, this.state, this.dispatcher,
                        continuation);
        // When handle suspends, the COROUTINE_SUSPENDED marker is returned so the caller can
        // resume later; any other result is replaced with Unit.
        return handled == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? handled : Unit.INSTANCE;
    }

}
