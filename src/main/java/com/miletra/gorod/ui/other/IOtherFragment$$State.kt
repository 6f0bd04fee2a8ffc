/*
 * Records every IOtherFragment call in Moxy's view state, so that screen commands survive the view
 * detaching and reattaching. Each override wraps its arguments in a matching inner ViewCommand and
 * lets viewCommands apply that command's strategy to the queue. If a view is attached, it then
 * calls the same method on every attached view and reports the command as applied. The queue is
 * the shared state: the strategy class each command names decides whether the call is kept,
 * replaced, replayed once or dropped, and a stored command reaches a newly attached view through
 * its apply method.
 */
package com.miletra.gorod.ui.other

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.core.model.network.CallCenterContactDeniedModal
import ru.drarerex.core.model.network.Profile

/**
 * Implements IOtherFragment itself, so a presenter can call view methods on this object whether or
 * not a fragment is attached at that moment.
 */
class `IOtherFragment$$State` : MvpViewState<IOtherFragment>(), IOtherFragment {

    /**
     * beforeApply must run before the hasNotView check so the command is queued even with no view
     * attached. If showAppVersion("1.0", 1) and then showAppVersion("1.1", 2) arrive while
     * detached, AddToEndSingle keeps only the second, so the reattached view gets "1.1"/2 once.
     */
    override fun showAppVersion(versionName: String, versionCode: Int) {
        val command = ShowAppVersionCommand(versionName, versionCode)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and no view method runs; what survives is whatever the
        // strategy already did to the queue in beforeApply.
        if (hasNotView()) return
        for (value in views) {
            value.showAppVersion(versionName, versionCode)
        }
        // Lets the strategy finish with the queue after delivery; for AddToEndSingle the command
        // stays stored for replay to later views.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments captured at call time; apply replays them unchanged when Moxy restores
     * the queue to a new view.
     */
    inner class ShowAppVersionCommand(val versionName: String, val versionCode: Int) :
        ViewCommand<IOtherFragment>("showAppVersion", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.showAppVersion(versionName, versionCode)
        }
    }

    /**
     * Same pattern as showAppVersion: only the most recent profile stays queued, so a reattached
     * view shows the latest one, not every past one.
     */
    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.showProfile(profile)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<IOtherFragment>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.showProfile(profile)
        }
    }

    /**
     * The latest list replaces any earlier one in the queue; an empty list is stored and replayed
     * like any other.
     */
    override fun showCallCenterContacts(contacts: List<CallCenterContact>) {
        val command = ShowCallCenterContactsCommand(contacts)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.showCallCenterContacts(contacts)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCallCenterContactsCommand(val contacts: List<CallCenterContact>) :
        ViewCommand<IOtherFragment>("showCallCenterContacts", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.showCallCenterContacts(contacts)
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so an error raised while no view is attached is
     * lost, not shown later; a null message is passed to views as is.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        // For Skip commands this return means the call has no effect at all.
        if (hasNotView()) return
        for (value in views) {
            value.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IOtherFragment>("showError", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.showError(message)
        }
    }

    /**
     * Skip, like showError: the modal is shown only to views attached right now and is never
     * replayed.
     */
    override fun showContactDenied(modal: CallCenterContactDeniedModal) {
        val command = ShowContactDeniedCommand(modal)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.showContactDenied(modal)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContactDeniedCommand(val modal: CallCenterContactDeniedModal) :
        ViewCommand<IOtherFragment>("showContactDenied", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.showContactDenied(modal)
        }
    }

    /**
     * Skip: a confirmation requested while detached is not shown on reattach, and a rotation never
     * shows it twice.
     */
    override fun showExitConfirmation() {
        val command = ShowExitConfirmationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.showExitConfirmation()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowExitConfirmationCommand :
        ViewCommand<IOtherFragment>("showExitConfirmation", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.showExitConfirmation()
        }
    }

    /**
     * The fragment instance goes straight to each attached view; because the command is Skip, the
     * queue does not keep it.
     */
    override fun openPromoCodes(promoCodeFragment: Fragment) {
        val command = OpenPromoCodesCommand(promoCodeFragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openPromoCodes(promoCodeFragment)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPromoCodesCommand(val promoCodeFragment: Fragment) :
        ViewCommand<IOtherFragment>("openPromoCodes", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openPromoCodes(promoCodeFragment)
        }
    }

    /**
     * This and the navigation calls down to openChat use Skip, so each one acts only on views
     * attached at call time and never reruns on reattach.
     */
    override fun openSettings() {
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openSettings()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSettingsCommand :
        ViewCommand<IOtherFragment>("openSettings", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openSettings()
        }
    }

    override fun openRules() {
        val command = OpenRulesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openRules()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenRulesCommand :
        ViewCommand<IOtherFragment>("openRules", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openRules()
        }
    }

    override fun openAnswers() {
        val command = OpenAnswersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openAnswers()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenAnswersCommand :
        ViewCommand<IOtherFragment>("openAnswers", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openAnswers()
        }
    }

    override fun openAppMarket() {
        val command = OpenAppMarketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openAppMarket()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenAppMarketCommand :
        ViewCommand<IOtherFragment>("openAppMarket", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openAppMarket()
        }
    }

    override fun openNotifications() {
        val command = OpenNotificationsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openNotifications()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenNotificationsCommand :
        ViewCommand<IOtherFragment>("openNotifications", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openNotifications()
        }
    }

    override fun openOperationsHistory() {
        val command = OpenOperationsHistoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openOperationsHistory()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenOperationsHistoryCommand :
        ViewCommand<IOtherFragment>("openOperationsHistory", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openOperationsHistory()
        }
    }

    override fun openTutorialChat() {
        val command = OpenTutorialChatCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openTutorialChat()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenTutorialChatCommand :
        ViewCommand<IOtherFragment>("openTutorialChat", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openTutorialChat()
        }
    }

    /**
     * OneExecutionStateStrategy queues the command and drops it after its first delivery. A call
     * made while detached therefore runs once when a view attaches, and a later reattach does not
     * open the splash again.
     */
    override fun openSplash() {
        val command = OpenSplashCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openSplash()
        }
        // For OneExecution this is the step that removes the command from the queue once it has
        // reached the views.
        viewCommands.afterApply(command)
    }

    inner class OpenSplashCommand :
        ViewCommand<IOtherFragment>("openSplash", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openSplash()
        }
    }

    /**
     * Skip; the address string passes through unchanged, and nothing is sent if no view is
     * attached.
     */
    override fun openEmailSending(email: String) {
        val command = OpenEmailSendingCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openEmailSending(email)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenEmailSendingCommand(val email: String) :
        ViewCommand<IOtherFragment>("openEmailSending", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openEmailSending(email)
        }
    }

    override fun openChat() {
        val command = OpenChatCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openChat()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenChatCommand :
        ViewCommand<IOtherFragment>("openChat", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openChat()
        }
    }

    /**
     * Skip; the phone string passes through unchanged and is delivered only to views attached now.
     */
    override fun openPhoneCall(phone: String) {
        val command = OpenPhoneCallCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openPhoneCall(phone)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPhoneCallCommand(val phone: String) :
        ViewCommand<IOtherFragment>("openPhoneCall", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openPhoneCall(phone)
        }
    }

    /**
     * Skip; the url is forwarded as given, with no replay after reattach.
     */
    override fun openWhatsApp(url: String) {
        val command = OpenWhatsAppCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openWhatsApp(url)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenWhatsAppCommand(val url: String) :
        ViewCommand<IOtherFragment>("openWhatsApp", SkipStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openWhatsApp(url)
        }
    }

    /**
     * Same one-shot rule as openSplash: it waits for a view if none is attached, then runs once.
     */
    override fun openIntroduction() {
        val command = OpenIntroductionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (value in views) {
            value.openIntroduction()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, which makes this command one-shot as described for
     * openSplash.
     */
    inner class OpenIntroductionCommand :
        ViewCommand<IOtherFragment>("openIntroduction", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: IOtherFragment) {
            fragment.openIntroduction()
        }
    }

}
