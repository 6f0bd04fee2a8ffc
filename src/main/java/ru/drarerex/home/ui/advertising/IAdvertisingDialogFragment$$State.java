/*
 * Turns each call the advertising dialog's presenter makes on its view into a command object,
 * registers it with Moxy's view-command queue, and then forwards the call to every attached view.
 * Calls built with the one-execution strategy stay queued only until a view receives them. If a
 * view is attached, they are removed right after delivery; if none is, they wait and are replayed
 * once to the next view that attaches. showData uses add-to-end-single, so only the newest
 * creatives object is kept and replayed to each view that attaches later.
 */
package ru.drarerex.home.ui.advertising;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.OrdCreatives;

public class IAdvertisingDialogFragment$$State extends MvpViewState<IAdvertisingDialogFragment> implements IAdvertisingDialogFragment {

    @Override
    public void closeDialog() {
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
        // The command is queued before the view check so that a call made while no view is
        // attached is kept rather than lost.
        viewCommands.beforeApply(closeDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IAdvertisingDialogFragment vo : views) {
            vo.closeDialog();
        }

        // For one-execution commands this removes the command now that the attached views have run
        // it. The early return above skips this step, which is what keeps the command for replay.
        viewCommands.afterApply(closeDialogCommand);
    }

    public class CloseDialogCommand extends ViewCommand<IAdvertisingDialogFragment> {
        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAdvertisingDialogFragment mvpView) {
            mvpView.closeDialog();
        }
    }

    @Override
    public void openLink(String url) {
        OpenLinkCommand openLinkCommand = new OpenLinkCommand(url);
        viewCommands.beforeApply(openLinkCommand);

        if (hasNotView()) {
            return;
        }

        for (IAdvertisingDialogFragment vo : views) {
            vo.openLink(url);
        }

        viewCommands.afterApply(openLinkCommand);
    }

    public class OpenLinkCommand extends ViewCommand<IAdvertisingDialogFragment> {
        /**
         * The url is captured when openLink is called, so a replay opens that same link.
         */
        public final String input;

        OpenLinkCommand(String url) {
            super("openLink", OneExecutionStateStrategy.class);
            this.input = url;
        }

        @Override
        public void apply(IAdvertisingDialogFragment mvpView) {
            mvpView.openLink(input);
        }
    }

    @Override
    public void advUrlCopied() {
        AdvUrlCopiedCommand advUrlCopiedCommand = new AdvUrlCopiedCommand();
        viewCommands.beforeApply(advUrlCopiedCommand);

        if (hasNotView()) {
            return;
        }

        for (IAdvertisingDialogFragment vo : views) {
            vo.advUrlCopied();
        }

        viewCommands.afterApply(advUrlCopiedCommand);
    }

    public class AdvUrlCopiedCommand extends ViewCommand<IAdvertisingDialogFragment> {
        AdvUrlCopiedCommand() {
            super("advUrlCopied", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAdvertisingDialogFragment mvpView) {
            mvpView.advUrlCopied();
        }
    }

    @Override
    public void showData(OrdCreatives data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IAdvertisingDialogFragment vo : views) {
            vo.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IAdvertisingDialogFragment> {
        public final OrdCreatives data;

        ShowDataCommand(OrdCreatives data) {
            // Add-to-end-single drops any earlier ShowDataCommand from the queue, so a second
            // showData call replaces the first instead of both being replayed.
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IAdvertisingDialogFragment mvpView) {
            mvpView.showData(data);
        }
    }
}
