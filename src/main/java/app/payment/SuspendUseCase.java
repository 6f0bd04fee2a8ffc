/*
 * Base for use cases whose run method forwards its input, dispatcher and continuation to the
 * subclass's execute.
 */
package app.payment;

public abstract class SuspendUseCase {
    public final Object run(Object obj, kotlinx.coroutines.CoroutineDispatcher context, kotlin.coroutines.Continuation continuation) {
        // The suspend marker is passed back unchanged; anything else becomes kotlin.Unit.INSTANCE.
        Object result = execute(obj, context, continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Implementations may return any value; callers of run see only the suspend marker or Unit.
     */
    public abstract Object execute(Object obj, kotlinx.coroutines.CoroutineDispatcher context, kotlin.coroutines.Continuation continuation);
}
