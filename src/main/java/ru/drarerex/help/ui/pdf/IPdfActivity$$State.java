/*
 * Keeps the PDF screen's commands in Moxy's queue and forwards them to attached views. The URL and
 * title to display are replayed to any view that attaches later. A browser request is delivered
 * once and then dropped.
 */
package ru.drarerex.help.ui.pdf;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IPdfActivity$$State extends MvpViewState<IPdfActivity> implements IPdfActivity {

    @Override
    public void showData(String url, String title) {
        ShowDataCommand showDataCommand = new ShowDataCommand(url, title);
        // Replaces any earlier showData command, so only the latest URL and title are replayed.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) return;

        for (IPdfActivity view : views) {
            view.showData(url, title);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void openBrowser(String url) {
        OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand(url);
        viewCommands.beforeApply(openBrowserCommand);

        if (hasNotView()) return;

        for (IPdfActivity view : views) {
            view.openBrowser(url);
        }

        // Removes the browser command once every attached view has received it. With no view
        // attached it stays queued until one attaches.
        viewCommands.afterApply(openBrowserCommand);
    }

    public class ShowDataCommand extends ViewCommand<IPdfActivity> {
        public final String url;
        public final String title;

        ShowDataCommand(String url, String title) {
            super("showData", AddToEndSingleStrategy.class);
            this.url = url;
            this.title = title;
        }

        @Override
        public void apply(IPdfActivity mvpView) {
            mvpView.showData(url, title);
        }
    }

    public class OpenBrowserCommand extends ViewCommand<IPdfActivity> {
        public final String url;

        OpenBrowserCommand(String url) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IPdfActivity mvpView) {
            mvpView.openBrowser(url);
        }
    }
}
