package app.payment;

/**
 * Template whose run calls execute and reduces its result.
 */
public abstract class SuspendUseCase {
    public final Object run(Object obj, aw.l0_2 context, us.f_2 continuation) {
        // The suspend marker is passed back unchanged; anything else becomes kotlin.Unit.INSTANCE.
        Object execute = execute(obj, context, continuation);
        if (execute == vs.b_2.f()) {
            return execute;
        }
        return kotlin.Unit.INSTANCE;
    }

    public abstract Object execute(Object obj, aw.l0_2 context, us.f_2 continuation);
}
