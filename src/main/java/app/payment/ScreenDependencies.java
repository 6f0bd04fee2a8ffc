/*
 * Holds the view model, event channel and navigation host for a payment screen as final fields
 * that are set once in the constructor.
 */
package app.payment;

public final class ScreenDependencies extends BaseDependencies {
    public final PaymentViewModel viewModel;
    public final EventChannel events;
    public final NavigationHost navigator;

    public ScreenDependencies(PaymentViewModel viewModel, PaymentResult2 resultHandler, EventChannel events, NavigationHost navigator) {
        this.viewModel = viewModel;
        this.events = events;
        this.navigator = navigator;
    }
}
