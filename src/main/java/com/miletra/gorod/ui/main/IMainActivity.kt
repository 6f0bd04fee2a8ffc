/*
 * Declares the actions the presenter can ask of the main activity screen. Each method is marked
 * @OneExecution, so its call reaches an attached view at once or a later-attached one a single
 * time. The exception is showNavigation, which has no strategy annotation; the state class gives
 * it AddToEndSingleStrategy, so its latest bar is replayed on every attach.
 */
package com.miletra.gorod.ui.main

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.SystemNavBarElementType

/**
 * Extending MvpView lets the state class implement this interface and stand in for the activity.
 */
interface IMainActivity : MvpView {
    @OneExecution fun showLogoutConfirmation()
    @OneExecution fun showOpenMarketConfirmation()
    @OneExecution fun requestNotificationsPermission()
    @OneExecution fun openLivetex()
    @OneExecution fun openAuthIntro()
    @OneExecution fun openSignIn()
    @OneExecution fun openIntro(intro: IntroSplashScreen, screen: IntroScreen)
    @OneExecution fun openRatingFeedback(rating: String, rateApp: RateApp)
    @OneExecution fun openGooglePlay()
    @OneExecution fun openLinkInBrowser(link: String)

    @OneExecution fun showMicroNotification(microNotification: MicroNotification)

    /**
     * Having no annotation is what makes the state class keep the newest bar queued for every
     * attach instead of dropping it after one delivery.
     */
    fun showNavigation(navBar: SystemNavBar)

    @OneExecution fun pushFragment(fragment: Fragment)
    @OneExecution fun pushDialogFragment(dialogFragment: DialogFragment)
    @OneExecution fun switchTabToHome()
    @OneExecution fun switchTabToBonusPlus(targetScreen: BonusPlusHeaderType)
    @OneExecution fun switchTabToScanner()
    @OneExecution fun switchTabToGoods()
    /**
     * Both defaults are null, so callers can open the chat tab with neither a chat nor a product.
     * Overriding implementations inherit these defaults and cannot redeclare them.
     */
    @OneExecution fun switchTabToChat(chatId: String? = null, productId: Long? = null)
    @OneExecution fun switchTabToShowCase(id: Long)
    @OneExecution fun switchTabTo(type: SystemNavBarElementType)


    @OneExecution fun performBack()
    /**
     * The default null lets callers clear without naming a target class.
     */
    @OneExecution fun clearTo(to: Class<*>? = null)
    @OneExecution fun openNfc()
    @OneExecution fun openTroikaConfirmation()
    @OneExecution fun openSimPromo()
    @OneExecution fun openSim()
    @OneExecution fun openTraining(trainingId: Long)
    @OneExecution fun openPoll(pollId: Long)
    @OneExecution fun openVideo(videoId: Long)
    @OneExecution fun openWebService(id: Long)
    @OneExecution fun openFeedBack()
    /**
     * The two openRegulations overloads differ only by parameter type, Long versus String.
     */
    @OneExecution fun openRegulations(objectId: Long)
    @OneExecution fun openRegulations(symName: String)
    @OneExecution fun popFragment(depth: Int)

    @OneExecution fun openStories(stories: List<HomeStory>, id: Long)

    @OneExecution fun showUpdateDialog()

    @OneExecution fun openModalIntro(data: IntroSplashScreen)
}
