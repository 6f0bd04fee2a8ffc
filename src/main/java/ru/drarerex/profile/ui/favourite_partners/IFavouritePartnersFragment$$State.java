/*
 * Records favourite partner screen updates and forwards them to IFavouritePartnersFragment views.
 * Each method queues a command with its arguments, then, if any view is attached, calls the same
 * method on every one. The metadata loading state and the partner list keep only their latest
 * command and are replayed when a view attaches. Errors, the favourites-changed signal and
 * navigation actions are delivered once and then dropped from the queue.
 */
package ru.drarerex.profile.ui.favourite_partners;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.Partner;

public class IFavouritePartnersFragment$$State extends MvpViewState<IFavouritePartnersFragment> implements IFavouritePartnersFragment {
    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        // Queueing before the hasNotView check lets a detached screen catch up: the command stays
        // queued and replays on attach.
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IFavouritePartnersFragment mvpView : views) {
            mvpView.showMetadataLoadingState(loadingState);
        }

        // afterApply leaves this AddToEndSingle command in place, so it is the state replayed on
        // the next attach.
        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<IFavouritePartnersFragment> {

        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(final LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);

            this.loadingState = loadingState;
        }

        @Override
        public void apply(IFavouritePartnersFragment iFavouritePartnersFragment) {
            iFavouritePartnersFragment.showMetadataLoadingState(loadingState);
        }
    }

    @Override
    public void onPartnersLoaded(List<Partner> items) {
        // Example: two loads while detached, the first with 10 partners and the second with 12,
        // leave one queued command, so the view later receives only the 12-item list.
        OnPartnersLoadedCommand onPartnersLoadedCommand = new OnPartnersLoadedCommand(items);
        viewCommands.beforeApply(onPartnersLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (IFavouritePartnersFragment mvpView : views) {
            mvpView.onPartnersLoaded(items);
        }

        viewCommands.afterApply(onPartnersLoadedCommand);
    }

    public class OnPartnersLoadedCommand extends ViewCommand<IFavouritePartnersFragment> {

        /**
         * Stores the caller's list reference as given.
         */
        public final List<Partner> items;

        OnPartnersLoadedCommand(final List<Partner> items) {
            super("onPartnersLoaded", AddToEndSingleStrategy.class);

            this.items = items;
        }

        @Override
        public void apply(IFavouritePartnersFragment iFavouritePartnersFragment) {
            // Replays the stored list onto a view when the queue is applied to it.
            iFavouritePartnersFragment.onPartnersLoaded(items);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // If no view is attached, the error waits in the queue, is shown on the next attach, and
        // is then removed.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly; the queued copy serves only views that
        // attach later.
        for (IFavouritePartnersFragment mvpView : views) {
            mvpView.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<IFavouritePartnersFragment> {

        public final String message;

        ShowErrorCommand(final String message) {
            // The field is named message while the calling parameter is named error; both carry
            // the same text.
            super("showError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(IFavouritePartnersFragment iFavouritePartnersFragment) {
            iFavouritePartnersFragment.showError(message);
        }
    }

    @Override
    public void showFavouritesChanges() {
        // Carries no data; with one-shot delivery, the signal reaches attached views once and is
        // never replayed afterwards.
        ShowFavouritesChangesCommand showFavouritesChangesCommand = new ShowFavouritesChangesCommand();
        viewCommands.beforeApply(showFavouritesChangesCommand);

        if (hasNotView()) {
            return;
        }

        for (IFavouritePartnersFragment mvpView : views) {
            mvpView.showFavouritesChanges();
        }

        viewCommands.afterApply(showFavouritesChangesCommand);
    }

    public class ShowFavouritesChangesCommand extends ViewCommand<IFavouritePartnersFragment> {

        ShowFavouritesChangesCommand() {
            super("showFavouritesChanges", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IFavouritePartnersFragment iFavouritePartnersFragment) {
            iFavouritePartnersFragment.showFavouritesChanges();
        }
    }

    @Override
    public void makeNavigationAction(MainNavigationAction mainNavigationAction) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(mainNavigationAction);
        // Navigation uses OneExecutionStateStrategy, so a view attaching after delivery does not
        // repeat the action.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (IFavouritePartnersFragment mvpView : views) {
            mvpView.makeNavigationAction(mainNavigationAction);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IFavouritePartnersFragment> {

        public final MainNavigationAction action;

        MakeNavigationActionCommand(final MainNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);

            this.action = action;
        }

        @Override
        public void apply(IFavouritePartnersFragment iFavouritePartnersFragment) {
            iFavouritePartnersFragment.makeNavigationAction(action);
        }
    }
}
