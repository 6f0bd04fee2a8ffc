package app.payment;

public final class FlowTransformCollector implements dw.f_2 {
    public final FlowAdapter flow;
    public final BindingViewModel viewModel;

    public FlowTransformCollector(FlowAdapter flowAdapter, BindingViewModel bindingViewModel) {
        this.flow = flowAdapter;
        this.viewModel = bindingViewModel;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, us.f_2 continuation) {
        // Each upstream value passes through a MappingCollector with the view model before it
        // reaches the downstream collector.
        Object result = this.flow.collect(new MappingCollector(flowCollector, this.viewModel), continuation);
        // If collect returns the value of vs.b_2.f(), that value is passed up unchanged. Any other
        // result becomes kotlin.Unit.INSTANCE.
        return result == vs.b_2.f() ? result : kotlin.Unit.INSTANCE;
    }
}
