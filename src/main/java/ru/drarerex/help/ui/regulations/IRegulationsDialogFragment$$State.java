/*
 * Records each call on this view as a command object and forwards it to every attached view, so
 * that a view attaching later can be sent the commands still held. Each method builds its command
 * and passes it to viewCommands.beforeApply before any view is touched. It returns early when no
 * view is attached, and otherwise calls the same method on each view and then afterApply. The
 * strategy class given to each command decides what the queue keeps: showData keeps its data for
 * replay, while openLinkInBrowser and showError run once.
 */
package ru.drarerex.help.ui.regulations;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.About;

public class IRegulationsDialogFragment$$State extends MvpViewState<IRegulationsDialogFragment> implements IRegulationsDialogFragment {

    @Override
    public void openLinkInBrowser(String link) {
        OpenLinkInBrowserCommand openLinkInBrowserCommand = new OpenLinkInBrowserCommand(link);
        viewCommands.beforeApply(openLinkInBrowserCommand);

        // With no view attached, the command stays in the queue where beforeApply put it, so it is
        // applied once a view attaches.
        if (hasNotView()) return;

        for (IRegulationsDialogFragment view : views) {
            view.openLinkInBrowser(link);
        }

        // Under OneExecutionStateStrategy this removes the command after the views have received
        // it, so reattaching does not open the link again.
        viewCommands.afterApply(openLinkInBrowserCommand);
    }

    public class OpenLinkInBrowserCommand extends ViewCommand<IRegulationsDialogFragment> {

        public final String link;

        OpenLinkInBrowserCommand(String link) {
            super("openLinkInBrowser", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(IRegulationsDialogFragment mvpView) {
            mvpView.openLinkInBrowser(link);
        }

    }

    @Override
    public void showData(About data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) return;

        for (IRegulationsDialogFragment view : views) {
            view.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IRegulationsDialogFragment> {

        public final About data;

        ShowDataCommand(About data) {
            // AddToEndSingleStrategy replaces any earlier showData command in the queue, so only
            // the latest data is restored on reattach.
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IRegulationsDialogFragment mvpView) {
            mvpView.showData(data);
        }

    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (IRegulationsDialogFragment view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<IRegulationsDialogFragment> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IRegulationsDialogFragment mvpView) {
            mvpView.showError(message);
        }

    }

}
