/*
 * Drives a phone top-up form paid in rubles and bonuses. It loads product details into one mutable
 * details object, converts each typed amount into the other currency through the repository, and
 * enables the action only when the phone and both amounts are filled. The action has two phases:
 * the first click checks the form and stores the returned confirmation, and every later click
 * buys. Details and confirmation are saved with the state, and onCreate reopens whichever phase
 * was reached. Client errors are split into phone and balance messages, while a buying error that
 * carries a modal opens an error dialog.
 */
package ru.drarerex.moneta.ui

import android.os.Bundle
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.MonetaDialogType
import ru.drarerex.core.model.network.BuyProductModal
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.MonetaCheckModal
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.ui.regulations.RegulationsDialogFragment
import ru.drarerex.moneta.ui.modal.MonetaDialogFragment

class MonetaPresenter(
    private val shopRepository: IShopRepository
) : BasePresenter<IMonetaActivity>() {

    /**
     * Set only by onExtras; while it is null, loading and form actions return early.
     */
    private var productId: Long? = null
    private var infoModal: MonetaDetails? = null
    /**
     * A non-null value switches processActionClick from checking to buying and makes onCreate show
     * the check screen.
     */
    private var ckeckModal: MonetaCheckModal? = null

    /**
     * Receives each parsed rubles value and feeds the debounced conversion pipeline.
     */
    private val rublesInputSubject: PublishSubject<Int> = PublishSubject.create()
    private val bonusesInputSubject: PublishSubject<Int> = PublishSubject.create()

    override fun onExtras(extras: Bundle) {
        productId = extras.getLong("product_id")
    }

    override fun onCreate(mView: IMonetaActivity?) {
        super.onCreate(mView)

        // Both pipelines subscribe before any input arrives, because a PublishSubject drops values
        // emitted with no subscriber.
        listenRublesInput()
        listenBonusesInput()

        // A restored confirmation wins over restored details; only when neither was restored are
        // details fetched.
        val ckeckModal = ckeckModal
        if (ckeckModal != null) {
            mView?.showFormCheck(ckeckModal)
        } else {
            val infoModal = infoModal
            if (infoModal != null) {
                onInfoLoaded(infoModal)
            } else {
                loadInfo()
            }
        }
    }

    override fun saveState(state: Bundle) {
        state.putParcelable("modal_data", infoModal)
        state.putParcelable("form_check", ckeckModal)
    }

    override fun restoreState(state: Bundle) {
        infoModal = state.getParcelable("modal_data")
        ckeckModal = state.getParcelable("form_check")
    }

    private fun listenRublesInput() {
        // doOnNext runs before the debounce, so every keystroke at once zeroes bonuses and shows
        // progress, keeping the action disabled. switchMapSingle drops a pending conversion when a
        // newer value arrives: typing 1, 15, 150 within 300 ms converts only 150.
        rublesInputSubject.doOnNext { onRubles() }
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMapSingle { amount ->
                if (amount > 0) {
                    // Errors are shown and replaced by 0 inside the inner Single, so the outer
                    // subscription stays alive for later input; a 0 result leaves the action
                    // disabled.
                    shopRepository.convertRechargePhoneRubles(productId!!, amount).map {
                        it.bonuses ?: 0
                    }
                        .observeOnMainThread()
                        .doOnError(this::handleError)
                        .onErrorReturnItem(0)
                } else {
                    // A non-positive amount, including unparsable text, skips the network and
                    // yields 0 bonuses.
                    Single.just(0)
                }
            }
            .observeOnMainThread()
            .subscribe(this::onRublesConverted, this::handleError)
            .putIn(disposables)
    }

    private fun onRubles() {
        infoModal?.bonuses = 0
        validateFields()
        mView?.showBonusesProgress()
    }

    private fun onRublesConverted(bonuses: Int) {
        infoModal?.bonuses = bonuses
        validateFields()
        mView?.showBonuses(bonuses)
    }

    private fun listenBonusesInput() {
        bonusesInputSubject.doOnNext { onBonuses() }
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMapSingle { bonuses ->
                if (bonuses > 0) {
                    // Mirrors the rubles conversion; a failure yields 0 rubles and keeps the
                    // pipeline running.
                    shopRepository.convertRechargePhoneBonuses(productId!!, bonuses).map {
                        it.amount ?: 0
                    }
                        .observeOnMainThread()
                        .doOnError(this::handleError)
                        .onErrorReturnItem(0)
                } else {
                    Single.just(0)
                }
            }
            .observeOnMainThread()
            .subscribe(this::onBonusesConverted, this::handleError)
            .putIn(disposables)
    }

    private fun onBonuses() {
        infoModal?.amount = 0
        validateFields()
        mView?.showRublesProgress()
    }

    private fun onBonusesConverted(rubles: Int) {
        infoModal?.amount = rubles
        validateFields()
        mView?.showRubles(rubles)
    }

    private fun loadInfo() {
        val productId = productId ?: return

        mView?.showProgress()
        // Details are stored before switching to the main thread, and later input edits this same
        // object.
        shopRepository.getRechargePhoneDetails(productId)
            .doOnSuccess { infoModal = it }
            .observeOnMainThread()
            .subscribe(this::onInfoLoaded, this::handleError)
            .putIn(disposables)
    }

    private fun onInfoLoaded(info: MonetaDetails) {
        mView?.showInfo(info)
        validateFields()
    }

    fun openConditions() {
        // Does nothing until the loaded details carry an agreement.
        val agreementSymname = infoModal?.agreement?.symname ?: return

        mView?.showDialog(RegulationsDialogFragment.newInstance(agreementSymname))
    }

    fun openLink(link: String) {
        mView?.openLinkInBrowser(link)
    }

    fun processPhoneInput(input: String) {
        infoModal?.phone = input
        validateFields()
    }

    fun processRublesInput(input: String) {
        // Blank, non-numeric or overflowing input such as "" or "99999999999" becomes 0 instead of
        // throwing.
        val amount = try {
            input.toInt()
        } catch (exception: Exception) {
            0
        }

        // The amount is stored before emitting, then onRubles zeroes the bonuses until the
        // conversion returns.
        infoModal?.amount = amount
        rublesInputSubject.onNext(amount)
    }

    fun processBonusesInput(input: String) {
        val bonuses = try {
            input.toInt()
        } catch (exception: Exception) {
            0
        }

        infoModal?.bonuses = bonuses
        bonusesInputSubject.onNext(bonuses)
    }

    fun processActionClick() {
        if (ckeckModal == null) {
            checkForm()
        } else {
            confirmForm()
        }
    }

    private fun checkForm() {
        val productId = productId ?: return
        // Needs loaded details with a phone; a missing amount is sent as 0.
        val phone = infoModal?.phone ?: return

        mView?.showProgress()
        shopRepository.checkRechargePhone(productId, phone, infoModal?.amount ?: 0)
            .map { it.confirmation }
            .doOnSuccess { ckeckModal = it }
            .observeOnMainThread()
            .subscribe({ mView?.showFormCheck(it!!) }, this::handleError)
            .putIn(disposables)
    }

    private fun confirmForm() {
        val productId = productId ?: return
        val phone = infoModal?.phone ?: return

        mView?.showProgress()
        shopRepository.buyService(productId, phone, infoModal?.amount ?: 0)
            .map {
                it.modal
            }
            .observeOnMainThread()
            .subscribe({ mView?.showBuyingSuccess(productId, it!!) }, this::handleBuyingError)
            .putIn(disposables)
    }

    private fun validateFields() {
        // Skips validation while no view is attached.
        mView ?: return

        val phone = infoModal?.phone
        val rubles = infoModal?.amount ?: 0
        val bonuses = infoModal?.bonuses ?: 0

        // Example: phone "9001234567", 150 rubles and 0 bonuses give false, so the action stays
        // disabled.
        val modelIsValid = !phone.isNullOrBlank() && rubles > 0 && bonuses > 0

        mView?.showActionAvailability(modelIsValid)
    }

    private fun handleError(throwable: Throwable) {
        if (throwable is ClientException) {
            // Takes the first message of the first error keyed "phone".
            val phoneError = throwable.errors.firstOrNull { it.key == "phone" }
                ?.descriptions
                ?.firstOrNull()
                ?.message

            val balanceError = throwable.errors.firstOrNull { it.key == "bonuses" || it.key == "amount" }
                ?.descriptions
                ?.firstOrNull()
                ?.message

            // With no field message, the exception's own message is shown; otherwise each present
            // field message is shown on its field. Non-client errors show a null message.
            if (phoneError.isNullOrBlank() && balanceError.isNullOrBlank()) {
                mView?.showError(throwable.message)
            } else {
                if (!phoneError.isNullOrBlank()) {
                    mView?.showPhoneError(phoneError)
                }
                if (!balanceError.isNullOrBlank()) {
                    mView?.showBalanceError(balanceError)
                }
            }
        } else {
            mView?.showError(null)
        }
    }

    private fun handleBuyingError(throwable: Throwable) {
        // A client error carrying a modal is converted into a BuyProductModal with its third field
        // null and shown as an error dialog.
        val modal = (throwable as? ClientException)?.modal
        if (modal != null) {
            mView?.showDialog(
                MonetaDialogFragment.newInstance(
                    MonetaDialogType.ERROR,
                    modal.convert()
                )
            )
        } else {
            if (throwable is ClientException) {
                mView?.showError(throwable.message)
            } else {
                mView?.showError(null)
            }
        }
    }

    private fun ErrorModal.convert(): BuyProductModal {
        return BuyProductModal(this.title, this.body, null, this.icon)
    }
}
