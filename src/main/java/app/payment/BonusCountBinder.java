/*
 * Collects numeric values and passes each one to setBonusCount on the BinderHolder's bonusView.
 * Number.intValue truncates the value, so 3.7 becomes 3.
 */
package app.payment;

public final class BonusCountBinder implements kotlinx.coroutines.flow.FlowCollector {
    public final BinderHolder binding;

    public BonusCountBinder(BinderHolder binderHolder) {
        this.binding = binderHolder;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.binding.bonusView.setBonusCount(((Number) obj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
