/*
 * Mediates between the roubles-replenish presenter and its fragment views, wrapping each of
 * thirteen view calls in a ViewCommand, forwarding it to the attached views and keeping it
 * according to its strategy. The bank card, metadata, both loading states, action availability and
 * field errors use AddToEndSingleStrategy, so only the newest call per tag is kept and replayed to
 * a re-attached view. showTroikaNumber, showAmount, openMethods, openLinkInBrowser, showDialog,
 * openVtb and openVtbResult use OneExecutionStateStrategy and are delivered once.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.TroikaReplenishBankCard;
import ru.drarerex.core.model.network.TroikaReplenishRoubles;
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata;

public class IRoublesReplenishFragment$$State extends MvpViewState<IRoublesReplenishFragment>
        implements IRoublesReplenishFragment {

    @Override
    public void showTroikaNumber(String troikaNumber) {
        ShowTroikaNumberCommand command = new ShowTroikaNumberCommand(troikaNumber);
        // The command is stored before the view check, so a number set while no view is attached
        // still reaches the next view.
        viewCommands.beforeApply(command);

        // The early return leaves the command queued; restoring on attach applies it, and for this
        // one-shot tag it is then removed.
        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showTroikaNumber(troikaNumber);
        }
        viewCommands.afterApply(command);
    }

    public class ShowTroikaNumberCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final String number;

        ShowTroikaNumberCommand(String number) {
            // As a one-shot command, the number is pushed into the view once and is not pushed
            // again when the view is recreated.
            super("showTroikaNumber", OneExecutionStateStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showTroikaNumber(number);
        }
    }

    @Override
    public void showAmount(Integer amount) {
        ShowAmountCommand command = new ShowAmountCommand(amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showAmount(amount);
        }
        // afterApply is where the one-shot strategy drops this command from the queue, since it
        // has now reached a view.
        viewCommands.afterApply(command);
    }

    public class ShowAmountCommand extends ViewCommand<IRoublesReplenishFragment> {
        /**
         * The boxed Integer means null can be passed and recorded as it is, and apply hands back
         * the same value.
         */
        public final Integer amount;

        ShowAmountCommand(Integer amount) {
            super("showAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showAmount(amount);
        }
    }

    @Override
    public void showBankCard(TroikaReplenishBankCard attachedBankCard) {
        ShowBankCardCommand command = new ShowBankCardCommand(attachedBankCard);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showBankCard(attachedBankCard);
        }
        viewCommands.afterApply(command);
    }

    public class ShowBankCardCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final TroikaReplenishBankCard card;

        ShowBankCardCommand(TroikaReplenishBankCard card) {
            // Only the latest card is kept, because the strategy removes the previous showBankCard
            // command on each new call.
            super("showBankCard", AddToEndSingleStrategy.class);
            this.card = card;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showBankCard(card);
        }
    }

    @Override
    public void openMethods() {
        OpenMethodsCommand command = new OpenMethodsCommand();
        // It takes no arguments and runs once, so only the call is recorded and it is not repeated
        // on re-attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.openMethods();
        }
        viewCommands.afterApply(command);
    }

    public class OpenMethodsCommand extends ViewCommand<IRoublesReplenishFragment> {

        OpenMethodsCommand() {
            super("openMethods", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.openMethods();
        }
    }

    @Override
    public void showMetadata(TroikaReplenishRoublesMetadata metadata) {
        ShowMetadataCommand command = new ShowMetadataCommand(metadata);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showMetadata(metadata);
        }
        // For AddToEndSingleStrategy commands afterApply changes nothing, so this metadata stays
        // queued after delivery.
        viewCommands.afterApply(command);
    }

    public class ShowMetadataCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final TroikaReplenishRoublesMetadata metadata;

        ShowMetadataCommand(TroikaReplenishRoublesMetadata metadata) {
            // The command is kept as the latest metadata, so a recreated view receives it again
            // through apply without the presenter sending it again.
            super("showMetadata", AddToEndSingleStrategy.class);
            this.metadata = metadata;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showMetadata(metadata);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        // The state and its message are stored together, so a re-attached view sees the last pair
        // rather than a mix from different calls.
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showMetadataLoadingState(loadingState, errorMessage);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // With the tag "showMetadataLoadingState" the strategy drops earlier loading-state
            // commands, so a loading entry does not linger after the state that followed it.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    @Override
    public void showActionAvailability(boolean isActionAvailable) {
        // Like every method here, it captures the command before the view check, so the newest
        // flag is recorded even while detached.
        ShowActionAvailabilityCommand command = new ShowActionAvailabilityCommand(isActionAvailable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showActionAvailability(isActionAvailable);
        }
        viewCommands.afterApply(command);
    }

    public class ShowActionAvailabilityCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final boolean isAvailable;

        ShowActionAvailabilityCommand(boolean isAvailable) {
            super("showActionAvailability", AddToEndSingleStrategy.class);
            // Each new availability flag replaces the stored one, so after recreation the view
            // gets only the most recent value.
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showActionAvailability(isAvailable);
        }
    }

    @Override
    public void showActionProcessingState(LoadingState loadingState, boolean showErrorMessage, String errorMessage) {
        // All three arguments are captured so that the replayed call reproduces the exact
        // processing state, including the showErrorMessage flag.
        ShowActionProcessingStateCommand command = new ShowActionProcessingStateCommand(loadingState, showErrorMessage, errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showActionProcessingState(loadingState, showErrorMessage, errorMessage);
        }
        viewCommands.afterApply(command);
    }

    public class ShowActionProcessingStateCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final LoadingState loadingState;
        public final boolean showErrorMessage;
        public final String errorMessage;

        ShowActionProcessingStateCommand(LoadingState loadingState, boolean showErrorMessage, String errorMessage) {
            // This tag is separate from showMetadataLoadingState's, so the metadata and action
            // loading states are tracked on their own.
            super("showActionProcessingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.showErrorMessage = showErrorMessage;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showActionProcessingState(loadingState, showErrorMessage, errorMessage);
        }
    }

    @Override
    public void showFieldErrors(String troikaNumberError, String amountError) {
        // Both field errors travel in one command, so a later call replaces both at once.
        ShowFieldErrorsCommand command = new ShowFieldErrorsCommand(troikaNumberError, amountError);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showFieldErrors(troikaNumberError, amountError);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFieldErrorsCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final String troikaNumberError;
        public final String amountError;

        ShowFieldErrorsCommand(String troikaNumberError, String amountError) {
            // For example, a call with two error texts followed by one with two nulls leaves only
            // the null pair stored and replayed.
            super("showFieldErrors", AddToEndSingleStrategy.class);
            this.troikaNumberError = troikaNumberError;
            this.amountError = amountError;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.showFieldErrors(troikaNumberError, amountError);
        }
    }

    @Override
    public void openLinkInBrowser(String link) {
        OpenLinkInBrowserCommand command = new OpenLinkInBrowserCommand(link);
        // beforeApply queues the link; when a view is present, afterApply then removes it after
        // the views have been told to open it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.openLinkInBrowser(link);
        }
        viewCommands.afterApply(command);
    }

    public class OpenLinkInBrowserCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final String url;

        OpenLinkInBrowserCommand(String url) {
            // As a one-shot command, the link opens on one delivery and is not reopened when the
            // view is recreated.
            super("openLinkInBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.openLinkInBrowser(url);
        }
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        // The command holds the DialogFragment instance itself until it is delivered, so a call
        // made while detached keeps that instance alive in the queue.
        ShowDialogCommand command = new ShowDialogCommand(dialogFragment);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.showDialog(dialogFragment);
        }
        viewCommands.afterApply(command);
    }

    public class ShowDialogCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final DialogFragment dialogFragment;

        ShowDialogCommand(DialogFragment dialogFragment) {
            // The tag is one-shot, so a dialog shown once is not shown again after recreation.
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            // apply passes the held DialogFragment, the same instance the caller created, to a
            // view that attaches later.
            mvpView.showDialog(dialogFragment);
        }
    }

    @Override
    public void openVtb(TroikaReplenishRoubles result) {
        OpenVtbCommand command = new OpenVtbCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.openVtb(result);
        }
        viewCommands.afterApply(command);
    }

    public class OpenVtbCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final TroikaReplenishRoubles result;

        OpenVtbCommand(TroikaReplenishRoubles result) {
            // As a one-shot command, the result is opened for one delivery only and a later
            // re-attach does not repeat it.
            super("openVtb", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            mvpView.openVtb(result);
        }
    }

    @Override
    public void openVtbResult(String paymentUid) {
        OpenVtbResultCommand command = new OpenVtbResultCommand(paymentUid);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (IRoublesReplenishFragment iRoublesReplenishFragment : views) {
            iRoublesReplenishFragment.openVtbResult(paymentUid);
        }
        viewCommands.afterApply(command);
    }

    public class OpenVtbResultCommand extends ViewCommand<IRoublesReplenishFragment> {
        public final String paymentUid;

        OpenVtbResultCommand(String paymentUid) {
            // The tag "openVtbResult" is distinct from "openVtb", so each command is queued and
            // delivered on its own.
            super("openVtbResult", OneExecutionStateStrategy.class);
            this.paymentUid = paymentUid;
        }

        @Override
        public void apply(IRoublesReplenishFragment mvpView) {
            // Replays the stored paymentUid to the first view that attaches after a call made
            // while detached.
            mvpView.openVtbResult(paymentUid);
        }
    }
}
