/*
 * Routes navigation for the Troika top-up screen shown to users who are not signed in, turning
 * navigation actions, deep links, NFC activity results and a repository close signal into events
 * that the screen observes. On creation it subscribes to the close signal, posts the router's
 * initial roubles top-up fragment and then handles the starting action. The router builds every
 * fragment and dialog, so this class only decides which one to show.
 */
package ru.drarerex.auth.ui.unauthorized_replenish

import android.app.Activity.RESULT_OK
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.rx3.asFlow
import java.util.Locale
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core_ui.utils.getQueryParametersMap

/**
 * The starting action is handled once in init and not kept; later actions arrive through
 * processGorodAction.
 */
class UnauthorizedReplenishViewModel(
    gorodAction: GorodAction?,
    private val troikaReplenishRouter: ITroikaReplenishRouter,
    private val troikaRepository: ITroikaRepository,
) : ViewModel() {

    /**
     * Each mutable event stays private and is exposed below as a read-only LiveData, so only this
     * class can post to it.
     */
    private val _openInitialEvent: SingleLiveEvent<Fragment> = SingleLiveEvent()
    private val _openEvent: SingleLiveEvent<Fragment> = SingleLiveEvent()
    private val _popEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val _openSignUp: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val _openSignIn: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val _openNfc: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val _showDialogFragment: SingleLiveEvent<DialogFragment> = SingleLiveEvent()
    private val _closeScreen: SingleLiveEvent<Unit> = SingleLiveEvent()

    val closeScreen: LiveData<Unit> = _closeScreen
    val openEvent: LiveData<Fragment> = _openEvent
    val openInitialEvent: LiveData<Fragment> = _openInitialEvent
    val openNfc: LiveData<Unit> = _openNfc
    val openSignIn: LiveData<Unit> = _openSignIn
    val openSignUp: LiveData<Unit> = _openSignUp
    val popEvent: LiveData<Unit> = _popEvent
    val showDialogFragment: LiveData<DialogFragment> = _showDialogFragment

    init {
        listenCloseEvent()

        // The initial fragment is posted before the starting action is handled, so a deep-link
        // screen is posted after it.
        _openInitialEvent.value = troikaReplenishRouter.getTroikaReplenish(
            null,
            null,
            TroikaReplenishPaymentType.ROUBLES,
            true,
        )

        processGorodAction(gorodAction)
    }

    private fun listenCloseEvent() {
        // The collection runs in viewModelScope and stops when the ViewModel is cleared; every
        // emission closes the screen, whatever its value.
        viewModelScope.launch {
            // An error ends the collection, so close signals after a failure are no longer
            // observed.
            try {
                troikaRepository.getCloseUnauthorizedZoneEventSubject()
                    .asFlow()
                    .collect {
                        _closeScreen.call()
                    }
            } catch (throwable: Throwable) {
                // Errors of the close event stream are ignored
            }
        }
    }

    fun processNavigationAction(action: MainNavigationAction) {
        // Action types without a branch here are ignored.
        when (action) {
            is MainNavigationAction.PushFragment -> _openEvent.value = action.fragment
            is MainNavigationAction.PopFragment -> _popEvent.call()
            is MainNavigationAction.OpenByLink -> processLink(action.link)
            is MainNavigationAction.OpenWriteReplenishByNfc -> _openNfc.call()
            else -> {}
        }
    }

    fun processNfcResult(result: ActivityResult) {
        // A cancelled or other non-OK result shows nothing.
        if (result.resultCode != RESULT_OK) return

        val resultModal = result
            .data
            ?.let { intent ->
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("modal_data", ResultModal::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ResultModal>("modal_data")
                }
            }

        // A missing intent or missing extra leaves resultModal null, and no dialog is shown.
        if (resultModal != null) {
            _showDialogFragment.value = troikaReplenishRouter.getResultDialog(resultModal)
        }
    }

    private fun onOpenByLink(type: LinkType, params: Map<String, String>) {
        // Only the roubles status link opens a screen, and it receives the remaining query
        // parameters.
        when (type) {
            LinkType.TROIKA_REPLENISH_ROUBLES_STATUS -> _openEvent.value =
                troikaReplenishRouter.getSuccessReplenishFragment(null, null, params)
            else -> {
            }
        }
    }

    private fun processDeepLink(deepLink: GorodAction.DeepLink) {
        val url = deepLink.url
        if (url == null) return
        val path = url.pathSegments
        // Only links with no path segments are handled; a URL with any path is ignored.
        if (path.isNotEmpty()) return
        try {
            val type = url.getQueryParameter("type")

            // The map is changed in place, so the type and object_id keys are dropped before the
            // rest is passed on. Example:
            // "?type=troika_replenish_roubles_status&object_id=5&sum=100" gives
            // TROIKA_REPLENISH_ROUBLES_STATUS and {sum=100}.
            val queryParams = url.getQueryParametersMap()
            queryParams.remove("type")
            queryParams.remove("object_id")

            // An unknown or missing type makes valueOf throw, which is ignored below
            onOpenByLink(LinkType.valueOf(type?.uppercase(Locale.ROOT) ?: ""), queryParams)
        } catch (e: Exception) {
            // Malformed deep links are ignored
        }
    }

    private fun processLink(link: Link) {
        // Registration and authorization links open the sign-up and sign-in flows; other link
        // types are ignored.
        when (link.type) {
            LinkType.REGISTRATION -> _openSignUp.call()
            LinkType.AUTHORIZATION -> _openSignIn.call()
            else -> {
            }
        }
    }

    /**
     * Public so that later actions can be passed in; only deep links are handled.
     */
    fun processGorodAction(gorodAction: GorodAction?) {
        when (gorodAction) {
            is GorodAction.DeepLink -> processDeepLink(gorodAction)
            else -> {}
        }
    }
}
