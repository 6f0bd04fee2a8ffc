/*
 * Queues and forwards calls for the card-info view the same way as the other detail screens: each
 * call is wrapped in a command, passed through Moxy's queue, and sent to all attached views. The
 * card item list and the metadata loading state keep only their latest value for replay. Session
 * end is delivered once and then dropped.
 */
package ru.drarerex.bank.ui.main_screens.product_details.card_info;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.card.dto.CardInfoItem;

public class ICardInfoActivity$$State extends MvpViewState<ICardInfoActivity> implements ICardInfoActivity {
    public class ShowDataCommand
            extends ViewCommand<ICardInfoActivity> {
        /**
         * The list is stored by reference and replayed as-is to views that attach later.
         */
        public final List<CardInfoItem> details;

        ShowDataCommand(List<CardInfoItem> details) {
            super("showData", AddToEndSingleStrategy.class);
            this.details = details;
        }

        @Override
        public void apply(ICardInfoActivity viewImpl) {
            viewImpl.showData(details);
        }
    }

    @Override
    public void showData(List<CardInfoItem> details) {
        ShowDataCommand showDataCommand = new ShowDataCommand(details);
        // Queued before the no-view check, so items sent while no view is attached are drawn once
        // a view attaches. A newer call replaces the older queued one.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardInfoActivity viewImpl : views) {
            viewImpl.showData(details);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowMetadataLoadingStateCommand
            extends ViewCommand<ICardInfoActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ICardInfoActivity viewImpl) {
            viewImpl.showMetadataLoadingState(loadingState);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardInfoActivity viewImpl : views) {
            viewImpl.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    public class ShowSessionEndCommand
            extends ViewCommand<ICardInfoActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICardInfoActivity viewImpl) {
            viewImpl.showSessionEnd();
        }
    }

    /**
     * Comes from BankMvpView; ICardInfoActivity declares only showData and
     * showMetadataLoadingState.
     */
    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (ICardInfoActivity viewImpl : views) {
            viewImpl.showSessionEnd();
        }

        // Runs only when a view was present, so an undelivered session end stays queued.
        viewCommands.afterApply(showSessionEndCommand);
    }

}
