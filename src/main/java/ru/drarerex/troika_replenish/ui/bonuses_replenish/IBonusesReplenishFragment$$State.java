/*
 * Records every call made to the bonuses replenish view, so that views attached now get it at once
 * and views attached later get it replayed. Each public method wraps its arguments in a nested
 * command object and passes it to the shared viewCommands queue. It then forwards the call to
 * every attached view and lets the queue prune itself. The strategy each command names decides
 * what the queue keeps: one-shot commands such as navigation, modals, dialogs and field errors
 * disappear after one delivery, while screen state such as metadata, banners, coupons and bonuses
 * keeps only its latest value for replay.
 */
package ru.drarerex.troika_replenish.ui.bonuses_replenish;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.AdvertisingCoupons;
import ru.drarerex.core.model.network.BannerResponse;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.TroikaReplenishBonusesMetadata;
import ru.drarerex.core.model.network.TroikaReplenishModal;

/**
 * Extends MvpViewState, which supplies the views set, the viewCommands queue and hasNotView; the
 * presenter talks to this class in place of the real fragment.
 */
public class IBonusesReplenishFragment$$State extends MvpViewState<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> implements ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment {
    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        // The command captures the argument so the same call can be replayed later on a view that
        // attaches after this moment.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // beforeApply must run before the early return below, because it is what stores the
        // command; a call made with no view attached still reaches the next view to attach.
        viewCommands.beforeApply(makeNavigationActionCommand);

        // With no view attached, afterApply is skipped, so a one-shot command stays queued until a
        // view picks it up.
        if (hasNotView()) return;

        // Every attached view gets the call directly here; the queued copy is not applied to them
        // a second time.
        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.makeNavigationAction(action);
        }

        // afterApply lets the strategy prune the queue after delivery; this one-shot command is
        // removed, so a view that reattaches later, for example after a rotation, does not
        // navigate again.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void openErrorModal(ResultModal resultErrorModal) {
        // Example: called while detached, the error modal waits in the queue, is shown once when
        // the fragment attaches, and is then dropped.
        OpenErrorModalCommand openErrorModalCommand = new OpenErrorModalCommand(resultErrorModal);
        viewCommands.beforeApply(openErrorModalCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.openErrorModal(resultErrorModal);
        }

        viewCommands.afterApply(openErrorModalCommand);
    }

    @Override
    public void openResultModal(TroikaReplenishModal resultModal) {
        OpenResultModalCommand openResultModalCommand = new OpenResultModalCommand(resultModal);
        viewCommands.beforeApply(openResultModalCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.openResultModal(resultModal);
        }

        viewCommands.afterApply(openResultModalCommand);
    }

    @Override
    public void showActionAvailability(boolean isActionAvailable) {
        ShowActionAvailabilityCommand showActionAvailabilityCommand = new ShowActionAvailabilityCommand(isActionAvailable);
        // Availability is kept for replay: calling with true and then false leaves only the false
        // command queued, so a new view sees the latest value.
        viewCommands.beforeApply(showActionAvailabilityCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showActionAvailability(isActionAvailable);
        }

        viewCommands.afterApply(showActionAvailabilityCommand);
    }

    @Override
    public void showAdvertisingBanner(BannerResponse advertisingBanner) {
        ShowAdvertisingBannerCommand showAdvertisingBannerCommand = new ShowAdvertisingBannerCommand(advertisingBanner);
        // Only the newest banner stays queued; an earlier banner command is replaced, not stacked.
        viewCommands.beforeApply(showAdvertisingBannerCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showAdvertisingBanner(advertisingBanner);
        }

        viewCommands.afterApply(showAdvertisingBannerCommand);
    }

    @Override
    public void showAdvertisingCoupons(AdvertisingCoupons advertisingCoupons) {
        ShowAdvertisingCouponsCommand showAdvertisingCouponsCommand = new ShowAdvertisingCouponsCommand(advertisingCoupons);
        viewCommands.beforeApply(showAdvertisingCouponsCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showAdvertisingCoupons(advertisingCoupons);
        }

        viewCommands.afterApply(showAdvertisingCouponsCommand);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        // The DialogFragment instance itself is queued, so a dialog requested while detached is
        // shown by the next attached view.
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showDialog(dialog);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    @Override
    public void showFieldErrors(Map<String, String> fieldsErrors) {
        ShowFieldErrorsCommand showFieldErrorsCommand = new ShowFieldErrorsCommand(fieldsErrors);
        // The map is stored by reference in the command, so changes made to it before a replay
        // show up in what the view receives.
        viewCommands.beforeApply(showFieldErrorsCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showFieldErrors(fieldsErrors);
        }

        viewCommands.afterApply(showFieldErrorsCommand);
    }

    @Override
    public void showInfoModal(TroikaReplenishModal infoModal) {
        ShowInfoModalCommand showInfoModalCommand = new ShowInfoModalCommand(infoModal);
        // Info modals, like result and error modals, are delivered in one pass and then removed
        // from the queue.
        viewCommands.beforeApply(showInfoModalCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showInfoModal(infoModal);
        }

        viewCommands.afterApply(showInfoModalCommand);
    }

    @Override
    public void showMetadata(TroikaReplenishBonusesMetadata metadata) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(metadata);
        viewCommands.beforeApply(showMetadataCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showMetadata(metadata);
        }

        viewCommands.afterApply(showMetadataCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        // Example: two calls in a row while detached keep only the second, so the reattached view
        // shows the last loading state together with its message.
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showMetadataLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showReplenishSendingState(LoadingState loadingState, String message) {
        ShowReplenishSendingStateCommand showReplenishSendingStateCommand = new ShowReplenishSendingStateCommand(loadingState, message);
        // This is a separate command kind from the metadata loading state, so neither one replaces
        // the other in the queue.
        viewCommands.beforeApply(showReplenishSendingStateCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.showReplenishSendingState(loadingState, message);
        }

        viewCommands.afterApply(showReplenishSendingStateCommand);
    }

    @Override
    public void updateCurrentBonuses(Integer currentUserBonuses) {
        // The Integer may be null; it is passed unchanged to each view and kept for replay.
        UpdateCurrentBonusesCommand updateCurrentBonusesCommand = new UpdateCurrentBonusesCommand(currentUserBonuses);
        viewCommands.beforeApply(updateCurrentBonusesCommand);

        if (hasNotView()) return;

        for(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment view : views) {
            view.updateCurrentBonuses(currentUserBonuses);
        }

        viewCommands.afterApply(updateCurrentBonusesCommand);
    }

    /**
     * Each nested command holds the arguments of one call and replays them through apply. The
     * string given to super is its tag, and the class passed with it chooses the queue strategy.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // OneExecutionStateStrategy appends the command on beforeApply and removes it on
            // afterApply, so the queue drops it after the pass that delivers it.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class OpenErrorModalCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        /**
         * Holds the error modal argument under the name modal; apply forwards it unchanged.
         */
        public final ResultModal modal;

        OpenErrorModalCommand(ResultModal resultErrorModal) {
            super("openErrorModal", OneExecutionStateStrategy.class);
            this.modal = resultErrorModal;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.openErrorModal(modal);
        }
    }

    public class OpenResultModalCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final TroikaReplenishModal modal;

        OpenResultModalCommand(TroikaReplenishModal resultModal) {
            // One-shot, so a reattached view does not reopen a result modal it already showed.
            super("openResultModal", OneExecutionStateStrategy.class);
            this.modal = resultModal;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.openResultModal(modal);
        }
    }

    public class ShowActionAvailabilityCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final boolean isAvailable;

        ShowActionAvailabilityCommand(boolean isActionAvailable) {
            // AddToEndSingleStrategy drops any earlier queued command of this kind and appends
            // this one, so at most one is held and it replays on every attach.
            super("showActionAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isActionAvailable;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showActionAvailability(isAvailable);
        }
    }

    public class ShowAdvertisingBannerCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final BannerResponse banner;

        ShowAdvertisingBannerCommand(BannerResponse advertisingBanner) {
            super("showAdvertisingBanner", AddToEndSingleStrategy.class);
            this.banner = advertisingBanner;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showAdvertisingBanner(banner);
        }
    }

    public class ShowAdvertisingCouponsCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final AdvertisingCoupons advertisingCoupons;

        ShowAdvertisingCouponsCommand(AdvertisingCoupons advertisingCoupons) {
            // Coupons keep only their newest value, the same way the banner does.
            super("showAdvertisingCoupons", AddToEndSingleStrategy.class);
            this.advertisingCoupons = advertisingCoupons;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showAdvertisingCoupons(advertisingCoupons);
        }
    }

    public class ShowDialogCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final DialogFragment dialog;

        ShowDialogCommand(DialogFragment dialog) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showDialog(dialog);
        }
    }

    public class ShowFieldErrorsCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final Map<String, String> fieldErrors;

        ShowFieldErrorsCommand(Map<String, String> fieldsErrors) {
            // One-shot, so a reattached view does not redisplay field errors that were already
            // shown.
            super("showFieldErrors", OneExecutionStateStrategy.class);
            this.fieldErrors = fieldsErrors;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showFieldErrors(fieldErrors);
        }
    }

    public class ShowInfoModalCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final TroikaReplenishModal modal;

        ShowInfoModalCommand(TroikaReplenishModal infoModal) {
            // Info modal commands are removed after delivery, like the other modal commands.
            super("showInfoModal", OneExecutionStateStrategy.class);
            this.modal = infoModal;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showInfoModal(modal);
        }
    }

    public class ShowMetadataCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final TroikaReplenishBonusesMetadata data;

        ShowMetadataCommand(TroikaReplenishBonusesMetadata metadata) {
            // Only the newest metadata stays queued and is replayed to each view that attaches.
            super("showMetadata", AddToEndSingleStrategy.class);
            this.data = metadata;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showMetadata(data);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final LoadingState loadingState;

        /**
         * The message is stored as given alongside whatever loading state accompanies it.
         */
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    public class ShowReplenishSendingStateCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final LoadingState loadingState;

        /**
         * Named errorMessage although the method parameter is message; both carry the same string
         * to showReplenishSendingState.
         */
        public final String errorMessage;

        ShowReplenishSendingStateCommand(LoadingState loadingState, String message) {
            super("showReplenishSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = message;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.showReplenishSendingState(loadingState, errorMessage);
        }
    }

    public class UpdateCurrentBonusesCommand extends ViewCommand<ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment> {
        public final Integer currentUserBonuses;

        UpdateCurrentBonusesCommand(Integer currentUserBonuses) {
            // The latest bonus count replaces any earlier queued count.
            super("updateCurrentBonuses", AddToEndSingleStrategy.class);
            this.currentUserBonuses = currentUserBonuses;
        }

        @Override
        public void apply(ru.drarerex.troika_replenish.ui.bonuses_replenish.IBonusesReplenishFragment mvpView) {
            mvpView.updateCurrentBonuses(currentUserBonuses);
        }
    }
}
