/*
 * Collects a flow of one-shot Event values for a BnplAgreementFragment. Each event's content goes
 * to an AgreementAction bound to that fragment, and an event that was already handled is skipped.
 */
package app.payment;

public final class AgreementEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BnplAgreementFragment fragment;

    public AgreementEventCollector(BnplAgreementFragment bnplAgreementFragment) {
        this.fragment = bnplAgreementFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ((Event) obj).handle(new AgreementAction(this.fragment));
        return kotlin.Unit.INSTANCE;
    }
}
