/*
 * Sits between the custom permission dialog presenter and its views. Each call is kept as a
 * command in Moxy's queue, passed to each attached view, and replayed to views that attach later
 * according to its strategy. Showing data keeps only the latest payload. Opening a link and
 * exiting are one-shot commands that leave the queue once delivered.
 */
package ru.drarerex.help.ui.custom_permission;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.CustomPermissionType;
import ru.drarerex.core.model.network.About;

public class ICustomPermissionDialogFragment$$State extends MvpViewState<ICustomPermissionDialogFragment> implements ICustomPermissionDialogFragment {

    @Override
    public void showData(About privacy) {
        ShowDataCommand showDataCommand = new ShowDataCommand(privacy);
        // Queued before the view check. AddToEndSingleStrategy replaces any earlier showData
        // command, so a reattached dialog receives only the newest data.
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) return;

        for (ICustomPermissionDialogFragment view : views) {
            view.showData(privacy);
        }

        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void openLinkInBrowser(String link) {
        OpenLinkInBrowserCommand openLinkInBrowserCommand = new OpenLinkInBrowserCommand(link);
        viewCommands.beforeApply(openLinkInBrowserCommand);

        if (hasNotView()) return;

        for (ICustomPermissionDialogFragment view : views) {
            view.openLinkInBrowser(link);
        }

        // Removes this one-shot command after delivery. With no view attached this step is
        // skipped, so the link opens on the next attach.
        viewCommands.afterApply(openLinkInBrowserCommand);
    }

    @Override
    public void exit(boolean result, CustomPermissionType customPermissionType) {
        ExitCommand exitCommand = new ExitCommand(result, customPermissionType);
        viewCommands.beforeApply(exitCommand);

        if (hasNotView()) return;

        for (ICustomPermissionDialogFragment view : views) {
            view.exit(result, customPermissionType);
        }

        viewCommands.afterApply(exitCommand);
    }

    public class ShowDataCommand extends ViewCommand<ICustomPermissionDialogFragment> {
        public final About data;

        ShowDataCommand(About data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ICustomPermissionDialogFragment mvpView) {
            mvpView.showData(data);
        }
    }

    public class OpenLinkInBrowserCommand extends ViewCommand<ICustomPermissionDialogFragment> {
        public final String url;

        OpenLinkInBrowserCommand(String url) {
            super("openLinkInBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ICustomPermissionDialogFragment mvpView) {
            mvpView.openLinkInBrowser(url);
        }
    }

    /**
     * Carries the dialog's result and permission type. As a one-shot command, it is not replayed
     * after it has been delivered, so a recreated dialog does not exit twice.
     */
    public class ExitCommand extends ViewCommand<ICustomPermissionDialogFragment> {
        public final boolean success;
        public final CustomPermissionType type;

        ExitCommand(boolean success, CustomPermissionType type) {
            super("exit", OneExecutionStateStrategy.class);
            this.success = success;
            this.type = type;
        }

        @Override
        public void apply(ICustomPermissionDialogFragment mvpView) {
            mvpView.exit(success, type);
        }
    }
}
