/*
 * Stands in for ISignUpRegionChooserFragment on the presenter side. Each call is wrapped in a
 * ViewCommand, recorded in the Moxy command queue, forwarded to every attached view, and then
 * settled in the queue by the command's strategy. Recording happens before the attached-view
 * check, so calls made while no fragment is attached are kept and replayed once one attaches. Four
 * commands use AddToEndSingleStrategy, so only the latest call per tag is kept. The region
 * selector and navigation commands use OneExecutionStateStrategy, so after one delivery they are
 * dropped and do not replay on a later attach.
 */
package ru.drarerex.auth.ui.sign_up.region_chooser;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegion;
import ru.drarerex.core.model.network.AuthRegistrationRegionMetadata;

/**
 * Implements the view interface itself, so a presenter can hold this object as its view; the views
 * set, hasNotView and the viewCommands queue come from MvpViewState.
 */
public class ISignUpRegionChooserFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment> implements ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment {
    @Override
    public void showData(AuthRegistrationRegionMetadata data) {
        ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowDataCommand showDataCommand = new ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowDataCommand(data);
        // Queued before the hasNotView check, so with no fragment attached the command still lands
        // in the queue, and the strategy drops any older showData entry.
        viewCommands.beforeApply(showDataCommand);

        // With no attached view the call ends here, and the queued command waits for the next
        // attach.
        if (hasNotView()) return;

        // Each attached view gets the call directly with the live arguments, not through the
        // command's apply.
        for (ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment mView : views) {
            mView.showData(data);
        }

        // Lets the strategy finish with the command after delivery; for AddToEndSingleStrategy it
        // stays queued for replay.
        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String message) {
        ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowMetadataLoadingStateCommand(loadingState, message);
        // Its tag differs from showRegionSendingState's, so a metadata loading state and a sending
        // state are kept side by side. For example, three metadata state calls made while detached
        // leave only the third to replay.
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment mView : views) {
            mView.showMetadataLoadingState(loadingState, message);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showRegionSendingState(LoadingState loadingState, String message) {
        ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowRegionSendingStateCommand showRegionSendingStateCommand = new ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowRegionSendingStateCommand(loadingState, message);
        viewCommands.beforeApply(showRegionSendingStateCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment mView : views) {
            mView.showRegionSendingState(loadingState, message);
        }

        viewCommands.afterApply(showRegionSendingStateCommand);
    }

    @Override
    public void showRegion(AuthRegion region) {
        ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowRegionCommand showRegionCommand = new ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowRegionCommand(region);
        // Replaces any queued showRegion, so a newly attached view sees only the last region
        // chosen.
        viewCommands.beforeApply(showRegionCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment mView : views) {
            mView.showRegion(region);
        }

        viewCommands.afterApply(showRegionCommand);
    }

    @Override
    public void showRegionSelector(List<String> regions) {
        ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowRegionSelectorCommand showRegionSelectorCommand = new ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.ShowRegionSelectorCommand(regions);
        // Queued even when detached; OneExecutionStateStrategy appends rather than replaces, so
        // every pending selector request is delivered once.
        viewCommands.beforeApply(showRegionSelectorCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment mView : views) {
            mView.showRegionSelector(regions);
        }

        viewCommands.afterApply(showRegionSelectorCommand);
    }

    @Override
    public void makeNavigationAction(SignUpNavigationAction action) {
        ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment$$State.MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) return;

        for (ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment mView : views) {
            mView.makeNavigationAction(action);
        }

        // For this OneExecutionStateStrategy command, afterApply removes it from the queue, so a
        // navigation already delivered is not repeated when a fragment reattaches. If hasNotView
        // returned early, the command stays queued and fires once on the next attach.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * Replayable form of showData. Its tag plus AddToEndSingleStrategy means a new showData
     * replaces the queued one instead of stacking.
     */
    public class ShowDataCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment> {
        public final AuthRegistrationRegionMetadata data;

        ShowDataCommand(AuthRegistrationRegionMetadata data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ISignUpRegionChooserFragment mView) {
            mView.showData(data);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment> {
        public final LoadingState loadingState;
        /**
         * Holds the message argument under the name errorMessage; apply passes it back unchanged
         * as the second argument.
         */
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String message) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = message;
        }

        @Override
        public void apply(ISignUpRegionChooserFragment mView) {
            mView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    public class ShowRegionSendingStateCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowRegionSendingStateCommand(LoadingState loadingState, String message) {
            // Uses its own tag, so sending states replace only earlier sending states and never
            // the metadata loading state.
            super("showRegionSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = message;
        }

        @Override
        public void apply(ISignUpRegionChooserFragment mView) {
            mView.showRegionSendingState(loadingState, errorMessage);
        }
    }

    public class ShowRegionCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment> {
        /**
         * The region passed to showRegion, handed back unchanged on replay.
         */
        public final AuthRegion selectedRegion;

        ShowRegionCommand(AuthRegion region) {
            super("showRegion", AddToEndSingleStrategy.class);
            this.selectedRegion = region;
        }

        @Override
        public void apply(ISignUpRegionChooserFragment mView) {
            mView.showRegion(selectedRegion);
        }
    }

    public class ShowRegionSelectorCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment> {
        public final List<String> regions;

        ShowRegionSelectorCommand(List<String> regions) {
            // With OneExecutionStateStrategy every call is queued rather than replaced, so two
            // calls made while detached are both replayed once, in order, then removed.
            super("showRegionSelector", OneExecutionStateStrategy.class);
            this.regions = regions;
        }

        @Override
        public void apply(ISignUpRegionChooserFragment mView) {
            mView.showRegionSelector(regions);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.region_chooser.ISignUpRegionChooserFragment> {
        public final SignUpNavigationAction action;

        MakeNavigationActionCommand(SignUpNavigationAction action) {
            // Same one-shot strategy as the selector, so a navigation step reaches at most one
            // attach cycle.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ISignUpRegionChooserFragment mView) {
            mView.makeNavigationAction(action);
        }
    }
}
