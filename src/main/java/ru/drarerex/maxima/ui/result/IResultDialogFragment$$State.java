/*
 * Queues and forwards calls on the result dialog view so the presenter can call it before or after
 * a dialog attaches. Each method records a command through beforeApply and returns if no view is
 * attached. Otherwise it calls every attached view and then afterApply. showInfo content is kept
 * under AddToEndSingleStrategy and replayed to any dialog that attaches. showSuccess is delivered
 * only once.
 */
package ru.drarerex.maxima.ui.result;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.BuyProductModalAccount;
import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.MaximaAdvantage;
import ru.drarerex.core.model.network.ResultModalButton;

public class IResultDialogFragment$$State extends MvpViewState<ru.drarerex.maxima.ui.result.IResultDialogFragment> implements ru.drarerex.maxima.ui.result.IResultDialogFragment {

    @Override
    public void showInfo(String title, String body, BuyProductModalAccount account, MaximaAdvantage howTo, ResultModalButton button) {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(title, body, account, howTo, button);
        // Recording the command first means content sent before the dialog exists is still shown
        // when it attaches.
        viewCommands.beforeApply(showInfoCommand);

        if (hasNotView()) {
            return;
        }

        // All attached views receive the same five arguments, any of which may be null.
        for (ru.drarerex.maxima.ui.result.IResultDialogFragment viewFragment : views) {
            viewFragment.showInfo(title, body, account, howTo, button);
        }

        viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void showSuccess(Link link) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(link);
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.maxima.ui.result.IResultDialogFragment viewFragment : views) {
            viewFragment.showSuccess(link);
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    /**
     * All five arguments are kept so a recreated dialog can be refilled completely. A newer
     * showInfo replaces an older queued one.
     */
    public class ShowInfoCommand extends ViewCommand<ru.drarerex.maxima.ui.result.IResultDialogFragment> {
        public final String title;
        public final String body;
        public final BuyProductModalAccount account;
        public final MaximaAdvantage howTo;
        public final ResultModalButton button;

        ShowInfoCommand(String title, String body, BuyProductModalAccount account, MaximaAdvantage howTo, ResultModalButton button) {
            // The tag "showInfo" is what AddToEndSingleStrategy uses to find and replace the
            // previous content.
            super("showInfo", AddToEndSingleStrategy.class);
            this.title = title;
            this.body = body;
            this.account = account;
            this.howTo = howTo;
            this.button = button;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.result.IResultDialogFragment mvpView) {
            mvpView.showInfo(title, body, account, howTo, button);
        }
    }

    /**
     * The link travels in a one-time command, so the success action is not triggered again when
     * the dialog is recreated.
     */
    public class ShowSuccessCommand extends ViewCommand<ru.drarerex.maxima.ui.result.IResultDialogFragment> {
        public final Link link;

        ShowSuccessCommand(Link link) {
            super("showSuccess", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.result.IResultDialogFragment mvpView) {
            mvpView.showSuccess(link);
        }
    }
}
