/*
 * Queues and forwards each IMainActivity call from the presenter so that screen actions are not
 * lost while no activity is attached. Each interface method wraps its arguments in a ViewCommand
 * and passes it to viewCommands.beforeApply, which lets the command's strategy update the pending
 * queue. If no view is attached, the method stops there. Otherwise it calls the same method on
 * every attached view and lets afterApply finish the strategy. Every command except the navigation
 * bar one uses OneExecutionStateStrategy, so it runs once, either now or on the next attach.
 * showNavigation uses AddToEndSingleStrategy, which keeps its latest value for replay.
 */
package com.miletra.gorod.ui.main

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.SystemNavBarElementType

/**
 * The presenter calls this object in place of the activity. MvpViewState supplies views, the set
 * of attached IMainActivity instances, and viewCommands, the pending queue that is replayed into a
 * view when it attaches.
 */
class `IMainActivity$$State` : MvpViewState<IMainActivity>(), IMainActivity {

    /**
     * Carries no arguments, so apply only repeats the call on whichever view receives the command
     * from the queue.
     */
    inner class ShowLogoutConfirmationCommand : ViewCommand<IMainActivity>("showLogoutConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.showLogoutConfirmation()
        }
    }

    /**
     * The order matters. beforeApply must run before the view check, because when no view is
     * attached the early return leaves the command queued, and it fires once when a view attaches.
     * When a view is attached, the call goes straight to every view, and afterApply then drops the
     * command under the one-execution rule, so a reattached view does not see the dialog again.
     * For example, if this is called during activity recreation, views is empty, the command
     * waits, and the new activity shows it once.
     */
    override fun showLogoutConfirmation() {
        val command =
            ShowLogoutConfirmationCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, and that is what keeps the command pending for the next
        // view that attaches.
        if (hasNotView()) return

        // With several attached views, each one receives the call, yet the command is removed from
        // the queue only once afterwards.
        for (view in views) {
            view.showLogoutConfirmation()
        }

        // For a one-execution command this removes the queued entry added by beforeApply.
        viewCommands.afterApply(command)
    }


    inner class ShowOpenMarketConfirmationCommand : ViewCommand<IMainActivity>("showOpenMarketConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.showOpenMarketConfirmation()
        }
    }

    /**
     * Follows the same queue-then-deliver order as showLogoutConfirmation, so a confirmation
     * requested while detached appears once after attach.
     */
    override fun showOpenMarketConfirmation() {
        val command =
            ShowOpenMarketConfirmationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOpenMarketConfirmation()
        }

        viewCommands.afterApply(command)
    }


    inner class RequestNotificationsPermissionCommand : ViewCommand<IMainActivity>("requestNotificationsPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.requestNotificationsPermission()
        }
    }

    /**
     * If the presenter asks while no activity is attached, the permission request waits in the
     * queue and runs once on attach rather than being dropped.
     */
    override fun requestNotificationsPermission() {
        val command =
            RequestNotificationsPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.requestNotificationsPermission()
        }

        viewCommands.afterApply(command)
    }




    /**
     * One-execution commands are appended without removing earlier ones. Two calls made while
     * detached therefore replay as two separate openLivetex calls, not one.
     */
    inner class OpenLivetexCommand : ViewCommand<IMainActivity>("openLivetex", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openLivetex()
        }
    }

    /**
     * Delivers immediately to attached views; otherwise the call waits in the queue.
     */
    override fun openLivetex() {
        val command =
            OpenLivetexCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLivetex()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenAuthIntroCommand : ViewCommand<IMainActivity>("openAuthIntro", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openAuthIntro()
        }
    }

    /**
     * Same pattern as the other no-argument commands: the command is queued first, then delivered
     * and removed if a view is present.
     */
    override fun openAuthIntro() {
        val command =
            OpenAuthIntroCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openAuthIntro()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSignInCommand : ViewCommand<IMainActivity>("openSignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openSignIn()
        }
    }

    override fun openSignIn() {
        val command =
            OpenSignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the intro and screen references given at call time, and a deferred replay hands those
     * same objects to the view.
     */
    inner class OpenIntroCommand(val intro: IntroSplashScreen, val screen: IntroScreen) : ViewCommand<IMainActivity>("openIntro", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openIntro(intro, screen)
        }
    }

    /**
     * Both arguments travel together in one command, so a replay always pairs the intro with the
     * screen it was called with.
     */
    override fun openIntro(intro: IntroSplashScreen, screen: IntroScreen) {
        val command =
            OpenIntroCommand(intro, screen)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openIntro(intro, screen)
        }

        viewCommands.afterApply(command)
    }


    /**
     * rating is kept as the String it was passed in; nothing here parses or checks it before the
     * view receives it.
     */
    inner class OpenRatingFeedbackCommand(val rating: String, val rateApp: RateApp) : ViewCommand<IMainActivity>("openRatingFeedback", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openRatingFeedback(rating, rateApp)
        }
    }

    override fun openRatingFeedback(rating: String, rateApp: RateApp) {
        val command =
            OpenRatingFeedbackCommand(rating, rateApp)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openRatingFeedback(rating, rateApp)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Like the other no-argument navigation commands, it is removed right after delivery, so
     * returning to the activity later does not reopen the store.
     */
    inner class OpenGooglePlayCommand : ViewCommand<IMainActivity>("openGooglePlay", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openGooglePlay()
        }
    }

    override fun openGooglePlay() {
        val command =
            OpenGooglePlayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openGooglePlay()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The link is forwarded as given, with no validation at this layer; an empty or malformed
     * string reaches the view unchanged.
     */
    inner class OpenLinkInBrowserCommand(val link: String) : ViewCommand<IMainActivity>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openLinkInBrowser(link)
        }
    }

    override fun openLinkInBrowser(link: String) {
        val command =
            OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLinkInBrowser(link)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Each call creates its own command, so several notifications posted while detached are all
     * shown, in call order, after attach.
     */
    inner class ShowMicroNotificationCommand(val microNotification: MicroNotification) : ViewCommand<IMainActivity>("showMicroNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.showMicroNotification(microNotification)
        }
    }

    override fun showMicroNotification(microNotification: MicroNotification) {
        val command =
            ShowMicroNotificationCommand(microNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMicroNotification(microNotification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy makes beforeApply remove any earlier queued command of this class
     * before appending this one, and afterApply leaves the command queued. A view that attaches
     * therefore receives exactly the latest SystemNavBar. For example, showNavigation(a) followed
     * by showNavigation(b) while detached replays only b.
     */
    inner class ShowNavigationCommand(val navBar: SystemNavBar) : ViewCommand<IMainActivity>("showNavigation", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.showNavigation(navBar)
        }
    }

    /**
     * Unlike the other methods, the command stays queued after the views receive it, so the bar is
     * set again on every later attach, such as after the activity is recreated.
     */
    override fun showNavigation(navBar: SystemNavBar) {
        val command =
            ShowNavigationCommand(navBar)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNavigation(navBar)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the Fragment instance until the command is applied, so a deferred push uses that same
     * instance rather than a new one.
     */
    inner class PushFragmentCommand(val fragment: Fragment) : ViewCommand<IMainActivity>("pushFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.pushFragment(fragment)
        }
    }

    override fun pushFragment(fragment: Fragment) {
        val command =
            PushFragmentCommand(fragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.pushFragment(fragment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The dialog fragment reference is held by the command until delivery, then the command is
     * removed under one-execution.
     */
    inner class PushDialogFragmentCommand(val dialogFragment: DialogFragment) : ViewCommand<IMainActivity>("pushDialogFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.pushDialogFragment(dialogFragment)
        }
    }

    override fun pushDialogFragment(dialogFragment: DialogFragment) {
        val command =
            PushDialogFragmentCommand(dialogFragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.pushDialogFragment(dialogFragment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tab switches are one-execution, so a switch requested while detached happens once when a
     * view attaches and is not repeated on later attaches.
     */
    inner class SwitchTabToHomeCommand : ViewCommand<IMainActivity>("switchTabToHome", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.switchTabToHome()
        }
    }

    override fun switchTabToHome() {
        val command =
            SwitchTabToHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.switchTabToHome()
        }

        viewCommands.afterApply(command)
    }

    /**
     * targetScreen is captured with the command and handed unchanged to the view on delivery or
     * replay.
     */
    inner class SwitchTabToBonusPlusCommand(val targetScreen: BonusPlusHeaderType) : ViewCommand<IMainActivity>("switchTabToBonusPlus", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.switchTabToBonusPlus(targetScreen)
        }
    }

    override fun switchTabToBonusPlus(targetScreen: BonusPlusHeaderType) {
        val command =
            SwitchTabToBonusPlusCommand(targetScreen)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.switchTabToBonusPlus(targetScreen)
        }

        viewCommands.afterApply(command)
    }

    inner class SwitchTabToScannerCommand : ViewCommand<IMainActivity>("switchTabToScanner", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.switchTabToScanner()
        }
    }

    override fun switchTabToScanner() {
        val command =
            SwitchTabToScannerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.switchTabToScanner()
        }

        viewCommands.afterApply(command)
    }

    inner class SwitchTabToGoodsCommand : ViewCommand<IMainActivity>("switchTabToGoods", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.switchTabToGoods()
        }
    }

    override fun switchTabToGoods() {
        val command =
            SwitchTabToGoodsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.switchTabToGoods()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both fields are nullable and stored exactly as passed, including null. The null defaults
     * come from the IMainActivity declaration, not from this class.
     */
    inner class SwitchTabToChatCommand(val chatId: String?, val productId: Long?) : ViewCommand<IMainActivity>("switchTabToChat", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.switchTabToChat(chatId, productId)
        }
    }

    override fun switchTabToChat(chatId: String?, productId: Long?) {
        val command =
            SwitchTabToChatCommand(chatId, productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.switchTabToChat(chatId, productId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The showcase id is passed through untouched; no range check is made here.
     */
    inner class SwitchTabToShowCaseCommand(val id: Long) : ViewCommand<IMainActivity>("switchTabToShowCase", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.switchTabToShowCase(id)
        }
    }

    override fun switchTabToShowCase(id: Long) {
        val command =
            SwitchTabToShowCaseCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.switchTabToShowCase(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the SystemNavBarElementType so a deferred replay switches to the same tab that was
     * requested.
     */
    inner class SwitchTabToCommand(val type: SystemNavBarElementType) : ViewCommand<IMainActivity>("switchTabTo", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.switchTabTo(type)
        }
    }

    override fun switchTabTo(type: SystemNavBarElementType) {
        val command =
            SwitchTabToCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.switchTabTo(type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued back actions are not merged. Two performBack calls made while detached replay as two
     * back steps, in order.
     */
    inner class PerformBackCommand : ViewCommand<IMainActivity>("performBack", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.performBack()
        }
    }

    override fun performBack() {
        val command =
            PerformBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.performBack()
        }

        viewCommands.afterApply(command)
    }

    /**
     * to may be null, and null is stored and forwarded as is, so the view decides what clearing
     * with no target class means.
     */
    inner class ClearToCommand(val to: Class<*>?) : ViewCommand<IMainActivity>("clearTo", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.clearTo(to)
        }
    }

    /**
     * Uses the same deliver-or-queue order as the other one-execution commands.
     */
    override fun clearTo(to: Class<*>?) {
        val command =
            ClearToCommand(to)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.clearTo(to)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenNfcCommand : ViewCommand<IMainActivity>("openNfc", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openNfc()
        }
    }

    override fun openNfc() {
        val command =
            OpenNfcCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openNfc()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenTroikaConfirmationCommand : ViewCommand<IMainActivity>("openTroikaConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openTroikaConfirmation()
        }
    }

    override fun openTroikaConfirmation() {
        val command =
            OpenTroikaConfirmationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTroikaConfirmation()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSimPromoCommand : ViewCommand<IMainActivity>("openSimPromo", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openSimPromo()
        }
    }

    override fun openSimPromo() {
        val command =
            OpenSimPromoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSimPromo()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSimCommand : ViewCommand<IMainActivity>("openSim", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openSim()
        }
    }

    override fun openSim() {
        val command =
            OpenSimCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSim()
        }

        viewCommands.afterApply(command)
    }

    /**
     * trainingId is captured with the command and reaches the view unchanged, whether the call is
     * delivered now or replayed.
     */
    inner class OpenTrainingCommand(val trainingId: Long) : ViewCommand<IMainActivity>("openTraining", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openTraining(trainingId)
        }
    }

    override fun openTraining(trainingId: Long) {
        val command =
            OpenTrainingCommand(trainingId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTraining(trainingId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same shape as OpenTrainingCommand, with pollId forwarded as given.
     */
    inner class OpenPollCommand(val pollId: Long) : ViewCommand<IMainActivity>("openPoll", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openPoll(pollId)
        }
    }

    override fun openPoll(pollId: Long) {
        val command =
            OpenPollCommand(pollId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPoll(pollId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * videoId is stored with the command and forwarded unchanged on delivery or replay.
     */
    inner class OpenVideoCommand(val videoId: Long) : ViewCommand<IMainActivity>("openVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openVideo(videoId)
        }
    }

    override fun openVideo(videoId: Long) {
        val command =
            OpenVideoCommand(videoId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openVideo(videoId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The id is passed straight to openWebService on the view.
     */
    inner class OpenWebServiceCommand(val id: Long) : ViewCommand<IMainActivity>("openWebService", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openWebService(id)
        }
    }

    override fun openWebService(id: Long) {
        val command =
            OpenWebServiceCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openWebService(id)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenFeedBackCommand : ViewCommand<IMainActivity>("openFeedBack", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openFeedBack()
        }
    }

    override fun openFeedBack() {
        val command =
            OpenFeedBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openFeedBack()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Handles the Long overload of openRegulations.
     */
    inner class OpenRegulationsCommand(val objectId: Long) : ViewCommand<IMainActivity>("openRegulations", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openRegulations(objectId)
        }
    }

    override fun openRegulations(objectId: Long) {
        val command =
            OpenRegulationsCommand(objectId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openRegulations(objectId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the openRegulations tag with OpenRegulationsCommand but is a separate class, so the
     * String overload keeps its own typed argument. The one-execution strategy adds and removes
     * commands by instance and ignores tags, so the shared tag has no effect on queuing here.
     */
    inner class OpenRegulations1Command(val symName: String) : ViewCommand<IMainActivity>("openRegulations", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openRegulations(symName)
        }
    }

    /**
     * Kotlin resolves this override by parameter type, and it builds OpenRegulations1Command, not
     * OpenRegulationsCommand.
     */
    override fun openRegulations(symName: String) {
        val command =
            OpenRegulations1Command(symName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openRegulations(symName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * depth is forwarded unchanged; zero or negative values are not checked at this layer.
     */
    inner class PopFragmentCommand(val depth: Int) : ViewCommand<IMainActivity>("popFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.popFragment(depth)
        }
    }

    override fun popFragment(depth: Int) {
        val command =
            PopFragmentCommand(depth)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.popFragment(depth)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the stories list reference together with the id, so a replay gives the view the same
     * list object.
     */
    inner class OpenStoriesCommand(val stories: List<HomeStory>, val id: Long) : ViewCommand<IMainActivity>("openStories", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openStories(stories, id)
        }
    }

    override fun openStories(stories: List<HomeStory>, id: Long) {
        val command =
            OpenStoriesCommand(stories, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openStories(stories, id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call queues its own command. Repeated calls while detached would show the update dialog
     * once per call after attach.
     */
    inner class ShowUpdateDialogCommand : ViewCommand<IMainActivity>("showUpdateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.showUpdateDialog()
        }
    }

    override fun showUpdateDialog() {
        val command =
            ShowUpdateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUpdateDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * data is the only argument; it is stored and forwarded like the intro in OpenIntroCommand,
     * without a screen.
     */
    inner class OpenModalIntroCommand(val data: IntroSplashScreen) : ViewCommand<IMainActivity>("openModalIntro", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IMainActivity) {
            activity.openModalIntro(data)
        }
    }

    override fun openModalIntro(data: IntroSplashScreen) {
        val command =
            OpenModalIntroCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openModalIntro(data)
        }

        viewCommands.afterApply(command)
    }
}
