/*
 * Passes the bonuses screen's view calls to every attached IBonusesActivity and queues them for
 * views that attach later. Each method follows the same order: build a command, pass it to
 * viewCommands.beforeApply, stop if no view is attached, call each view directly, then call
 * afterApply. The how-to list and the bonuses banner each keep only their latest call for
 * restoring a view. Opening a PDF and the session-end notice run once.
 */
package ru.drarerex.bank.ui.main_screens.bonuses;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.HowToItem;
import ru.drarerex.core.model.network.BankMetadata;

import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem;

public class IBonusesActivity$$State extends MvpViewState<IBonusesActivity> implements IBonusesActivity {

    /**
     * Stores the list reference it was given, with no copy. Changes the caller makes to that list
     * afterwards will also appear when the command is replayed.
     */
    public class ShowDataCommand extends ViewCommand<IBonusesActivity> {
        public final List<HowToItem> howToItems;

        ShowDataCommand(List<HowToItem> howToItems) {
            super("showData", AddToEndSingleStrategy.class);
            this.howToItems = howToItems;
        }

        @Override
        public void apply(IBonusesActivity mvpView) {
            mvpView.showData(howToItems);
        }
    }

    @Override
    public void showData(List<HowToItem> list) {
        ShowDataCommand command = new ShowDataCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IBonusesActivity mvpView : views) {
            mvpView.showData(list);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Bundles the loyalty items, metadata and card id into one command, so a replay restores all
     * three together. A newer call replaces the whole bundle rather than single fields.
     */
    public class ShowBonusesBannerCommand extends ViewCommand<IBonusesActivity> {
        public final List<LoyaltyItem> loyalty;
        public final BankMetadata rbMetadata;
        public final String cardId;

        ShowBonusesBannerCommand(List<LoyaltyItem> loyalty, BankMetadata rbMetadata, String cardId) {
            super("showBonusesBanner", AddToEndSingleStrategy.class);
            this.loyalty = loyalty;
            this.rbMetadata = rbMetadata;
            this.cardId = cardId;
        }

        @Override
        public void apply(IBonusesActivity mvpView) {
            mvpView.showBonusesBanner(loyalty, rbMetadata, cardId);
        }
    }

    @Override
    public void showBonusesBanner(List<LoyaltyItem> list, BankMetadata bankMetadata, String s) {
        ShowBonusesBannerCommand command = new ShowBonusesBannerCommand(list, bankMetadata, s);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IBonusesActivity mvpView : views) {
            mvpView.showBonusesBanner(list, bankMetadata, s);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Passes pdfUrl through unchanged. As a one-execution command, it opens once per call if views
     * are attached, or once on the next attach if none were.
     */
    public class OpenPdfCommand extends ViewCommand<IBonusesActivity> {
        public final String pdfUrl;

        OpenPdfCommand(String pdfUrl) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.pdfUrl = pdfUrl;
        }

        @Override
        public void apply(IBonusesActivity mvpView) {
            mvpView.openPdf(pdfUrl);
        }
    }

    @Override
    public void openPdf(String string) {
        OpenPdfCommand command = new OpenPdfCommand(string);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IBonusesActivity mvpView : views) {
            mvpView.openPdf(string);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSessionEndCommand extends ViewCommand<IBonusesActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBonusesActivity mvpView) {
            mvpView.showSessionEnd();
        }
    }

    /**
     * Uses the same run-once pattern as openPdf. The method reaches this class through
     * BankMvpView, since IBonusesActivity does not declare it.
     */
    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IBonusesActivity mvpView : views) {
            mvpView.showSessionEnd();
        }

        viewCommands.afterApply(command);
    }
}
