/*
 * Collects Boolean values and shows or hides two sections together. true sets both views to
 * VISIBLE (0) and false sets them to GONE (8), so a hidden section takes no layout space.
 */
package app.payment;

public final class VisibilityBinder implements kotlinx.coroutines.flow.FlowCollector {
    public final BinderHolder binding;

    public VisibilityBinder(BinderHolder binderHolder) {
        this.binding = binderHolder;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.binding.firstSection.sectionView.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
        this.binding.secondSection.sectionContent.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
