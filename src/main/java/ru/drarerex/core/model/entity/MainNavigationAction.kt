/*
 * Defines the closed set of navigation commands, from fragment back-stack operations to opening
 * particular screens, dialogs and flows. Commands without input are singleton data objects, while
 * commands needing input carry it as data-class properties, so two commands with equal payloads
 * compare equal.
 */
package ru.drarerex.core.model.entity

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.MicroNotification

/**
 * Being sealed, all subclasses are declared here, so a when over this type can be exhaustive
 * without an else branch.
 */
sealed class MainNavigationAction {

    data class PushFragment(val fragment: Fragment) : MainNavigationAction()
    data class PopFragment(val depth: Int) : MainNavigationAction()
    data object PerformBack : MainNavigationAction()
    /**
     * The target class defaults to null, so ClearTo() can be built without naming a destination.
     */
    data class ClearTo(val to: Class<*>? = null) : MainNavigationAction()
    data class ShowMicroNotification(val microNotification: MicroNotification) :
        MainNavigationAction()

    data object OpenServices : MainNavigationAction()
    data class OpenOffers(val showKeyboard: Boolean = false) : MainNavigationAction()
    data object OpenGoods : MainNavigationAction()
    data object OpenBonusPlus : MainNavigationAction()
    data object OpenCallCenter : MainNavigationAction()
    data object OpenFeedBack : MainNavigationAction()
    data class OpenIntro(val screen: IntroScreen) : MainNavigationAction()
    data class OpenAdvertisingDialog(val id: Long) : MainNavigationAction()
    data class OpenStories(val stories: List<HomeStory>, val id: Long) : MainNavigationAction()
    data class OpenVideo(val videoId: Long) : MainNavigationAction()
    data object OpenWriteReplenishByNfc : MainNavigationAction()
    data object OpenSim : MainNavigationAction()
    data object OpenSimActivation : MainNavigationAction()
    data object OpenTroikaConfirmation : MainNavigationAction()
    data object OpenAuthIntro : MainNavigationAction()
    data object OpenIntroduction : MainNavigationAction()
    data object OpenSignIn : MainNavigationAction()
    data object OpenScanner : MainNavigationAction()
    data object Logout : MainNavigationAction()
    /**
     * Every field besides type is nullable, so one LinkType may come with an id, a symbolic name,
     * a URL, or none.
     */
    data class OpenBy(
        val type: LinkType,
        val objectId: Long?,
        val symname: String?,
        val url: String?,
    ) : MainNavigationAction()

    data class OpenByLink(val link: Link) : MainNavigationAction()
    /**
     * Both arguments default to null, so any two argument-free OpenWebChat() instances are equal.
     */
    data class OpenWebChat(val chatId: String? = null, val productId: Long? = null) : MainNavigationAction()
}
