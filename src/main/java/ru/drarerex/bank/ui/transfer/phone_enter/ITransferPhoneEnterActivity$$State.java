/*
 * Records and forwards the calls made to the phone-entry transfer screen, so they survive the view
 * being detached. Each override builds a command holding its arguments and queues it before
 * anything else. It then calls the same method on every attached view and finally lets the queue
 * run afterApply. Screen state such as the contact list, validity flags, bank and loading state
 * uses the replace-and-replay strategy. Permission prompts, the bank chooser, prefill, the
 * selected contact, success and session end are one-shot.
 */
package ru.drarerex.bank.ui.transfer.phone_enter;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.Bank;
import ru.drarerex.bank.model.ContactItem;
import ru.drarerex.bank.model.Payee;
import ru.drarerex.core.model.entity.CustomPermissionType;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * views and viewCommands are inherited and shared by every method here. When a view attaches, the
 * commands still in viewCommands are replayed onto it in queue order.
 */
public class ITransferPhoneEnterActivity$$State extends MvpViewState<ITransferPhoneEnterActivity> implements ITransferPhoneEnterActivity {
    @Override
    public void showPermissionStatus(boolean isGranted) {
        ShowPermissionStatusCommand command = new ShowPermissionStatusCommand(isGranted);
        // The call is queued before delivery so that a view attaching later still learns the
        // latest permission status.
        this.viewCommands.beforeApply(command);
        // With no view attached the method stops here. A replayable command then waits for the
        // next view, and afterApply is not run.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showPermissionStatus(isGranted);
            }

            // afterApply runs only after at least one view got the call. For a one-shot command
            // this is when it leaves the queue.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showContacts(List<ContactItem> items, ContactItem matchedContact, boolean isSearchByContacts) {
        // The list is stored by reference, not copied. If the caller changes it later, a replay
        // shows its contents at replay time.
        ShowContactsCommand command = new ShowContactsCommand(items, matchedContact, isSearchByContacts);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showContacts(items, matchedContact, isSearchByContacts);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPrefill(String phoneNumber, Bank bank) {
        // This is one-shot, so a reattached view does not get the same prefill a second time.
        ShowPrefillCommand command = new ShowPrefillCommand(phoneNumber, bank);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showPrefill(phoneNumber, bank);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openCustomPermission(CustomPermissionType type) {
        // A permission screen requested while detached opens on the next view to attach, then is
        // forgotten.
        OpenCustomPermissionCommand command = new OpenCustomPermissionCommand(type);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.openCustomPermission(type);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showNumberInputCorrectness(boolean isValid, boolean isPermissionGranted) {
        // Both flags travel in one command, so a replay restores them together, and a later call
        // replaces both at once.
        ShowNumberInputCorrectnessCommand command = new ShowNumberInputCorrectnessCommand(isValid, isPermissionGranted);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showNumberInputCorrectness(isValid, isPermissionGranted);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void requestPermission() {
        // There are no arguments. If queued while detached, the request fires on the next attached
        // view and is then removed, so reattaching does not repeat it.
        RequestPermissionCommand command = new RequestPermissionCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.requestPermission();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showBankInput(Bank bank) {
        // Only the latest bank replays. For showBankInput(A) then showBankInput(B), a reattached
        // view sees only B.
        ShowBankInputCommand command = new ShowBankInputCommand(bank);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showBankInput(bank);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openBankChooser(String phoneNumber) {
        // The phone number is captured at call time. The chooser opens once, on the first view
        // that receives the command.
        OpenBankChooserCommand command = new OpenBankChooserCommand(phoneNumber);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.openBankChooser(phoneNumber);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showActionAvailability(boolean isAvailable) {
        // A replayable flag: the last value wins, so a recreated view gets the current enabled
        // state of the action.
        ShowActionAvailabilityCommand command = new ShowActionAvailabilityCommand(isAvailable);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showActionAvailability(isAvailable);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showAccountInfoLoadingState(LoadingState loadingState) {
        // Only the most recent LoadingState is kept under this tag, so a view attached mid-load
        // gets the current state rather than the whole history.
        ShowAccountInfoLoadingStateCommand command = new ShowAccountInfoLoadingStateCommand(loadingState);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showAccountInfoLoadingState(loadingState);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSuccess(Payee payee) {
        // Success is one-shot, so a view recreated after the transfer does not get a second
        // success call with the same payee.
        ShowSuccessCommand command = new ShowSuccessCommand(payee);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showSuccess(payee);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSessionEnd() {
        // This takes no arguments. Like the other one-shot commands, it waits for a view if none
        // is attached and is then dropped.
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showSessionEnd();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showContactSelected(String phoneNumber) {
        // This uses a different tag from showContacts, so the selection event and the contact list
        // are queued independently.
        ShowContactSelectedCommand command = new ShowContactSelectedCommand(phoneNumber);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showContactSelected(phoneNumber);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showNumberCorrect(boolean isCorrect) {
        // The tag here differs from showNumberInputCorrectness, so neither command replaces the
        // other, and both are replayed on reattach.
        ShowNumberCorrectCommand command = new ShowNumberCorrectCommand(isCorrect);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferPhoneEnterActivity view = (ITransferPhoneEnterActivity)iterator.next();
                view.showNumberCorrect(isCorrect);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The strategy passed to super decides the replay rules. For this class the one-shot strategy
     * means the permission type is used once.
     */
    public class OpenCustomPermissionCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final CustomPermissionType type;

        OpenCustomPermissionCommand(CustomPermissionType type) {
            super("openCustomPermission", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.openCustomPermission(this.type);
        }
    }

    /**
     * The three values are kept together, so a replay reproduces the list, the matched contact and
     * the search mode as one update.
     */
    public class ShowContactsCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final List<ContactItem> items;
        public final ContactItem matchedContact;
        public final boolean isSearchByContacts;

        ShowContactsCommand(List<ContactItem> items, ContactItem matchedContact, boolean isSearchByContacts) {
            super("showContacts", AddToEndSingleStrategy.class);
            this.items = items;
            this.matchedContact = matchedContact;
            this.isSearchByContacts = isSearchByContacts;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showContacts(this.items, this.matchedContact, this.isSearchByContacts);
        }
    }

    /**
     * There are no fields. apply only triggers the request on the given view.
     */
    public class RequestPermissionCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        RequestPermissionCommand() {
            super("requestPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.requestPermission();
        }
    }

    /**
     * apply hands over the stored payee as it was at call time.
     */
    public class ShowSuccessCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final Payee payee;

        ShowSuccessCommand(Payee payee) {
            super("showSuccess", OneExecutionStateStrategy.class);
            this.payee = payee;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showSuccess(this.payee);
        }
    }

    /**
     * Under the single-per-tag strategy this command is replaced by each newer one with the same
     * tag, so only the last pair of flags is replayed.
     */
    public class ShowNumberInputCorrectnessCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final boolean isValid;
        public final boolean isPermissionGranted;

        ShowNumberInputCorrectnessCommand(boolean isValid, boolean isPermissionGranted) {
            super("showNumberInputCorrectness", AddToEndSingleStrategy.class);
            this.isValid = isValid;
            this.isPermissionGranted = isPermissionGranted;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showNumberInputCorrectness(this.isValid, this.isPermissionGranted);
        }
    }

    /**
     * The phone number field is final, so the value delivered is the one passed at call time.
     */
    public class OpenBankChooserCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final String phoneNumber;

        OpenBankChooserCommand(String phoneNumber) {
            super("openBankChooser", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.openBankChooser(this.phoneNumber);
        }
    }

    /**
     * This stays queued until a newer command with this tag arrives, which keeps the last loading
     * state available for any view that attaches.
     */
    public class ShowAccountInfoLoadingStateCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final LoadingState loadingState;

        ShowAccountInfoLoadingStateCommand(LoadingState loadingState) {
            super("showAccountInfoLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showAccountInfoLoadingState(this.loadingState);
        }
    }

    /**
     * Phone number and bank are delivered together in a single one-shot call. After the first
     * delivery neither is replayed.
     */
    public class ShowPrefillCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final String phoneNumber;
        public final Bank bank;

        ShowPrefillCommand(String phoneNumber, Bank bank) {
            super("showPrefill", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
            this.bank = bank;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showPrefill(this.phoneNumber, this.bank);
        }
    }

    /**
     * This is replayable state. Each newer call removes the older queued bank before adding its
     * own command.
     */
    public class ShowBankInputCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final Bank bank;

        ShowBankInputCommand(Bank bank) {
            super("showBankInput", AddToEndSingleStrategy.class);
            this.bank = bank;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showBankInput(this.bank);
        }
    }

    /**
     * The session end command is one-shot and carries no data. apply simply calls showSessionEnd
     * on the view.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showSessionEnd();
        }
    }

    /**
     * The status is replayable, so a view recreated after a permission result is given the last
     * known value.
     */
    public class ShowPermissionStatusCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final boolean isGranted;

        ShowPermissionStatusCommand(boolean isGranted) {
            super("showPermissionStatus", AddToEndSingleStrategy.class);
            this.isGranted = isGranted;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showPermissionStatus(this.isGranted);
        }
    }

    /**
     * Replaced on every new call and replayed on attach, this keeps the action's availability in
     * step with the last call.
     */
    public class ShowActionAvailabilityCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final boolean isAvailable;

        ShowActionAvailabilityCommand(boolean isAvailable) {
            super("showActionAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showActionAvailability(this.isAvailable);
        }
    }

    /**
     * This holds one flag under its own tag. That tag is separate from the two-flag correctness
     * command.
     */
    public class ShowNumberCorrectCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final boolean isCorrect;

        ShowNumberCorrectCommand(boolean isCorrect) {
            super("showNumberCorrect", AddToEndSingleStrategy.class);
            this.isCorrect = isCorrect;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showNumberCorrect(this.isCorrect);
        }
    }

    /**
     * This is one-shot, unlike the replayable contact list, so a selected contact reaches a view
     * once and is not re-applied on reattach.
     */
    public class ShowContactSelectedCommand extends ViewCommand<ITransferPhoneEnterActivity> {
        public final String phoneNumber;

        ShowContactSelectedCommand(String phoneNumber) {
            super("showContactSelected", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ITransferPhoneEnterActivity view) {
            view.showContactSelected(this.phoneNumber);
        }
    }
}
