/*
 * Queues the privacy screen's commands and forwards them to each attached view. The shown data is
 * kept for replay to views that attach later. A browser request runs once and is then dropped from
 * the queue.
 */
package ru.drarerex.help.ui.privacy;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.About;

public class IPrivacyFragment$$State extends MvpViewState<IPrivacyFragment> implements IPrivacyFragment {

    @Override
    public void showData(About data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        // Queued before the view check. AddToEndSingleStrategy keeps only this newest data, so a
        // reattached view is shown the latest payload.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) return;

        for (IPrivacyFragment view : views) {
            view.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void openLinkInBrowser(String url) {
        OpenLinkInBrowserCommand openLinkInBrowserCommand = new OpenLinkInBrowserCommand(url);
        viewCommands.beforeApply(openLinkInBrowserCommand);

        if (hasNotView()) return;

        for (IPrivacyFragment view : views) {
            view.openLinkInBrowser(url);
        }

        // Removes the one-shot command after delivery. When no view is attached this step is
        // skipped, so the link opens once a view attaches.
        viewCommands.afterApply(openLinkInBrowserCommand);
    }

    public class ShowDataCommand extends ViewCommand<IPrivacyFragment> {
        public final About data;

        ShowDataCommand(About data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IPrivacyFragment mvpView) {
            mvpView.showData(data);
        }
    }

    /**
     * Queued under OneExecutionStateStrategy, so the URL is not replayed to a view that reattaches
     * after delivery.
     */
    public class OpenLinkInBrowserCommand extends ViewCommand<IPrivacyFragment> {
        public final String url;

        OpenLinkInBrowserCommand(String url) {
            super("openLinkInBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IPrivacyFragment mvpView) {
            mvpView.openLinkInBrowser(url);
        }
    }
}
