/*
 * Records every call made on the profile screen's view contract as a command and passes it on to
 * each attached view. Because commands are kept, a view that attaches later can be brought up to
 * date by replaying them. Each override follows the same order: build the command, give it to
 * viewCommands.beforeApply so its strategy can update the queue, call each view in views only if
 * at least one is attached, then call afterApply. Display data uses AddToEndSingleStrategy;
 * one-time actions use OneExecutionStateStrategy.
 */
package ru.drarerex.profile.ui.profile;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.HeaderModalType;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.GameAchievement;
import ru.drarerex.core.model.network.GameLevel;
import ru.drarerex.core.model.network.GameQuestGroup;
import ru.drarerex.core.model.network.Lounge;
import ru.drarerex.core.model.network.MicroNotification;
import ru.drarerex.core.model.network.Partner;
import ru.drarerex.core.model.network.ProfileBlock;
import ru.drarerex.core.model.network.ProfileStatus;

/**
 * The presenter talks to this object as if it were the view. The views set and the viewCommands
 * queue it works on are inherited from MvpViewState, and the same instance serves every view that
 * attaches.
 */
public class IProfileFragment$$State extends MvpViewState<IProfileFragment> implements IProfileFragment {

    @Override
    public void showProfileStatus(ProfileStatus profileStatus) {
        // The command is built before checking for views, so the call is still recorded when
        // nothing is attached and can be replayed on the next attach.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowProfileStatusCommand showProfileStatusCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowProfileStatusCommand(profileStatus);
        // With AddToEndSingleStrategy, any earlier command tagged showProfileStatus is removed and
        // this one is appended. Calling this twice with status A then B leaves only B in the
        // queue, so a later attach shows B alone.
        this.viewCommands.beforeApply(showProfileStatusCommand);
        // hasNotView is true when the views set is empty. In that case the loop and afterApply are
        // skipped, and the command waits in the queue.
        if (!hasNotView()) {
            // Every attached view gets the same argument, so a single presenter call updates all
            // of them.
            for (IProfileFragment v : this.views) {
                v.showProfileStatus(profileStatus);
            }

            // Runs only after delivery. For the keep-latest strategy it leaves the queue
            // unchanged; the one-time strategy uses this step to drop the command.
            this.viewCommands.afterApply(showProfileStatusCommand);
        }
    }

    @Override
    public void showLevels(List<GameLevel> levels) {
        // The command keeps the same List reference that was passed in, so changes the caller
        // makes to that list later are seen on replay.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowLevelsCommand showLevelsCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowLevelsCommand(levels);
        // Each new levels list replaces the stored one, so a replay shows only the latest list and
        // never an older one.
        this.viewCommands.beforeApply(showLevelsCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showLevels(levels);
            }

            this.viewCommands.afterApply(showLevelsCommand);
        }
    }

    @Override
    public void showQuests(ProfileBlock<GameQuestGroup> block) {
        // Like the other ProfileBlock calls, this has its own tag, so replacing quests leaves the
        // stored achievements and favourites untouched.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowQuestsCommand showQuestsCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowQuestsCommand(block);
        this.viewCommands.beforeApply(showQuestsCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showQuests(block);
            }

            this.viewCommands.afterApply(showQuestsCommand);
        }
    }

    @Override
    public void showLounge(Lounge lounge) {
        // The lounge is kept by its latest value, and a re-attached view gets it back together
        // with the other latest display data.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowLoungeCommand showLoungeCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowLoungeCommand(lounge);
        this.viewCommands.beforeApply(showLoungeCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showLounge(lounge);
            }

            this.viewCommands.afterApply(showLoungeCommand);
        }
    }

    @Override
    public void showFavouriteBlock(ProfileBlock<Partner> block, List<Partner> filtered) {
        // Both arguments go into one command under one tag. A new call replaces the block and the
        // filtered list together, so a replay never mixes an old block with a new filter.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowFavouriteBlockCommand showFavouriteBlockCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowFavouriteBlockCommand(block, filtered);
        this.viewCommands.beforeApply(showFavouriteBlockCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showFavouriteBlock(block, filtered);
            }

            this.viewCommands.afterApply(showFavouriteBlockCommand);
        }
    }

    @Override
    public void showFavouriteBlocksChanges() {
        // The command carries no data. Under OneExecutionStateStrategy it is delivered once,
        // either now or on the next attach if no view is present, and is then removed.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowFavouriteBlocksChangesCommand showFavouriteBlocksChangesCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowFavouriteBlocksChangesCommand();
        this.viewCommands.beforeApply(showFavouriteBlocksChangesCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showFavouriteBlocksChanges();
            }

            this.viewCommands.afterApply(showFavouriteBlocksChangesCommand);
        }
    }

    @Override
    public void showAchievements(ProfileBlock<GameAchievement> block) {
        // The latest achievements block replaces any earlier one that is stored.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowAchievementsCommand showAchievementsCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowAchievementsCommand(block);
        this.viewCommands.beforeApply(showAchievementsCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showAchievements(block);
            }

            this.viewCommands.afterApply(showAchievementsCommand);
        }
    }

    @Override
    public void showLevelBuyingSuccess(MicroNotification microNotification) {
        // Uses the one-time strategy, so the success notification is not shown again when the view
        // is recreated. If no view is attached, it waits for the next attach.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowLevelBuyingSuccessCommand showLevelBuyingSuccessCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowLevelBuyingSuccessCommand(microNotification);
        this.viewCommands.beforeApply(showLevelBuyingSuccessCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showLevelBuyingSuccess(microNotification);
            }

            this.viewCommands.afterApply(showLevelBuyingSuccessCommand);
        }
    }

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        // Navigation is one-time: replaying it after re-attach would repeat the transition, so the
        // strategy drops it once it has run.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.MakeNavigationActionCommand makeNavigationActionCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.MakeNavigationActionCommand(action);
        this.viewCommands.beforeApply(makeNavigationActionCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.makeNavigationAction(action);
            }

            this.viewCommands.afterApply(makeNavigationActionCommand);
        }
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment) {
        // The command holds the given DialogFragment instance until a view receives it. That same
        // instance is what gets shown on a delayed delivery.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowDialogFragmentCommand showDialogFragmentCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowDialogFragmentCommand(dialogFragment);
        this.viewCommands.beforeApply(showDialogFragmentCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showDialogFragment(dialogFragment);
            }

            this.viewCommands.afterApply(showDialogFragmentCommand);
        }
    }

    @Override
    public void requestCameraPermission() {
        // The permission request is queued once. A view attaching later still gets it, but only
        // once.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.RequestCameraPermissionCommand requestCameraPermissionCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.RequestCameraPermissionCommand();
        this.viewCommands.beforeApply(requestCameraPermissionCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.requestCameraPermission();
            }

            this.viewCommands.afterApply(requestCameraPermissionCommand);
        }
    }

    @Override
    public void openGallery() {
        // Only the first view to receive the command after it is queued gets it, because it is
        // removed after that delivery.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.OpenGalleryCommand openGalleryCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.OpenGalleryCommand();
        this.viewCommands.beforeApply(openGalleryCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.openGallery();
            }

            this.viewCommands.afterApply(openGalleryCommand);
        }
    }

    @Override
    public void openCamera(Uri uri) {
        // The Uri is held in the command until it is delivered, so a delayed delivery opens the
        // camera with the same Uri.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.OpenCameraCommand openCameraCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.OpenCameraCommand(uri);
        this.viewCommands.beforeApply(openCameraCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.openCamera(uri);
            }

            this.viewCommands.afterApply(openCameraCommand);
        }
    }

    @Override
    public void showAvatarSourceDialog() {
        // One-time, so the avatar source dialog is not reopened when a view is recreated.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowAvatarSourceDialogCommand showAvatarSourceDialogCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowAvatarSourceDialogCommand();
        this.viewCommands.beforeApply(showAvatarSourceDialogCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showAvatarSourceDialog();
            }

            this.viewCommands.afterApply(showAvatarSourceDialogCommand);
        }
    }

    @Override
    public void showImageProcessingError() {
        // The error is shown once and is not replayed on later attaches.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowImageProcessingErrorCommand showImageProcessingErrorCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowImageProcessingErrorCommand();
        this.viewCommands.beforeApply(showImageProcessingErrorCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showImageProcessingError();
            }

            this.viewCommands.afterApply(showImageProcessingErrorCommand);
        }
    }

    @Override
    public void showError(String message) {
        // The message text travels with the command. If several errors arrive while no view is
        // attached, each is kept and delivered in order on the next attach.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowErrorCommand showErrorCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowErrorCommand(message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showError(message);
            }

            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showScreenBottom() {
        // One-time, so the scroll or jump to the bottom is not repeated on re-attach.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowScreenBottomCommand showScreenBottomCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.ShowScreenBottomCommand();
        this.viewCommands.beforeApply(showScreenBottomCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : this.views) {
                v.showScreenBottom();
            }

            this.viewCommands.afterApply(showScreenBottomCommand);
        }
    }

    @Override
    public void openHeaderInfo(HeaderModalType headerModalType) {
        // Same sequence as the other overrides: record, broadcast if views are present, then
        // afterApply.
        ru.drarerex.profile.ui.profile.IProfileFragment$$State.OpenHeaderInfoCommand openHeaderInfoCommand = new ru.drarerex.profile.ui.profile.IProfileFragment$$State.OpenHeaderInfoCommand(headerModalType);
        // viewCommands and views are the same inherited fields reached through this in the other
        // methods.
        viewCommands.beforeApply(openHeaderInfoCommand);
        if (!hasNotView()) {
            for (IProfileFragment v : views) {
                v.openHeaderInfo(headerModalType);
            }
            viewCommands.afterApply(openHeaderInfoCommand);
        }
    }

    /**
     * Carries the modal type used for a one-time header info request.
     */
    public class OpenHeaderInfoCommand extends ViewCommand<IProfileFragment> {

        public final HeaderModalType type;

        OpenHeaderInfoCommand(HeaderModalType type) {
            // The tag string identifies this kind of command for its strategy, and the strategy
            // class chooses how the queue treats it.
            super("openHeaderInfo", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            // Called both on live broadcast and on replay, so it must only forward the stored
            // value.
            mvpView.openHeaderInfo(type);
        }
    }

    /**
     * Holds the latest profile status for replay to views that attach later.
     */
    public class ShowProfileStatusCommand extends ViewCommand<IProfileFragment> {
        public final ProfileStatus status;

        ShowProfileStatusCommand(ProfileStatus status) {
            // The tag showProfileStatus must match only this kind of command: a shared tag would
            // let one call remove another kind of command.
            super("showProfileStatus", AddToEndSingleStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showProfileStatus(this.status);
        }
    }

    /**
     * Holds the latest levels list. Replacement is done by tag, not by comparing list contents.
     */
    public class ShowLevelsCommand extends ViewCommand<IProfileFragment> {
        public final List<GameLevel> levels;

        ShowLevelsCommand(List<GameLevel> levels) {
            // AddToEndSingleStrategy keeps at most one showLevels command in the queue at any
            // time.
            super("showLevels", AddToEndSingleStrategy.class);
            this.levels = levels;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showLevels(this.levels);
        }
    }

    /**
     * Holds the latest quests block.
     */
    public class ShowQuestsCommand extends ViewCommand<IProfileFragment> {
        public final ProfileBlock<GameQuestGroup> block;

        ShowQuestsCommand(ProfileBlock<GameQuestGroup> block) {
            super("showQuests", AddToEndSingleStrategy.class);
            this.block = block;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showQuests(this.block);
        }
    }

    /**
     * Holds the latest lounge.
     */
    public class ShowLoungeCommand extends ViewCommand<IProfileFragment> {
        public final Lounge lounge;

        ShowLoungeCommand(Lounge lounge) {
            super("showLounge", AddToEndSingleStrategy.class);
            this.lounge = lounge;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showLounge(this.lounge);
        }
    }

    /**
     * favouriteItems stores the filtered argument passed to showFavouriteBlock.
     */
    public class ShowFavouriteBlockCommand extends ViewCommand<IProfileFragment> {
        public final ProfileBlock<Partner> block;
        public final List<Partner> favouriteItems;

        ShowFavouriteBlockCommand(ProfileBlock<Partner> block, List<Partner> favouriteItems) {
            super("showFavouriteBlock", AddToEndSingleStrategy.class);
            this.block = block;
            this.favouriteItems = favouriteItems;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            // Delivers both values in the order the interface method expects.
            mvpView.showFavouriteBlock(this.block, this.favouriteItems);
        }
    }

    /**
     * A data-free signal delivered once.
     */
    public class ShowFavouriteBlocksChangesCommand extends ViewCommand<IProfileFragment> {
        ShowFavouriteBlocksChangesCommand() {
            super("showFavouriteBlocksChanges", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showFavouriteBlocksChanges();
        }
    }

    /**
     * Holds the latest achievements block.
     */
    public class ShowAchievementsCommand extends ViewCommand<IProfileFragment> {
        public final ProfileBlock<GameAchievement> block;

        ShowAchievementsCommand(ProfileBlock<GameAchievement> block) {
            super("showAchievements", AddToEndSingleStrategy.class);
            this.block = block;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showAchievements(this.block);
        }
    }

    /**
     * One-time notification payload.
     */
    public class ShowLevelBuyingSuccessCommand extends ViewCommand<IProfileFragment> {
        public final MicroNotification microNotification;

        ShowLevelBuyingSuccessCommand(MicroNotification microNotification) {
            super("showLevelBuyingSuccess", OneExecutionStateStrategy.class);
            this.microNotification = microNotification;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showLevelBuyingSuccess(this.microNotification);
        }
    }

    /**
     * Carries the navigation action until the first view receives it.
     */
    public class MakeNavigationActionCommand extends ViewCommand<IProfileFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.makeNavigationAction(this.action);
        }
    }

    /**
     * Holds a reference to the dialog fragment until delivery.
     */
    public class ShowDialogFragmentCommand extends ViewCommand<IProfileFragment> {
        public final DialogFragment dialogFragment;

        ShowDialogFragmentCommand(DialogFragment dialogFragment) {
            super("showDialogFragment", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showDialogFragment(this.dialogFragment);
        }
    }

    /**
     * Signal with no data for a one-time permission request.
     */
    public class RequestCameraPermissionCommand extends ViewCommand<IProfileFragment> {
        RequestCameraPermissionCommand() {
            super("requestCameraPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.requestCameraPermission();
        }
    }

    /**
     * One-time signal to open the gallery.
     */
    public class OpenGalleryCommand extends ViewCommand<IProfileFragment> {
        OpenGalleryCommand() {
            super("openGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.openGallery();
        }
    }

    /**
     * One-time command carrying the Uri for the camera.
     */
    public class OpenCameraCommand extends ViewCommand<IProfileFragment> {
        public final Uri uri;

        OpenCameraCommand(Uri uri) {
            super("openCamera", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.openCamera(this.uri);
        }
    }

    /**
     * One-time signal for the avatar source dialog.
     */
    public class ShowAvatarSourceDialogCommand extends ViewCommand<IProfileFragment> {
        ShowAvatarSourceDialogCommand() {
            super("showAvatarSourceDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showAvatarSourceDialog();
        }
    }

    /**
     * One-time signal for the image processing error.
     */
    public class ShowImageProcessingErrorCommand extends ViewCommand<IProfileFragment> {
        ShowImageProcessingErrorCommand() {
            super("showImageProcessingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showImageProcessingError();
        }
    }

    /**
     * One-time command carrying the error message.
     */
    public class ShowErrorCommand extends ViewCommand<IProfileFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * One-time signal for showScreenBottom.
     */
    public class ShowScreenBottomCommand extends ViewCommand<IProfileFragment> {
        ShowScreenBottomCommand() {
            super("showScreenBottom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IProfileFragment mvpView) {
            mvpView.showScreenBottom();
        }
    }
}
