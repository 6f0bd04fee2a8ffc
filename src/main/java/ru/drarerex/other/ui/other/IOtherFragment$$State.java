/*
 * Moxy view-state proxy for IOtherFragment: the presenter calls these methods instead of the
 * fragment, and each call is wrapped in a command object that the state's command queue may keep
 * for replay. Every method follows the same order: build the command, let viewCommands.beforeApply
 * apply its strategy to the queue, return early when no view is attached, otherwise forward the
 * call to every attached view and finish with afterApply. The strategy named in each command
 * constructor decides what survives while the fragment is detached: skip commands are never
 * stored, add-to-end-single ones keep only the newest of their type, and one-execution ones wait
 * until delivered once.
 */
package ru.drarerex.other.ui.other;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CallCenterContact;
import ru.drarerex.core.model.network.Profile;

public class IOtherFragment$$State extends MvpViewState<IOtherFragment> implements IOtherFragment {

    @Override
    public void openAppMarket() {
        OpenAppMarketCommand openAppMarketCommand = new OpenAppMarketCommand();
        // beforeApply runs before the view check so that strategies which store commands still
        // record this one while no view is attached; SkipStrategy stores nothing, so a call made
        // with no view is simply lost.
        viewCommands.beforeApply(openAppMarketCommand);

        // With no attached view, the loop and afterApply are skipped, and any queued command is
        // left for MvpViewState to replay when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Delivers the call directly to every attached view rather than through the command's
        // apply method.
        for (IOtherFragment view : views) {
            view.openAppMarket();
        }

        // afterApply lets the strategy update the queue after delivery; for SkipStrategy it leaves
        // the queue untouched.
        viewCommands.afterApply(openAppMarketCommand);
    }

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // Example: if navigation is requested while the fragment is detached,
        // OneExecutionStateStrategy keeps the command queued so it runs once on the next attach.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.makeNavigationAction(action);
        }

        // For the one-execution strategy, afterApply removes the command once it has reached the
        // views, so a recreated fragment does not repeat the navigation.
        viewCommands.afterApply(makeNavigationActionCommand);
    }

    @Override
    public void showProfile(Profile profile) {
        ShowProfileCommand showProfileCommand = new ShowProfileCommand(profile);
        // AddToEndSingleStrategy drops any earlier ShowProfileCommand before queuing this one;
        // after showProfile(a) then showProfile(b) the queue holds only b, and a view that
        // attaches later is shown b alone.
        viewCommands.beforeApply(showProfileCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.showProfile(profile);
        }

        viewCommands.afterApply(showProfileCommand);
    }

    @Override
    public void openPhoneCall(String phone) {
        OpenPhoneCallCommand openPhoneCallCommand = new OpenPhoneCallCommand(phone);
        // Phone, email, chooser, logs, tutorial, market and message-app commands use SkipStrategy,
        // so each acts only on views attached at the moment of the call.
        viewCommands.beforeApply(openPhoneCallCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.openPhoneCall(phone);
        }

        viewCommands.afterApply(openPhoneCallCommand);
    }

    @Override
    public void openEmailSending(String email) {
        OpenEmailSendingCommand openEmailSendingCommand = new OpenEmailSendingCommand(email);
        viewCommands.beforeApply(openEmailSendingCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.openEmailSending(email);
        }

        viewCommands.afterApply(openEmailSendingCommand);
    }

    @Override
    public void openSupportChooser() {
        OpenSupportChooserCommand openSupportChooserCommand = new OpenSupportChooserCommand();
        viewCommands.beforeApply(openSupportChooserCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.openSupportChooser();
        }

        viewCommands.afterApply(openSupportChooserCommand);
    }

    @Override
    public void showCallCenterContacts(List<CallCenterContact> callCenterContacts) {
        ShowCallCenterContactsCommand showCallCenterContactsCommand = new ShowCallCenterContactsCommand(callCenterContacts);
        // The command keeps the list reference itself, so a later replay hands the view whatever
        // that list contains at replay time.
        viewCommands.beforeApply(showCallCenterContactsCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.showCallCenterContacts(callCenterContacts);
        }

        viewCommands.afterApply(showCallCenterContactsCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // Errors use SkipStrategy, so an error raised while the fragment is detached is never
        // shown and is not repeated after reattach.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showAppVersion(String versionName, int versionCode) {
        ShowAppVersionCommand showAppVersionCommand = new ShowAppVersionCommand(versionName, versionCode);
        // Both version values travel in one command; a newer showAppVersion call replaces the
        // queued one, so only the latest pair is replayed.
        viewCommands.beforeApply(showAppVersionCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.showAppVersion(versionName, versionCode);
        }

        viewCommands.afterApply(showAppVersionCommand);
    }

    @Override
    public void openLogsExport() {
        OpenLogsExportCommand openLogsExportCommand = new OpenLogsExportCommand();
        viewCommands.beforeApply(openLogsExportCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.openLogsExport();
        }

        viewCommands.afterApply(openLogsExportCommand);
    }

    @Override
    public void openTutorialChat() {
        OpenTutorialChatCommand openTutorialChatCommand = new OpenTutorialChatCommand();
        viewCommands.beforeApply(openTutorialChatCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.openTutorialChat();
        }

        viewCommands.afterApply(openTutorialChatCommand);
    }

    @Override
    public void openMessageApp(String url) {
        OpenMessageAppCommand openMessageAppCommand = new OpenMessageAppCommand(url);
        viewCommands.beforeApply(openMessageAppCommand);

        if (hasNotView()) {
            return;
        }

        for (IOtherFragment view : views) {
            view.openMessageApp(url);
        }

        viewCommands.afterApply(openMessageAppCommand);
    }

    /**
     * Each command class holds the arguments needed to replay its call; the string passed to super
     * is the command tag, and the class literal selects the queue strategy.
     */
    public class OpenAppMarketCommand extends ViewCommand<IOtherFragment> {
        /**
         * Constructors are package-private, so commands are created only from within this package,
         * in practice by the state methods above.
         */
        OpenAppMarketCommand() {
            super("openAppMarket", SkipStrategy.class);
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            // apply is what the queue calls when replaying a stored command on a newly attached
            // view.
            mvpView.openAppMarket();
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<IOtherFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // OneExecutionStateStrategy keeps this command queued until it has been applied once.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class ShowProfileCommand extends ViewCommand<IOtherFragment> {
        public final Profile profile;

        ShowProfileCommand(Profile profile) {
            // Under AddToEndSingleStrategy, at most one ShowProfileCommand sits in the queue at a
            // time.
            super("showProfile", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.showProfile(profile);
        }
    }

    public class OpenPhoneCallCommand extends ViewCommand<IOtherFragment> {
        public final String phone;

        OpenPhoneCallCommand(String phone) {
            super("openPhoneCall", SkipStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.openPhoneCall(phone);
        }
    }

    public class OpenEmailSendingCommand extends ViewCommand<IOtherFragment> {
        public final String email;

        OpenEmailSendingCommand(String email) {
            super("openEmailSending", SkipStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.openEmailSending(email);
        }
    }

    public class OpenSupportChooserCommand extends ViewCommand<IOtherFragment> {
        OpenSupportChooserCommand() {
            super("openSupportChooser", SkipStrategy.class);
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.openSupportChooser();
        }
    }

    public class ShowCallCenterContactsCommand extends ViewCommand<IOtherFragment> {
        public final List<CallCenterContact> callCenterContacts;

        ShowCallCenterContactsCommand(List<CallCenterContact> callCenterContacts) {
            super("showCallCenterContacts", AddToEndSingleStrategy.class);
            this.callCenterContacts = callCenterContacts;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.showCallCenterContacts(callCenterContacts);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IOtherFragment> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowAppVersionCommand extends ViewCommand<IOtherFragment> {
        public final String versionName;
        public final int versionCode;

        ShowAppVersionCommand(String versionName, int versionCode) {
            // Replay passes the stored name and code together, so a view never sees a name from
            // one call paired with a code from another.
            super("showAppVersion", AddToEndSingleStrategy.class);
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.showAppVersion(versionName, versionCode);
        }
    }

    public class OpenLogsExportCommand extends ViewCommand<IOtherFragment> {
        OpenLogsExportCommand() {
            super("openLogsExport", SkipStrategy.class);
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.openLogsExport();
        }
    }

    public class OpenTutorialChatCommand extends ViewCommand<IOtherFragment> {
        OpenTutorialChatCommand() {
            super("openTutorialChat", SkipStrategy.class);
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.openTutorialChat();
        }
    }

    public class OpenMessageAppCommand extends ViewCommand<IOtherFragment> {
        public final String url;

        OpenMessageAppCommand(String url) {
            super("openMessageApp", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IOtherFragment mvpView) {
            mvpView.openMessageApp(url);
        }
    }
}
