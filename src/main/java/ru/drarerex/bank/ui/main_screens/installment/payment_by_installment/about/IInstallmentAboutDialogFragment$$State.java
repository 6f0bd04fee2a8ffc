/*
 * Records each call the presenter makes on the about-dialog view as a Moxy command, forwards it to
 * every attached view, and keeps a command queue so that a view attaching later still receives the
 * right calls. Each method builds its command and lets that command's strategy update the queue in
 * beforeApply. It stops there if no view is attached; otherwise it calls the views directly and
 * finishes with afterApply.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class IInstallmentAboutDialogFragment$$State extends MvpViewState<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment> implements ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment {
    @Override
    public void showData(String textHtml) {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment$$State.ShowDataCommand showDataCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment$$State.ShowDataCommand(textHtml);
        // The strategy runs before the no-view check, so a call made while the dialog is detached
        // is still queued for the next attach.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment mView : views) {
            mView.showData(textHtml);
        }

        // The command stays in the queue after delivery, so a recreated dialog gets the last HTML
        // again on reattach.
        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showSessionEnd() {
        ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment$$State.ShowSessionEndCommand showSessionEndCommand = new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment$$State.ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment mView : views) {
            mView.showSessionEnd();
        }

        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowDataCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment> {
        public final String textHtml;

        ShowDataCommand(String textHtml) {
            // Add-to-end-single drops any earlier queued showData, so only the newest text is
            // replayed.
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);

            this.textHtml = textHtml;
        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment mView) {
            mView.showData(textHtml);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment> {
        ShowSessionEndCommand() {
            // One-execution delivers the command once, either on the call or on the next attach if
            // no view is attached, and then removes it from the queue.
            super("showSessionEnd", moxy.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment mView) {
            mView.showSessionEnd();
        }
    }
}
