package app.payment;

/**
 * Maps each emitted loading state to the visibility of the progress view.
 */
public final class ProgressVisibilityCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final LoadingBinding holder;

    public ProgressVisibilityCollector(LoadingBinding loadingBinding) {
        this.holder = loadingBinding;
    }

    @Override
    public final Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        int i = ((LoadingState) o).ordinal();
        // Ordinal 0 shows the view and ordinal 1 hides it with GONE (8); any other ordinal leaves
        // the visibility unchanged, so the enum's constant order matters here.
        if (i == 0) {
            this.holder.progressView.setVisibility(0);
        } else if (i == 1) {
            this.holder.progressView.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
