package app.payment;

public final class FlowTransformCollector implements kotlinx.coroutines.flow.Flow {
    public final FlowAdapter flow;
    public final BindingViewModel viewModel;

    public FlowTransformCollector(FlowAdapter flowAdapter, BindingViewModel bindingViewModel) {
        this.flow = flowAdapter;
        this.viewModel = bindingViewModel;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Each upstream value passes through a MappingCollector with the view model before it
        // reaches the downstream collector.
        Object result = this.flow.collect(new MappingCollector(flowCollector, this.viewModel), continuation);
        // If collect returns the value of kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), that value is passed up unchanged. Any other
        // result becomes kotlin.Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
}
