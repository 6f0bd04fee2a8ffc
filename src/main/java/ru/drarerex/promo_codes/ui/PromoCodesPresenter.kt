/*
 * Presenter for the promo code screen. On create it logs an open event and loads form metadata and
 * the first archive page. As the user types, it checks the code against the metadata's minimum
 * length to enable the form action, then activates the stored code on request. Activation errors
 * that carry a typed error are shown inline, and others fall back to the generic error. Results
 * are delivered on the main thread, and every subscription goes into disposables.
 */
package ru.drarerex.promo_codes.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.PromoCodeActivationErrors
import ru.drarerex.core.model.network.PromoCodeActivationResponse
import ru.drarerex.core.model.network.PromoCodeArchive
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core.repositories.IPromoCodeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.promo_codes.model.PromoCodeCloseType
import ru.drarerex.promo_codes.ui.info.InfoDialogFragment

class PromoCodesPresenter(
    private val promoCodeRepository: IPromoCodeRepository,
    private val analyticsManager: IAnalyticsManager,
) : BasePresenter<IPromoCodesFragment>() {
    private var currentCode: String? = null
    /**
     * Stays null until loadMetadata succeeds. While null, processCodeInput puts no length limit on
     * the code.
     */
    private var metadata: PromoCodeMetadata? = null
    /**
     * Filled only from the "promo_code" extra and shown only when showPreviewCode is called.
     */
    private var codePreview: String? = null

    // Id of the last loaded archive element, used as the cursor for loading more
    private var lastArchiveId: Long? = null

    override fun onCreate(view: IPromoCodesFragment?) {
        super.onCreate(view)

        analyticsManager.logEvent("open", "screen", "promocodes")

        loadMetadata()
        loadArchive()
    }

    override fun onExtras(extras: Bundle?) {
        codePreview = extras?.getString("promo_code")
    }

    private fun loadMetadata() {
        // The value is stored in doOnSuccess before the switch to the main thread, so later input
        // checks can use it.
        promoCodeRepository.promoCodeMetadata()
            .doOnSuccess { metadata ->
                this.metadata = metadata
            }
            .observeOnMainThread()
            .subscribe(
                { metadata ->
                    mView?.showMetadata(metadata)
                },
                ::handleError
            )
            .putIn(disposables)
    }

    fun loadArchive(isLoadMore: Boolean = false) {
        // There is no cursor before the first load, and none after a page comes back empty, so the
        // extra request is skipped. This also ends paging once an empty page arrives.
        if (isLoadMore && lastArchiveId == null) {
            return
        }

        // The cursor is passed only when loading more. For example, if the last shown id was 42,
        // the next page is requested with element_id 42. A plain load passes null.
        promoCodeRepository.getPromoCodeArchive(
            element_id = lastArchiveId.takeIf { isLoadMore }
        )
            .map { it.elements ?: emptyList() }
            .doOnSuccess { elements ->
                lastArchiveId = elements?.lastOrNull()?.id
            }
            .observeOnMainThread()
            .subscribe(
                { elements ->
                    mView?.showArchivePromoCodes(elements, isLoadMore)
                },
                ::handleError
            )
            .putIn(disposables)
    }

    fun sendPromoCode() {
        // Sends whatever processCodeInput last stored, which is null if nothing has been typed.
        promoCodeRepository.promoCodeActivate(currentCode)
            .observeOnMainThread()
            .subscribe(
                ::onPromoCodeSendingSuccess,
                ::handlePromoCodeSendingError
            )
            .putIn(disposables)
    }

    fun closePromoCodeErrorMessage() {
        mView?.closeErrorMessage()
    }

    fun closeUnactivatedPromoCode(id: Long, type: PromoCodeCloseType) {
        // The enum constant's name is sent as the close type string.
        promoCodeRepository.promoCodeClose(id, type.name)
            .observeOnMainThread()
            .subscribe(
                {
                    mView?.closeUnActivatedMessage()
                },
                ::handleError
            )
            .putIn(disposables)
    }

    fun processCodeInput(code: String) {
        currentCode = code
        // Example with a minimum of 6: "ABC" (length 3) gives false and "ABCDEF" gives true.
        // Without metadata, the result is always true.
        val minPromoCodeValueLength = metadata?.form?.minPromoCodeValueLength

        mView?.showFormActionState(
            minPromoCodeValueLength == null
                    || (currentCode?.length ?: 0) >= minPromoCodeValueLength
        )
    }

    fun openInfo() {
        mView?.showDialogFragment(InfoDialogFragment.newInstance())
    }

    private fun onPromoCodeSendingSuccess(promoCodeActivationResponse: PromoCodeActivationResponse) {
        // Reloads the archive as a first page, so the new code appears and the paging cursor
        // starts again from the fresh response.
        loadArchive()

        promoCodeActivationResponse.promoCodeId
            ?.let { mView?.showPromoCodeDialogFragment(it) }

        mView?.showPromoCodeSuccess()
    }

    private fun handlePromoCodeSendingError(throwable: Throwable) {
        // Only a ClientException whose response parses into a non-null activation error takes the
        // inline path.
        val activationError =
            ((throwable as? ClientException)?.getResponse<PromoCodeActivationErrors>())?.error

        if (activationError != null) {
            mView?.showPromoCodeError(activationError)
        } else {
            handleError(throwable)
        }
    }

    private fun handleError(throwable: Throwable) {
        // Errors that are not ClientException send a null message to the view.
        val message = if (throwable is ClientException) throwable.message else null

        mView?.showError(message)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "promo_code") {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call and
            // cast the result.
            val link = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("link", Link::class.java)
            } else {
                data.getParcelable<Parcelable>("link")
            }) as Link?

            if (link != null) {
                mView?.makeNavigationAction(MainNavigationAction.OpenByLink(link))
            }
        }
    }

    fun openPromoCodeModal(promoCodeArchive: PromoCodeArchive) {
        // Archive items open the same dialog that a successful activation opens.
        mView?.showPromoCodeDialogFragment(promoCodeArchive.id)
    }

    fun showPreviewCode() {
        codePreview?.let { mView?.showPreviewCode(it) }
    }
}
