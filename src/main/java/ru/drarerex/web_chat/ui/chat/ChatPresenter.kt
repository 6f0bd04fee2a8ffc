package ru.drarerex.web_chat.ui.chat

import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import java.net.URL
import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IContactsManager
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.model.network.WebChatParams
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.storage.ISessionStorage
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnIo
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.web_chat.model.WebChatNavigationAction.OpenLivetex
import ru.drarerex.web_chat.model.WebChatNavigationAction.PerformBack
import ru.drarerex.web_chat.model.WebChatNavigationAction.PushFragment

/**
 * The url, chatId and productId fields are set by the fragment before first attach. The flags
 * below make the chat and product signals fire once per presenter instance.
 */
internal class ChatPresenter(
    private val profileRepository: IProfileRepository,
    private val contactsManager: IContactsManager,
    private val analyticsManager: IAnalyticsManager,
    private val marketRouter: IMarketRouter,
    private val goodsRouter: IGoodsRouter,
    private val sessionStorage: ISessionStorage
) : BaseMvpPresenter<IChatFragment>() {

    var url: String? = null
    var chatId: String? = null
    var productId: Long? = null

    private var isChatIdProcessed = false
    private var isProductIdProcessed = false

    /**
     * This runs on first attach only, so re-attaching a view neither reloads the page nor asks for
     * location again.
     */
    override fun onFirstViewAttach() {
        url?.let { viewState.showWebPage(it) }
        viewState.requestLocationPermission()
    }

    fun processBackPress() {
        viewState.signalBackToWeb()
    }

    fun processContactsPermissionResult(isGranted: Boolean) {
        // On a denial the page is told at once, and no contacts are read.
        if (!isGranted) {
            viewState.signalNoContactsAccessToWeb()
            return
        }

        val phones = contactsManager.getContacts().map { contacts ->
            contacts.map { it.phoneNumber }
        }
        val sendContacts = phones.flatMap {
            profileRepository.sendContacts(it)
        }
        val disposable = sendContacts.observeOnMainThread()
            .subscribe({
                viewState.signalContactsAccessToWeb()
            }, {
                viewState.signalNoContactsAccessToWeb()
            })
        disposable.putIn(disposables)
    }

    fun processCustomPermissionResult(data: Bundle) {
        // A missing "success" key reads as false and is treated as a failure.
        val onSuccess = data.getBoolean("success")
        // API 33+ uses the typed getSerializable. Older versions use the untyped one with a safe
        // cast, which yields null on a type mismatch.
        val type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("type", CustomPermissionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("type") as? CustomPermissionType
            }

        // Only a successful READ_CONTACTS dialog leads to the system prompt. Every other outcome
        // tells the page that access is denied.
        if (onSuccess && (type == CustomPermissionType.READ_CONTACTS)) {
            viewState.requestContactsPermission()
        } else {
            viewState.signalNoContactsAccessToWeb()
        }
    }

    fun processEvent(params: String?) {
        val subscription = Single.fromCallable {
            Gson().fromJson(params, WebChatParams::class.java)
        }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                handleParams(it)
            }, {
                // events that cannot be parsed are ignored
            })
        subscription.putIn(disposables)
    }

    private fun handleParams(params: WebChatParams) {
        // Event names not listed here are ignored.
        when (params.event) {
            "openSupportChat" -> {
                viewState.makeNavigationAction(OpenLivetex)
            }

            "getGoodDescription" -> {
                // A missing or non-numeric id opens nothing.
                params.options?.id?.toLongOrNull()?.let {
                    viewState.makeNavigationAction(
                        PushFragment(
                            goodsRouter.getGoodsCardFragment(it)
                        )
                    )
                }
            }

            "presentCoupon" -> {

            }

            "showCoupon" -> {
                params.options?.id?.toLongOrNull()?.let {
                    viewState.makeNavigationAction(
                        PushFragment(
                            marketRouter.getCouponOrderFragment(it)
                        )
                    )
                }
            }

            "backStackEmpty" -> {
                viewState.makeNavigationAction(PerformBack)
            }

            "getPhoneBook" -> {
                viewState.openCustomPermission(CustomPermissionType.READ_CONTACTS)
            }
        }
    }

    fun processLocationStateChanged() {
        analyticsManager.logLocationStateEvent()
    }

    fun processPageLoaded(newUrl: String) {
        try {
            // Only pages on the start url's authority receive the token. A null or unparsable url
            // throws and lands in the catch.
            if (URL(url).authority != URL(newUrl).authority) {
                return
            }

            // The token is sent again on every matching page load.
            viewState.signalTokenToWeb(sessionStorage.token.orEmpty())

            chatId?.let {
                if (!isChatIdProcessed) {
                    viewState.signalOpenChatToWeb(it)
                    isChatIdProcessed = true

                    // The return defers productId to a later page load. With both ids set, the
                    // first load opens the chat and the next one sends discussProduct.
                    return
                }
            }

            productId?.let {
                if (!isProductIdProcessed) {
                    viewState.signalDiscussProductToWeb(it)
                    isProductIdProcessed = true
                }
            }
        } catch (e: Exception) {
            // pages whose URL cannot be parsed are skipped
        }
    }

    fun processStackClear() {
        viewState.signalStackClearToWeb()
    }
}
