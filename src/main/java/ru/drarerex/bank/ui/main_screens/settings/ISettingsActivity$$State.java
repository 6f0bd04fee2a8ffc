/*
 * Acts as the Moxy view state for the settings screen: each of its six methods wraps its arguments
 * in a command, queues it in viewCommands, and forwards the call to every attached view when one
 * exists. initView is the only command kept for replay under AddToEndSingleStrategy, so a view
 * that attaches later is rebuilt with the latest account type and settings. The other five use
 * OneExecutionStateStrategy: each is delivered once and then removed, or held until a view appears
 * if none is attached.
 */
package ru.drarerex.bank.ui.main_screens.settings;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.AvailableSettings;
import ru.drarerex.bank.model.BankAccountsType;

public class ISettingsActivity$$State extends MvpViewState<ISettingsActivity> implements ISettingsActivity {
    public class InitViewCommand extends ViewCommand<ISettingsActivity> {
        public final List<? extends AvailableSettings> availableSettings;
        public final BankAccountsType type;

        /**
         * Parameters come in as type then list, matching initView, and are stored as given,
         * without copying.
         */
        InitViewCommand(BankAccountsType bankAccountsType, List<? extends AvailableSettings> list) {
            // AddToEndSingleStrategy keeps only the last initView, so a reattached settings view
            // is rebuilt from the latest type and settings list.
            super("initView", AddToEndSingleStrategy.class);
            this.type = bankAccountsType;
            this.availableSettings = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ISettingsActivity iSettingsActivity) {
            iSettingsActivity.initView(this.type, this.availableSettings);
        }
    }

    public class OpenChangePinCodeCommand extends ViewCommand<ISettingsActivity> {
        OpenChangePinCodeCommand() {
            // Opening the PIN change screen runs once, and OneExecutionStateStrategy drops the
            // command after it reaches a view.
            super("openChangePinCode", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ISettingsActivity iSettingsActivity) {
            iSettingsActivity.openChangePinCode();
        }
    }

    public class OpenChatCommand extends ViewCommand<ISettingsActivity> {
        OpenChatCommand() {
            // The same one-shot rule applies to opening the chat.
            super("openChat", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ISettingsActivity iSettingsActivity) {
            iSettingsActivity.openChat();
        }
    }

    public class OpenRequisitesCommand extends ViewCommand<ISettingsActivity> {
        public final String id;
        public final BankAccountsType type;

        OpenRequisitesCommand(String id, BankAccountsType bankAccountsType) {
            // The id and type travel together in one command, which is dropped after it has been
            // delivered to a view.
            super("openRequisites", OneExecutionStateStrategy.class);
            this.id = id;
            this.type = bankAccountsType;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ISettingsActivity iSettingsActivity) {
            iSettingsActivity.openRequisites(this.id, this.type);
        }
    }

    public class ShowDialogCommand extends ViewCommand<ISettingsActivity> {
        public final DialogFragment dialogFragment;

        ShowDialogCommand(DialogFragment dialogFragment) {
            // Holds the DialogFragment instance, which the queue references until the command is
            // applied once and removed.
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ISettingsActivity iSettingsActivity) {
            iSettingsActivity.showDialog(this.dialogFragment);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ISettingsActivity> {
        ShowSessionEndCommand() {
            // A session end is delivered once; if no view is attached it waits for the next one.
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ISettingsActivity iSettingsActivity) {
            iSettingsActivity.showSessionEnd();
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.settings.ISettingsActivity
    public void initView(BankAccountsType bankAccountsType, List<? extends AvailableSettings> list) {
        InitViewCommand initViewCommand = new InitViewCommand(bankAccountsType, list);
        // beforeApply queues the command first and, for this tag, removes any older initView still
        // in the queue.
        this.viewCommands.beforeApply(initViewCommand);
        // Without a view the method returns after queueing, so navigation commands such as
        // openChat run on the next attach instead of being lost.
        if (!hasNotView()) {
            for (ISettingsActivity iSettingsActivity : this.views) {
                iSettingsActivity.initView(bankAccountsType, list);
            }
            // afterApply keeps initView queued for future views.
            this.viewCommands.afterApply(initViewCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.settings.ISettingsActivity
    public void openChangePinCode() {
        OpenChangePinCodeCommand openChangePinCodeCommand = new OpenChangePinCodeCommand();
        this.viewCommands.beforeApply(openChangePinCodeCommand);
        if (!hasNotView()) {
            for (ISettingsActivity iSettingsActivity : this.views) {
                iSettingsActivity.openChangePinCode();
            }
            // After delivery the PIN command leaves the queue, so opening the screen again needs
            // another call.
            this.viewCommands.afterApply(openChangePinCodeCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.settings.ISettingsActivity
    public void openChat() {
        OpenChatCommand openChatCommand = new OpenChatCommand();
        this.viewCommands.beforeApply(openChatCommand);
        if (!hasNotView()) {
            for (ISettingsActivity iSettingsActivity : this.views) {
                iSettingsActivity.openChat();
            }
            this.viewCommands.afterApply(openChatCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.settings.ISettingsActivity
    public void openRequisites(String id, BankAccountsType bankAccountsType) {
        OpenRequisitesCommand openRequisitesCommand = new OpenRequisitesCommand(id, bankAccountsType);
        this.viewCommands.beforeApply(openRequisitesCommand);
        if (!hasNotView()) {
            for (ISettingsActivity iSettingsActivity : this.views) {
                iSettingsActivity.openRequisites(id, bankAccountsType);
            }
            // Each call makes its own command, so two openRequisites calls made while no view is
            // attached both stay queued and both run on attach.
            this.viewCommands.afterApply(openRequisitesCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.main_screens.settings.ISettingsActivity
    public void showDialog(DialogFragment dialogFragment) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        this.viewCommands.beforeApply(showDialogCommand);
        if (!hasNotView()) {
            for (ISettingsActivity iSettingsActivity : this.views) {
                iSettingsActivity.showDialog(dialogFragment);
            }
            this.viewCommands.afterApply(showDialogCommand);
        }
    }

    @Override // ru.drarerex.bank.ui.base.BankMvpView
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (!hasNotView()) {
            for (ISettingsActivity iSettingsActivity : this.views) {
                iSettingsActivity.showSessionEnd();
            }
            this.viewCommands.afterApply(showSessionEndCommand);
        }
    }
}
