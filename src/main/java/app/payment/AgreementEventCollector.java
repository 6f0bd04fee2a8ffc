package app.payment;

public final class AgreementEventCollector implements dw.g_2 {
    public final BnplAgreementFragment fragment;

    public AgreementEventCollector(BnplAgreementFragment bnplAgreementFragment) {
        this.fragment = bnplAgreementFragment;
    }

    /**
     * Each Event runs AgreementAction at most once, since Event.handle skips handled events.
     */
    @Override
    public final Object emit(Object obj, us.f_2 continuation) {
        ((Event) obj).handle(new AgreementAction(this.fragment));
        return os.m0_2.a;
    }
}
