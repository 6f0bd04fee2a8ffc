/*
 * Queues and forwards the PIN-code view calls in the same way as the OTP view state. Each method
 * passes its command to viewCommands.beforeApply, returns if no view is attached, calls every
 * attached view, and then calls afterApply. showData and showInput keep only their latest call for
 * replay, while the session end and navigation run once.
 */
package ru.drarerex.bank.ui.card_activation.pin_code;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.CardActivationNavigationAction;

public class ICardActivationPinCodeFragment$$State extends MvpViewState<ICardActivationPinCodeFragment> implements ICardActivationPinCodeFragment {

    @Override
    public void showData(String cardNumber, String paymentSystem, boolean isConfirmation) {
        // A later showData call replaces the earlier one, so moving from entry to confirmation
        // leaves only the call whose isConfirmation is true to replay.
        ShowDataCommand showDataCommand = new ShowDataCommand(cardNumber, paymentSystem, isConfirmation);
        this.viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationPinCodeFragment mView : views) {
            mView.showData(cardNumber, paymentSystem, isConfirmation);
        }

        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showInput(String input, boolean isConfirmationError, boolean isActionAvailable) {
        // Every input change replaces the previous command under the "showInput" tag: after "12"
        // and then "123", only "123", with its two flags, is restored to a recreated view.
        ShowInputCommand showInputCommand = new ShowInputCommand(input, isConfirmationError, isActionAvailable);
        this.viewCommands.beforeApply(showInputCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationPinCodeFragment mView : views) {
            mView.showInput(input, isConfirmationError, isActionAvailable);
        }

        this.viewCommands.afterApply(showInputCommand);
    }

    @Override
    public void showSessionEnd() {
        // If no view is attached, the session end waits in the queue until one attaches, then runs
        // once and is removed.
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationPinCodeFragment mView : views) {
            mView.showSessionEnd();
        }

        this.viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void makeNavigationAction(CardActivationNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // Queued before the view check, so navigation requested while detached is still carried
        // out once a view attaches.
        this.viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardActivationPinCodeFragment mView : views) {
            mView.makeNavigationAction(action);
        }

        this.viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class ShowDataCommand extends ViewCommand<ICardActivationPinCodeFragment> {

        public final String cardNumber;
        public final String paymentSystem;
        public final boolean isConfirmation;

        ShowDataCommand(String cardNumber, String paymentSystem, boolean isConfirmation) {
            super("showData", AddToEndSingleStrategy.class);
            this.cardNumber = cardNumber;
            this.paymentSystem = paymentSystem;
            this.isConfirmation = isConfirmation;
        }

        @Override
        public void apply(ICardActivationPinCodeFragment mView) {
            mView.showData(cardNumber, paymentSystem, isConfirmation);
        }

    }

    /**
     * The queued instance keeps a reference to the latest input string until the next showInput
     * call replaces it.
     */
    public class ShowInputCommand extends ViewCommand<ICardActivationPinCodeFragment> {

        public final String input;
        public final boolean isConfirmationError;
        public final boolean isActionAvailable;

        ShowInputCommand(String input, boolean isConfirmationError, boolean isActionAvailable) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
            this.isConfirmationError = isConfirmationError;
            this.isActionAvailable = isActionAvailable;
        }

        @Override
        public void apply(ICardActivationPinCodeFragment mView) {
            mView.showInput(input, isConfirmationError, isActionAvailable);
        }

    }

    public class ShowSessionEndCommand extends ViewCommand<ICardActivationPinCodeFragment> {

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICardActivationPinCodeFragment mView) {
            mView.showSessionEnd();
        }

    }

    /**
     * Because OneExecutionStateStrategy is used, the action is applied once and is not kept for
     * later views.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ICardActivationPinCodeFragment> {

        public final CardActivationNavigationAction action;

        MakeNavigationActionCommand(CardActivationNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ICardActivationPinCodeFragment mView) {
            mView.makeNavigationAction(action);
        }

    }

}
