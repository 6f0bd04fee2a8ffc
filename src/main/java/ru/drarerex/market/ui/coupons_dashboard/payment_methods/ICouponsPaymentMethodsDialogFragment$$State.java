/*
 * Moxy view state for the payment methods dialog. Each view method records a command in
 * viewCommands and forwards the call to every attached view, so a view that attaches later is
 * brought up to date by replaying the queue. showData and showClearButton keep only their latest
 * command, while complete is delivered once and then dropped.
 */
package ru.drarerex.market.ui.coupons_dashboard.payment_methods;

import java.util.ArrayList;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ICouponsPaymentMethodsDialogFragment$$State extends MvpViewState<ICouponsPaymentMethodsDialogFragment> implements ICouponsPaymentMethodsDialogFragment {

    @Override
    public void showData(Set<String> data) {
        ShowDataCommand command = new ShowDataCommand(data);
        // beforeApply lets the command's strategy update the queue first, so the command is stored
        // even when no view is attached and the early return below skips delivery.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsPaymentMethodsDialogFragment view : views) {
            view.showData(data);
        }

        // afterApply runs the strategy's post-delivery step; under AddToEndSingleStrategy the
        // command stays queued for replay.
        viewCommands.afterApply(command);
    }

    public class ShowDataCommand extends ViewCommand<ICouponsPaymentMethodsDialogFragment> {
        /**
         * Holds the same Set instance the presenter passed in, so a replay shows the set's current
         * contents rather than a snapshot.
         */
        public final Set<String> data;

        ShowDataCommand(Set<String> data) {
            // AddToEndSingleStrategy removes any earlier ShowDataCommand before appending, so at
            // most one is queued. Example: two showData calls while detached leave only the second
            // to replay.
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ICouponsPaymentMethodsDialogFragment mvpView) {
            mvpView.showData(data);
        }
    }

    @Override
    public void showClearButton(boolean visible) {
        ShowClearButtonCommand command = new ShowClearButtonCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsPaymentMethodsDialogFragment view : views) {
            view.showClearButton(visible);
        }

        viewCommands.afterApply(command);
    }

    public class ShowClearButtonCommand extends ViewCommand<ICouponsPaymentMethodsDialogFragment> {
        public final boolean isVisible;

        ShowClearButtonCommand(boolean isVisible) {
            super("showClearButton", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ICouponsPaymentMethodsDialogFragment mvpView) {
            mvpView.showClearButton(isVisible);
        }
    }

    @Override
    public void complete(ArrayList<String> methods) {
        CompleteCommand command = new CompleteCommand(methods);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsPaymentMethodsDialogFragment view : views) {
            view.complete(methods);
        }

        // Under OneExecutionStateStrategy, afterApply removes the command once views have received
        // it, so the result is not handed over again on reattach. If no view was attached, the
        // command waits in the queue until one attaches.
        viewCommands.afterApply(command);
    }

    public class CompleteCommand extends ViewCommand<ICouponsPaymentMethodsDialogFragment> {
        public final ArrayList<String> selectedMethods;

        CompleteCommand(ArrayList<String> selectedMethods) {
            super("complete", OneExecutionStateStrategy.class);
            this.selectedMethods = selectedMethods;
        }

        @Override
        public void apply(ICouponsPaymentMethodsDialogFragment mvpView) {
            mvpView.complete(selectedMethods);
        }
    }

}
