/*
 * Acts as the Moxy view state for the tariff details view: each of its five methods wraps its
 * arguments in a command, queues it in viewCommands, then forwards the call to every attached
 * view. showData and showMetadataLoadingState use AddToEndSingleStrategy and keep only their
 * latest instance for replay, so a newly attached view is rebuilt from the current data and
 * loading state. openUrl, showDialog and showSessionEnd use OneExecutionStateStrategy and stay
 * queued only until some view has received them. The queue is the only shared state, and both
 * direct calls and replays go through the same view methods.
 */
package ru.drarerex.bank.ui.main_screens.product_details.tariff_details;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Set;

import ru.dorlevan.mbdg.android.finance.dto.ProductDetailsLink;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.ProductDetail;
import ru.drarerex.core.model.entity.LoadingState;

public class ITariffDetailsActivity$$State extends MvpViewState<ITariffDetailsActivity> implements ITariffDetailsActivity {
    /**
     * Under OneExecutionStateStrategy the link opens once on a view and is then dropped, so a
     * reattached view does not open it again.
     */
    public class OpenUrlCommand extends ViewCommand<ITariffDetailsActivity> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ITariffDetailsActivity iTariffDetailsActivity) {
            iTariffDetailsActivity.openUrl(this.url);
        }
    }

    public class ShowDataCommand extends ViewCommand<ITariffDetailsActivity> {
        public final List<ProductDetail> details;
        public final Set<String> expandedIds;
        public final ProductDetailsLink tariffInfoLink;

        /**
         * Keeps the list, set and link as passed, without copying, so if a caller later changes
         * them, a replay shows the changed contents.
         */
        ShowDataCommand(List<ProductDetail> list, Set<String> set, ProductDetailsLink productDetailsLink) {
            // The tag "showData" with AddToEndSingleStrategy replaces any earlier queued showData,
            // so only the newest data set is replayed.
            super("showData", AddToEndSingleStrategy.class);
            this.details = list;
            this.expandedIds = set;
            this.tariffInfoLink = productDetailsLink;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ITariffDetailsActivity iTariffDetailsActivity) {
            iTariffDetailsActivity.showData(this.details, this.expandedIds, this.tariffInfoLink);
        }
    }

    public class ShowDialogCommand extends ViewCommand<ITariffDetailsActivity> {
        public final DialogFragment dialogFragment;

        /**
         * Holds the DialogFragment instance itself, which stays referenced by the queue until the
         * command is applied and dropped.
         */
        ShowDialogCommand(DialogFragment dialogFragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ITariffDetailsActivity iTariffDetailsActivity) {
            iTariffDetailsActivity.showDialog(this.dialogFragment);
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ITariffDetailsActivity> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            // Only the latest loading state stays queued, so a view that attaches mid-load gets
            // the current state rather than every earlier one.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ITariffDetailsActivity iTariffDetailsActivity) {
            iTariffDetailsActivity.showMetadataLoadingState(this.loadingState);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ITariffDetailsActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ITariffDetailsActivity iTariffDetailsActivity) {
            iTariffDetailsActivity.showSessionEnd();
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.product_details.tariff_details.ITariffDetailsActivity
    public void showData(List<ProductDetail> list, Set<String> set, ProductDetailsLink productDetailsLink) {
        ShowDataCommand showDataCommand = new ShowDataCommand(list, set, productDetailsLink);
        // beforeApply queues the command under its strategy even when no view exists, and that
        // queue is what later replay uses.
        this.viewCommands.beforeApply(showDataCommand);
        // hasNotView is true when no view is attached; afterApply is then skipped and the command
        // waits in the queue.
        if (!hasNotView()) {
            for (ITariffDetailsActivity iTariffDetailsActivity : this.views) {
                iTariffDetailsActivity.showData(list, set, productDetailsLink);
            }
            // afterApply lets the strategy trim the queue; under AddToEndSingleStrategy the
            // command stays for future views.
            this.viewCommands.afterApply(showDataCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.product_details.tariff_details.ITariffDetailsActivity
    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        this.viewCommands.beforeApply(openUrlCommand);
        if (!hasNotView()) {
            for (ITariffDetailsActivity iTariffDetailsActivity : this.views) {
                iTariffDetailsActivity.openUrl(url);
            }
            // Under OneExecutionStateStrategy afterApply removes the command, so the URL is not
            // opened again on reattach.
            this.viewCommands.afterApply(openUrlCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.product_details.tariff_details.ITariffDetailsActivity
    public void showDialog(DialogFragment dialogFragment) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        this.viewCommands.beforeApply(showDialogCommand);
        // A dialog requested while no view is attached stays queued and is shown when the next
        // view attaches.
        if (!hasNotView()) {
            for (ITariffDetailsActivity iTariffDetailsActivity : this.views) {
                iTariffDetailsActivity.showDialog(dialogFragment);
            }
            this.viewCommands.afterApply(showDialogCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.product_details.tariff_details.ITariffDetailsActivity
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);
        if (!hasNotView()) {
            for (ITariffDetailsActivity iTariffDetailsActivity : this.views) {
                iTariffDetailsActivity.showMetadataLoadingState(loadingState);
            }
            this.viewCommands.afterApply(showMetadataLoadingStateCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.base.BankMvpView
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        // The same flow applies here: a session end reported with no view waits and goes once to
        // the next attached view.
        if (!hasNotView()) {
            for (ITariffDetailsActivity iTariffDetailsActivity : this.views) {
                iTariffDetailsActivity.showSessionEnd();
            }
            this.viewCommands.afterApply(showSessionEndCommand);
        }
    }
}
