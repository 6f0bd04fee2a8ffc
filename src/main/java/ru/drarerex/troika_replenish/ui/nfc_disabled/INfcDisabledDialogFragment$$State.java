/*
 * Records and forwards the two commands a presenter sends to the NFC-disabled dialog view. Each
 * override wraps its call in a ViewCommand and hands it to viewCommands.beforeApply so the
 * strategy can queue it. It returns early when no view is attached; otherwise it calls every
 * attached view directly and then lets afterApply finish the strategy's bookkeeping. Both commands
 * use OneExecutionStateStrategy, so a call made while detached waits in the queue, is delivered to
 * the next attached view, and is then dropped.
 */
package ru.drarerex.troika_replenish.ui.nfc_disabled;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class INfcDisabledDialogFragment$$State extends MvpViewState<INfcDisabledDialogFragment>
        implements INfcDisabledDialogFragment {

    @Override
    public void openSetting() {
        OpenSettingCommand command = new OpenSettingCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves the one-shot command queued so it can be
        // replayed when a view attaches.
        if (hasNotView()) return;

        for (INfcDisabledDialogFragment iNfcDisabledDialogFragment : views) {
            iNfcDisabledDialogFragment.openSetting();
        }
        viewCommands.afterApply(command);
    }

    public class OpenSettingCommand extends ViewCommand<INfcDisabledDialogFragment> {

        OpenSettingCommand() {
            // The tag string names commands of this kind to the strategy, and apply is what
            // replays the call on a view that attaches later.
            super("openSetting", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(INfcDisabledDialogFragment mvpView) {
            mvpView.openSetting();
        }
    }

    @Override
    public void dismissDialog() {
        DismissDialogCommand command = new DismissDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (INfcDisabledDialogFragment iNfcDisabledDialogFragment : views) {
            iNfcDisabledDialogFragment.dismissDialog();
        }
        viewCommands.afterApply(command);
    }

    public class DismissDialogCommand extends ViewCommand<INfcDisabledDialogFragment> {

        DismissDialogCommand() {
            super("dismissDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(INfcDisabledDialogFragment mvpView) {
            mvpView.dismissDialog();
        }
    }
}
