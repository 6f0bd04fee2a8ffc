package app.payment;

public final class EventEmitterTwo implements dw.g_2 {
    public final LoggerBottomSheetFragment source;

    public EventEmitterTwo(LoggerBottomSheetFragment loggerBottomSheetFragment) {
        this.source = loggerBottomSheetFragment;
    }

    /**
     * Each Event runs LoggerAction at most once, since Event.handle skips handled events.
     */
    @Override
    public final Object emit(Object obj, us.f_2 continuation) {
        ((Event) obj).handle(new LoggerAction(this.source));
        return os.m0_2.a;
    }
}
