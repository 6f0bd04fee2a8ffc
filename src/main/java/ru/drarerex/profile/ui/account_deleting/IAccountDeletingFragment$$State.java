/*
 * Routes the presenter's calls for the account-deleting screen through Moxy's view state. Each
 * method wraps its arguments in a command, lets the command's strategy record it, forwards the
 * call to every attached view, and then lets the strategy finish. Views that attach later get the
 * recorded commands replayed through apply. Metadata and both loading states come back on
 * reattach, while a navigation action is delivered once.
 */
package ru.drarerex.profile.ui.account_deleting;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileDeletingMetadata;

public class IAccountDeletingFragment$$State extends MvpViewState<IAccountDeletingFragment> implements IAccountDeletingFragment {
    @Override
    public void showMetadata(ProfileDeletingMetadata metadata) {
        // The command captures the arguments so the same call can be replayed later through apply.
        ShowMetadataCommand command = new ShowMetadataCommand(metadata);
        // beforeApply must run before the early return; otherwise a call made while no view is
        // attached would be lost instead of recorded for replay.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and skips afterApply, so a one-execution
        // navigation command stays queued until a view attaches and receives it.
        if (hasNotView()) return;

        for (IAccountDeletingFragment view : views) {
            view.showMetadata(metadata);
        }
        // afterApply lets the strategy clean up: the navigation command is removed here so it is
        // not replayed, while add-to-end-single commands stay recorded.
        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String error) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountDeletingFragment view : views) {
            view.showMetadataLoadingState(loadingState, error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showActionProcessingState(LoadingState loadingState, String error) {
        ShowActionProcessingStateCommand command = new ShowActionProcessingStateCommand(loadingState, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountDeletingFragment view : views) {
            view.showActionProcessingState(loadingState, error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IAccountDeletingFragment view : views) {
            view.makeNavigationAction(action);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMetadataCommand extends ViewCommand<IAccountDeletingFragment> {
        public final ProfileDeletingMetadata metadata;

        ShowMetadataCommand(ProfileDeletingMetadata metadata) {
            // AddToEndSingleStrategy drops any earlier queued command of this type before adding
            // the new one, so a reattached view sees only the latest metadata.
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
        }

        @Override
        public void apply(IAccountDeletingFragment mvpView) {
            mvpView.showMetadata(metadata);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<IAccountDeletingFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // This command type is separate from the metadata command, so the latest metadata and
            // the latest metadata loading state are each kept without replacing the other.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IAccountDeletingFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    public class ShowActionProcessingStateCommand extends ViewCommand<IAccountDeletingFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowActionProcessingStateCommand(LoadingState loadingState, String errorMessage) {
            // This is also a separate command type, so the action processing state is restored on
            // reattach alongside the metadata loading state.
            super("showActionProcessingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IAccountDeletingFragment mvpView) {
            mvpView.showActionProcessingState(loadingState, errorMessage);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<IAccountDeletingFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // OneExecutionStateStrategy keeps the action queued only until one delivery happens
            // and then drops it, so reattaching a view does not repeat the navigation.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IAccountDeletingFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
