/*
 * Stands between a presenter and its IBankActivity views, turning each call into a Moxy
 * ViewCommand kept in viewCommands so that views attaching later still receive it. Every method
 * runs the same order: build a command holding the arguments, let its strategy update the queue
 * through beforeApply, return if no view is attached, call each attached view directly, then let
 * afterApply prune the queue. All commands but showFragment use OneExecutionStateStrategy and are
 * dropped after first delivery, while showFragment uses AddToEndSingleStrategy and stays queued.
 */
package ru.drarerex.bank.ui.bank;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.ResultDialogType;
import ru.drarerex.core.model.network.BankAuthInfoModal;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

public class IBankActivity$$State extends MvpViewState<IBankActivity> implements IBankActivity {

    @Override
    public void openCardActivation(CreditCardData card) {
        // The command keeps the card so that, if no view is attached yet, the same call can be
        // replayed later through apply.
        OpenCardActivationCommand openCardActivationCommand = new OpenCardActivationCommand(card);
        // beforeApply must come before the view check, since it is the only step that records the
        // command; under OneExecutionStateStrategy it appends it to the queue.
        viewCommands.beforeApply(openCardActivationCommand);

        // With no attached view the call ends here and the command stays queued; Moxy applies it
        // once a view attaches, then afterApply removes it.
        if (hasNotView()) return;

        // Attached views get the call directly, not through the command's apply; views attaching
        // later get it only from the queue.
        for (IBankActivity viewState : this.views) {
            viewState.openCardActivation(card);
        }

        // Skipping this would leave a one-shot command queued, so a view attaching later would get
        // openCardActivation a second time.
        viewCommands.afterApply(openCardActivationCommand);
    }

    @Override
    public void openAccounts() {
        // Argument-free calls such as this one build a command with no fields but still go through
        // the same queue steps.
        OpenAccountsCommand openAccountsCommand = new OpenAccountsCommand();
        viewCommands.beforeApply(openAccountsCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openAccounts();
        }

        viewCommands.afterApply(openAccountsCommand);
    }

    @Override
    public void openChat() {
        OpenChatCommand openChatCommand = new OpenChatCommand();
        viewCommands.beforeApply(openChatCommand);

        // Example: openChat with no view returns here; when a view attaches it gets openChat once,
        // and the command is then dropped.
        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openChat();
        }

        viewCommands.afterApply(openChatCommand);
    }

    @Override
    public void openDkbo() {
        OpenDkboCommand openDkboCommand = new OpenDkboCommand();
        viewCommands.beforeApply(openDkboCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openDkbo();
        }

        viewCommands.afterApply(openDkboCommand);
    }

    @Override
    public void openLanding(String landingUrl, String bindingUrl) {
        // Both URLs are stored in parameter order and apply passes them back in that order, so a
        // replayed call matches the live one.
        OpenLandingCommand openLandingCommand = new OpenLandingCommand(landingUrl, bindingUrl);
        viewCommands.beforeApply(openLandingCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openLanding(landingUrl, bindingUrl);
        }

        viewCommands.afterApply(openLandingCommand);
    }

    @Override
    public void openNoBoundCard(BankAuthInfoModal modal) {
        // The command holds a reference to the same modal object until it is delivered and
        // removed.
        OpenNoBoundCardCommand openNoBoundCardCommand = new OpenNoBoundCardCommand(modal);
        viewCommands.beforeApply(openNoBoundCardCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openNoBoundCard(modal);
        }

        viewCommands.afterApply(openNoBoundCardCommand);
    }

    @Override
    public void openOtpLogin(String cardNumber) {
        // The card number stays in the queued command until a view receives it.
        OpenOtpLoginCommand openOtpLoginCommand = new OpenOtpLoginCommand(cardNumber);
        viewCommands.beforeApply(openOtpLoginCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openOtpLogin(cardNumber);
        }

        viewCommands.afterApply(openOtpLoginCommand);
    }

    @Override
    public void openResult(ResultDialogType type) {
        // Two openResult calls before any view attaches leave two commands; both are applied in
        // order on attach, then both are removed.
        OpenResultCommand openResultCommand = new OpenResultCommand(type);
        viewCommands.beforeApply(openResultCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openResult(type);
        }

        viewCommands.afterApply(openResultCommand);
    }

    @Override
    public void openTroikaBinding() {
        OpenTroikaBindingCommand openTroikaBindingCommand = new OpenTroikaBindingCommand();
        viewCommands.beforeApply(openTroikaBindingCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.openTroikaBinding();
        }

        viewCommands.afterApply(openTroikaBindingCommand);
    }

    @Override
    public void showCancelled() {
        ShowCancelledCommand showCancelledCommand = new ShowCancelledCommand();
        viewCommands.beforeApply(showCancelledCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.showCancelled();
        }

        viewCommands.afterApply(showCancelledCommand);
    }

    @Override
    public void showFragment(Fragment fragment) {
        ShowFragmentCommand showFragmentCommand = new ShowFragmentCommand(fragment);
        // Unlike the others, this command uses AddToEndSingleStrategy: beforeApply removes any
        // queued command tagged showFragment and appends this one. Example: showFragment(A) then
        // showFragment(B) with no view leaves only B, and an attaching view receives B once.
        viewCommands.beforeApply(showFragmentCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.showFragment(fragment);
        }

        // For this strategy afterApply keeps the command, so each view that attaches later is
        // given the latest fragment again.
        viewCommands.afterApply(showFragmentCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) return;

        for (IBankActivity viewState : this.views) {
            viewState.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    /**
     * Replay form of showFragment, holding the fragment for views that attach after the call.
     */
    public class ShowFragmentCommand extends ViewCommand<IBankActivity> {

        public final Fragment fragment;

        ShowFragmentCommand(Fragment fragment) {
            // The tag showFragment is what AddToEndSingleStrategy matches when it replaces the
            // earlier queued entry, so every showFragment command must use the same tag.
            super("showFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(IBankActivity mvpView) {
            // Called by Moxy when replaying the queue to a newly attached view.
            mvpView.showFragment(fragment);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<IBankActivity> {

        ShowSuccessCommand() {
            // OneExecutionStateStrategy keeps this command only until its first delivery to a
            // view.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.showSuccess();
        }
    }

    public class ShowCancelledCommand extends ViewCommand<IBankActivity> {

        ShowCancelledCommand() {
            // Same one-shot rule as showSuccess; a cancel queued while detached is shown once on
            // attach.
            super("showCancelled", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.showCancelled();
        }
    }

    public class OpenNoBoundCardCommand extends ViewCommand<IBankActivity> {

        public final BankAuthInfoModal modal;

        OpenNoBoundCardCommand(BankAuthInfoModal modal) {
            // The modal reaches views either live or by replay, never both, because the command is
            // dropped after delivery.
            super("openNoBoundCard", OneExecutionStateStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openNoBoundCard(modal);
        }
    }

    public class OpenLandingCommand extends ViewCommand<IBankActivity> {

        public final String landingUrl;
        public final String bindingUrl;

        OpenLandingCommand(String landingUrl, String bindingUrl) {
            super("openLanding", OneExecutionStateStrategy.class);
            this.landingUrl = landingUrl;
            this.bindingUrl = bindingUrl;
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openLanding(landingUrl, bindingUrl);
        }
    }

    public class OpenTroikaBindingCommand extends ViewCommand<IBankActivity> {

        OpenTroikaBindingCommand() {
            super("openTroikaBinding", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openTroikaBinding();
        }
    }

    public class OpenOtpLoginCommand extends ViewCommand<IBankActivity> {

        public final String cardNumber;

        OpenOtpLoginCommand(String cardNumber) {
            super("openOtpLogin", OneExecutionStateStrategy.class);
            // The stored card number is passed unchanged to openOtpLogin when the command is
            // applied.
            this.cardNumber = cardNumber;
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openOtpLogin(cardNumber);
        }
    }

    public class OpenDkboCommand extends ViewCommand<IBankActivity> {

        OpenDkboCommand() {
            super("openDkbo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openDkbo();
        }
    }

    public class OpenCardActivationCommand extends ViewCommand<IBankActivity> {

        public final CreditCardData card;

        OpenCardActivationCommand(CreditCardData card) {
            // OneExecutionStateStrategy handles each command on its own, so repeated activation
            // calls are all queued and delivered.
            super("openCardActivation", OneExecutionStateStrategy.class);
            this.card = card;
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openCardActivation(card);
        }
    }

    public class OpenAccountsCommand extends ViewCommand<IBankActivity> {

        OpenAccountsCommand() {
            super("openAccounts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openAccounts();
        }
    }

    public class OpenResultCommand extends ViewCommand<IBankActivity> {

        public final ResultDialogType type;

        OpenResultCommand(ResultDialogType type) {
            // The dialog type travels with the command so a replayed dialog matches the requested
            // one.
            super("openResult", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openResult(type);
        }
    }

    public class OpenChatCommand extends ViewCommand<IBankActivity> {

        OpenChatCommand() {
            super("openChat", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.openChat();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<IBankActivity> {

        ShowSessionEndCommand() {
            // Session end is one-shot as well; queued while detached, it is delivered on the next
            // attach and then dropped.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBankActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }
}
