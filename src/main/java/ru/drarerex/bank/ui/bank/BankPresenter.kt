/*
 * Runs the bank entry flow for an activity view. On first attach it chooses a starting step from
 * the launch feature type and the current session status, then chains auth-info loading, a root
 * check, OTP login, the DKBO agreement check and card loading, and each step's outcome picks the
 * next screen or result dialog. Repository calls are observed on the main thread and added to
 * disposables. Results of the screens the view opens come back through the public process methods,
 * which resume the chain. launchParams must be set before the first view attach, because checkUser
 * reads it at once.
 */
package ru.drarerex.bank.ui.bank

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.documents.DkboItem
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.core.api.auth.model.IncorrectPinException
import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.bank.ui.bank.session_end.SessionEndFragment
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.exceptions.BankSessionEndException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.BankFeatureType
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.model.entity.BankSessionEndReason
import ru.drarerex.core.model.entity.BankSessionStatus
import ru.drarerex.core.model.entity.ResultType
import ru.drarerex.core.model.network.BankAuthInfo
import ru.drarerex.core.model.network.BankAuthInfoModalButtonLinkType
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.model.network.isDkboSigned
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class BankPresenter(
    private val bankRepository: IBankRepository,
    private val permissionsManager: IPermissionsManager,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IBankActivity>() {

    /**
     * Kept so processNoBoundCardDialogResult can reopen the landing with its URLs; while null,
     * empty strings are passed instead.
     */
    private var authInfo: BankAuthInfo? = null
    /**
     * Stored only for a bound card that is not yet activated, so a confirmed
     * BOUND_BUT_NOT_ACTIVATED dialog can open activation for it.
     */
    private var card: CreditCardData? = null
    /**
     * Carries the binding flag across the DKBO screen, so processDkboResult loads cards with the
     * same flag.
     */
    private var isDkboByBinding: Boolean = false
    /**
     * Carries the binding flag across the OTP login screen, so processOtpLoginResult continues
     * with it.
     */
    private var isOtpByBinding: Boolean = false
    /**
     * Set whenever a session-end screen is shown; after that onExit no longer signals
     * cancellation.
     */
    private var isSessionEnded: Boolean = false
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var launchParams: BankLaunchParams

    /**
     * The order of checks matters. BINDING with a stored user exits before anything else, and
     * LANDING always loads auth info whatever the session. After that the session status wins over
     * a stored user, so SessionOut shows the timeout screen even when hasUser is true.
     */
    private fun checkUser() {
        if (launchParams.featureType == BankFeatureType.BINDING && bankAuthRepository.hasUser()) {
            onExit()
            return
        }

        if (launchParams.featureType == BankFeatureType.LANDING) {
            loadAuthInfo()
            return
        }

        // If the subject holds no value, neither session branch matches and the decision falls
        // through to hasUser.
        val sessionStatus = bankAuthRepository.sessionStatusSubject.value

        when {
            sessionStatus is BankSessionStatus.SessionOut -> {
                isSessionEnded = true
                viewState.showFragment(SessionEndFragment.newInstance(BankSessionEndReason.TIMEOUT))
            }

            sessionStatus is BankSessionStatus.LoggedIn -> {
                onLoginSuccess(false)
            }

            bankAuthRepository.hasUser() -> {
                login()
            }

            // An OTP launch with no stored user goes straight to the root check with byBinding
            // true and the launch card number, or an empty string if there is none.
            launchParams.featureType == BankFeatureType.OTP_LOGIN -> onOpenOtpLogin(
                true,
                launchParams.cardNumber.orEmpty(),
            )

            else -> loadAuthInfo()
        }
    }

    private fun loadAuthInfo() {
        bankAuthRepository.getAuthInfo()
            .observeOnMainThread()
            .subscribe(
                this::onAuthInfoLoadingSuccess,
                this::onAuthInfoLoadingError,
            )
            .putIn(disposables)
    }

    private fun loadCards(byBinding: Boolean) {
        bankRepository.getCards()
            .observeOnMainThread()
            .subscribe(
                { onCardsLoadingSuccess(it, byBinding) },
                this::onCardsLoadingError,
            )
            .putIn(disposables)
    }

    /**
     * Skips the agreement request when the logged-in status already marks the DKBO as signed, and
     * goes directly to cards.
     */
    private fun loadDkbo(byBinding: Boolean) {
        val sessionStatus = bankAuthRepository.sessionStatusSubject.value

        if (sessionStatus is BankSessionStatus.LoggedIn && sessionStatus.isDkboSigned) {
            loadCards(byBinding)
            return
        }

        bankAuthRepository.getDkboList()
            .observeOnMainThread()
            .subscribe(
                { onDkboLoadingSuccess(it, byBinding) },
                this::onDkboLoadingError,
            )
            .putIn(disposables)
    }

    /**
     * A successful login always continues with byBinding false.
     */
    private fun login() {
        bankAuthRepository.login()
            .observeOnMainThread()
            .subscribe(
                {
                    onLoginSuccess(false)
                },
                { onLoginError(it) },
            )
            .putIn(disposables)
    }

    /**
     * Neither the result nor any error of the logout is observed; only the subscription is kept in
     * disposables.
     */
    private fun logout() {
        bankAuthRepository.logout()
            .subscribe()
            .putIn(disposables)
    }

    /**
     * Session-end errors open no dialog here; every other error shows the generic error result.
     */
    private fun onAuthInfoLoadingError(e: Throwable) {
        if (e is BankSessionEndException) {
            return
        }

        viewState.openResult(ResultDialogType.UNKNOWN_ERROR)
    }

    /**
     * Binding is checked before the number. For example, BINDING with number present exits because
     * a card is already bound, and BINDING without one opens binding. Any other non-landing type
     * with a number goes to OTP with byBinding false. Otherwise the modal is shown if present, and
     * nothing is shown if it is absent.
     */
    private fun onAuthInfoLoadingSuccess(authInfo: BankAuthInfo) {
        this.authInfo = authInfo
        val number = authInfo.number

        when {
            launchParams.featureType == BankFeatureType.BINDING && number != null -> onExit()
            launchParams.featureType == BankFeatureType.BINDING -> viewState.openTroikaBinding()
            launchParams.featureType == BankFeatureType.LANDING -> viewState.openLanding(
                authInfo.landingUrl ?: "",
                authInfo.applicationUrl ?: "",
            )

            number != null -> onOpenOtpLogin(false, number)
            else -> authInfo.modal?.let {
                viewState.openNoBoundCard(it)
            }
        }
    }

    private fun onCardsLoadingError(e: Throwable) {
        if (e is BankSessionEndException) {
            return
        }

        viewState.openResult(ResultDialogType.UNKNOWN_ERROR)
    }

    private fun onDkboLoadingError(e: Throwable) {
        if (e is BankSessionEndException) {
            return
        }

        viewState.openResult(ResultDialogType.UNKNOWN_ERROR)
    }

    private fun onExit() {
        if (!isSessionEnded) {
            viewState.showCancelled()
        }
    }

    /**
     * The error is sent to analytics before the session-end filter, so session-end errors are
     * logged too. An incorrect PIN logs out before the dialog opens.
     */
    private fun onLoginError(e: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_login", e)
        if (e is BankSessionEndException) {
            return
        }

        val resultType = when (e) {
            is IncorrectPinException -> {
                logout()
                ResultDialogType.INCORRECT_PIN
            }

            else -> ResultDialogType.UNKNOWN_ERROR
        }

        viewState.openResult(resultType)
    }

    /**
     * byBinding reaches loadDkbo only for these four types; CHAT opens chat, and every other type
     * does nothing.
     */
    private fun onLoginSuccess(byBinding: Boolean) {
        when (launchParams.featureType) {
            BankFeatureType.ACCOUNTS,
            BankFeatureType.OTP_LOGIN,
            BankFeatureType.BINDING,
            BankFeatureType.LANDING -> loadDkbo(byBinding)

            BankFeatureType.CHAT -> viewState.openChat()
            else -> {}
        }
    }

    /**
     * The OTP screen can be reached only after the root check reports a non-rooted device.
     */
    private fun onOpenOtpLogin(byBinding: Boolean, cardNumber: String) {
        permissionsManager.checkRoot()
            .observeOnMainThread()
            .subscribe(
                {
                    onRootChecked(it, byBinding, cardNumber)
                },
                // A failed root check is treated as a rooted device
                { onRootChecked(true, byBinding, cardNumber) },
            )
            .putIn(disposables)
    }

    private fun onRootChecked(isRooted: Boolean, byBinding: Boolean, cardNumber: String) {
        if (isRooted) {
            viewState.openResult(ResultDialogType.ROOTED_DEVICE)
        } else {
            // Stored only on this path, because only here does the OTP screen open and later
            // return to processOtpLoginResult.
            isOtpByBinding = byBinding
            viewState.openOtpLogin(cardNumber)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkUser()
    }

    /**
     * Every reason shows the session-end screen; BLOCK additionally logs out.
     */
    override fun onSessionEnd(reason: BankSessionEndReason) {
        super.onSessionEnd(reason)
        isSessionEnded = true
        viewState.showFragment(SessionEndFragment.newInstance(reason))
        if (reason == BankSessionEndReason.BLOCK) {
            logout()
        }
    }

    /**
     * A missing "success" key counts as false, so the flow exits.
     */
    fun processAccountsDialogResult(bundle: Bundle) {
        val isSuccess = bundle.getBoolean("success", false)
        if (isSuccess) {
            viewState.openResult(ResultDialogType.BLOCKED_CARD)
        } else {
            onExit()
        }
    }

    fun processCardActivationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // From API 33 the typed getSerializableExtra is used. Older versions cast the value
            // instead, which gives null on a type mismatch. A null value, or any value other than
            // SUCCESS, is reported as an activation error.
            val resultType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getSerializableExtra("result_type", ResultType::class.java)
            } else {
                result.data?.getSerializableExtra("result_type") as? ResultType
            }

            val dialogResultType = if (resultType == ResultType.SUCCESS) {
                ResultDialogType.ACTIVATION_SUCCESS
            } else {
                ResultDialogType.ACTIVATION_ERROR
            }

            viewState.openResult(dialogResultType)
        } else {
            onExit()
        }
    }

    fun processChatResult(result: ActivityResult) {
        onExit()
    }

    /**
     * Uses the flag stored in onDkboLoadingSuccess before the DKBO screen opened.
     */
    fun processDkboResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadCards(isDkboByBinding)
        } else {
            onExit()
        }
    }

    /**
     * SessionOut finishes as success, and any other status, including none, finishes as cancelled.
     * Unlike onExit, this does not consult isSessionEnded.
     */
    fun processFinish() {
        when (bankAuthRepository.sessionStatusSubject.value) {
            is BankSessionStatus.SessionOut -> viewState.showSuccess()
            else -> viewState.showCancelled()
        }
    }

    fun processLandingResult(result: ActivityResult) {
        onExit()
    }

    /**
     * A missing type, or a value of another class, leaves argType null and exits.
     */
    fun processNoBoundCardDialogResult(bundle: Bundle) {
        val argType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("type", BankAuthInfoModalButtonLinkType::class.java)
        } else {
            bundle.getSerializable("type") as? BankAuthInfoModalButtonLinkType
        }
        when (argType) {
            BankAuthInfoModalButtonLinkType.BIND -> viewState.openTroikaBinding()

            BankAuthInfoModalButtonLinkType.LANDING -> viewState.openLanding(
                authInfo?.landingUrl ?: "",
                authInfo?.applicationUrl ?: "",
            )

            else -> onExit()
        }
    }

    fun processOtpLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onLoginSuccess(isOtpByBinding)
        } else {
            onExit()
        }
    }

    /**
     * Only confirmed dialogs continue the flow, and the rest exit. UNKNOWN_ERROR restarts from
     * checkUser as a retry. BOUND_BUT_NOT_ACTIVATED needs the stored card, and without it the
     * dialog falls to exit.
     */
    fun processResultDialogResult(bundle: Bundle) {
        val isSuccess = bundle.getBoolean("success", false)
        val argType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("type", ResultDialogType::class.java)
        } else {
            bundle.getSerializable("type") as? ResultDialogType
        }

        when {
            isSuccess && argType == ResultDialogType.INCORRECT_PIN -> viewState.openTroikaBinding()
            isSuccess && argType == ResultDialogType.UNKNOWN_ERROR -> checkUser()
            isSuccess && argType == ResultDialogType.BOUND_BUT_NOT_ACTIVATED && card != null -> {
                card?.let {
                    viewState.openCardActivation(it)
                }
            }

            (isSuccess && argType == ResultDialogType.ACTIVATION_NOT_AVAILABLE) ||
                    (isSuccess && argType == ResultDialogType.BLOCKED_CARD) -> viewState.openChat()

            else -> onExit()
        }
    }

    /**
     * On RESULT_OK, OTP login starts with byBinding true only when the "card_number" extra is
     * present.
     */
    fun processTroikaBindingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val number = result.data?.getStringExtra("card_number")
            if (number != null) {
                onOpenOtpLogin(true, number)
            }
        } else {
            onExit()
        }
    }

    /**
     * The order decides the outcome. NOT_ACTIVE with binding stores the card and asks first, and
     * NOT_ACTIVE without binding opens activation directly. Any other bound card reports binding
     * success. A listed undelivered status reports that activation is not available. With no
     * credit card, or any other status, accounts open. For example, "IN_PRODUCTION" with byBinding
     * true reports BINDING_SUCCESS, because that branch comes before the status list.
     */
    private fun onCardsLoadingSuccess(result: CardTransferResult, byBinding: Boolean) {
        val card = result.cardList?.cards?.getCreditCard()

        when {
            card != null && card.status == "NOT_ACTIVE" && byBinding -> {
                this.card = card
                viewState.openResult(ResultDialogType.BOUND_BUT_NOT_ACTIVATED)
            }

            card != null && card.status == "NOT_ACTIVE" -> viewState.openCardActivation(card)
            card != null && byBinding -> viewState.openResult(ResultDialogType.BINDING_SUCCESS)

            // The card has not reached the user yet
            card != null && card.status in listOf(
                "ORDERED",
                "DELIVERY_BY_COURIER",
                "DELIVERY_TO_DEPARTMENT",
                "IN_DEPARTMENT",
                "IN_PRODUCTION",
            ) -> viewState.openResult(ResultDialogType.ACTIVATION_NOT_AVAILABLE)

            else -> viewState.openAccounts()
        }
    }

    /**
     * When the agreement is not signed, the binding flag is saved before the DKBO screen opens, so
     * the returning result can resume card loading.
     */
    private fun onDkboLoadingSuccess(response: NetworkResponse<DkboItem>, byBinding: Boolean) {
        if (response.body.isDkboSigned()) {
            loadCards(byBinding)
        } else {
            isDkboByBinding = byBinding
            viewState.openDkbo()
        }
    }
}
