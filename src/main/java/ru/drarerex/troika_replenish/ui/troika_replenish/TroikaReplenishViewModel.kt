/*
 * Runs the Troika card top-up screen as an Orbit MVI container: view actions and fragment results
 * come in through process and processResult, and each is turned into intents that reduce
 * RoublesReplenishScreenState or post navigation side effects. On start it loads the replenishment
 * metadata, the saved cards and the banner visibility stream. The last metadata, the service list,
 * the saved cards and the payment uid are kept in mutable fields that many intents read, so later
 * intents depend on what earlier loads left there. Most input changes end by recomputing chips,
 * cashback, the bonuses helper and button availability. A replenish request stores a payment uid,
 * which paymentStatus later sends to the repository when it polls the payment result.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hoc081098.flowext.groupBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BannerTimerData
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BannerSource
import ru.drarerex.core.model.network.InformationLogic
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.TroikaPaymentService
import ru.drarerex.core.model.network.TroikaReplenishAmount
import ru.drarerex.core.model.network.TroikaReplenishAmountOption
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethod
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata
import ru.drarerex.core.model.network.TroikaSavedCard
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.troika_replenish.model.EcomSdkResult
import ru.drarerex.troika_replenish.model.InformationResult
import ru.drarerex.troika_replenish.model.ServiceModalData
import ru.drarerex.troika_replenish.ui.information.InformationFragment
import ru.drarerex.troika_replenish.ui.replenish_result.SuccessReplenishFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.payments.PaymentsDialogFragment
import ru.drarerex.troika_replenish.ui.web_payment.WebPaymentFragment
import ru.drarerex.troika_replenish.use_case.CalculateAmountHelperUseCase
import ru.drarerex.troika_replenish.use_case.CalculateCashbackUseCase
import ru.drarerex.troika_replenish.use_case.CalculateChipsUseCase

/**
 * Holds the screen's state and side effects for one replenishment. troikaNumber and cardTagUid are
 * passed to the metadata request. paymentType picks the default payment method and decides whether
 * bonuses are shown. isUnauthorizedReplenish turns off choosing a saved Troika card.
 */
class TroikaReplenishViewModel(
    private val troikaNumber: Long?,
    private val cardTagUid: String?,
    private val paymentType: TroikaReplenishPaymentType,
    private val isUnauthorizedReplenish: Boolean,
    internal val troikaRepository: ITroikaRepository,
    private val dashboardRepository: IDashboardRepository,
    private val servicesRouter: IServicesRouter,
    internal val analyticsManager: IAnalyticsManager,
    private val calculateCashbackUseCase: CalculateCashbackUseCase,
    private val calculateChipsUseCase: CalculateChipsUseCase,
    private val calculateAmountHelperUseCase: CalculateAmountHelperUseCase,
) : ViewModel(), ContainerHost<RoublesReplenishScreenState, RoublesReplenishSideEffect> {

    /**
     * The creation block starts the banner event collector and the two independent loads. Each
     * load is launched as its own intent, so saved cards and metadata can finish in either order,
     * and calculateTroikaIconColor copes with either one missing.
     */
    override val container = container<RoublesReplenishScreenState, RoublesReplenishSideEffect>(
        initialState = RoublesReplenishScreenState(
            screenState = ScreenState.Loading(),
        )
    ) {
        observeBannerVisibilityEvents()
        loadSavedCards()
        loadData()
    }

    /**
     * Last metadata received. It is replaced by loadData, and its troika field is replaced by the
     * card lookups. It is read whenever amounts, cashback or the default amount are computed.
     */
    internal var metaData: TroikaReplenishRoublesMetadata? = null
    /**
     * Services available for the current card. They come from the card lookups when those succeed,
     * and otherwise from the metadata. The service modal shows this list.
     */
    internal var services: List<TroikaPaymentService>? = null
    /**
     * Saved Troika cards, used only to colour the card icon. They stay null, or keep their earlier
     * value, when loading fails.
     */
    private var savedCards: List<TroikaSavedCard>? = null
    /**
     * Set by processActionClick from the payment response and sent by paymentStatus. It is not
     * cleared between payments.
     */
    private var paymentUid: String? = null

    /**
     * No replay, so late collectors miss old events. The 64-slot buffer with DROP_OLDEST lets
     * tryEmit always succeed without suspending: when the buffer is full, the oldest visibility
     * event is discarded.
     */
    private val bannerVisibilityEvents = MutableSharedFlow<BannerTimerData>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Banner ids kept across visibility events. Every loadData empties the set, so a retry starts
     * from an empty set.
     */
    internal val bannerVisibilityTracker = mutableSetOf<Long>()

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "troika_replenish_universal"
        )
    }

    /**
     * Maps each view action to one handler. Handlers marked as intents are queued on the
     * container. The text handlers use blockingIntent, so typed text reaches the state before the
     * call returns. Banner visibility does not go through the container at all.
     */
    internal fun process(action: RoublesReplenishViewAction) {
        when (action) {
            is RoublesReplenishViewAction.OnRetryClick -> {
                loadData()
            }

            is RoublesReplenishViewAction.OnChangeTroikaNumber -> {
                processChangeTroikaNumber(action.input)
            }

            is RoublesReplenishViewAction.OnTroikaActionClick -> {
                processTroikaActionClick()
            }

            is RoublesReplenishViewAction.OnServiceClick -> {
                processServiceClick()
            }

            is RoublesReplenishViewAction.OnChangeAmount -> {
                processChangeAmount(action.input)
            }

            is RoublesReplenishViewAction.OnAmountClearClick -> {
                processAmountClearClick()
            }

            is RoublesReplenishViewAction.OnChipClick -> {
                processChipClick(action.chip)
            }

            is RoublesReplenishViewAction.OnBankCardClick -> {
                processBankCardClick()
            }

            is RoublesReplenishViewAction.OnBankAgreementCheckClick -> {
                processBankAgreementCheckClick()
            }

            is RoublesReplenishViewAction.OnChangePhone -> {
                processChangePhone(action.input)
            }

            is RoublesReplenishViewAction.OnPhoneClearClick -> {
                processPhoneClearClick()
            }

            is RoublesReplenishViewAction.OnChangeEmail -> {
                processChangeEmail(action.input)
            }

            is RoublesReplenishViewAction.OnEmailClearClick -> {
                processEmailClearClick()
            }

            is RoublesReplenishViewAction.OnAgreementLinkClick -> {
                processAgreementLinkClick(action.url)
            }

            is RoublesReplenishViewAction.OnStoreBankCardAgreementLinkClick-> {
                processStoreBankCardAgreementLinkClick(action.url)
            }

            is RoublesReplenishViewAction.OnActionClick -> {
                processActionClick()
            }

            is RoublesReplenishViewAction.OnNotEnoughBonusesModalButtonClick -> {
                processNotEnoughBonusesModalButtonClick(action.link)
            }

            is RoublesReplenishViewAction.OnNotEnoughBonusesModalDismiss -> {
                processNotEnoughBonusesModalDismiss()
            }

            is RoublesReplenishViewAction.OnServiceModalButtonClick -> {
                processServiceModalButtonClick(action.service)
            }

            is RoublesReplenishViewAction.OnServiceModalDismiss -> {
                processServiceModalDismiss()
            }

            is RoublesReplenishViewAction.OnEcomSdkResult -> {
                processEcomSdkResult(action.type)
            }

            is RoublesReplenishViewAction.OnAdClick -> {
                processAdClick(action.id)
            }

            is RoublesReplenishViewAction.OnBannerClick -> {
                processBannerClick(action.banner, action.place)
            }

            is RoublesReplenishViewAction.OnBannerVisibilityChange -> {
                processBannerVisibilityChange(action.banner, action.isVisible, action.place)
            }
        }
    }

    /**
     * Handles results from child screens by request key. Unknown keys and missing bundle values
     * are ignored.
     */
    fun processResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "troika_card_chooser", "troika_add" -> {
                data.getString("troika_number")?.let { troikaNumber ->
                    intent {
                        processResult(this, RoublesReplenishResult.SetTroikaNumber(troikaNumber.replace(" ", "")))
                    }
                    validate()
                    loadSavedCards()
                    updateTroikaInfo(troikaNumber.replace(" ", ""))
                }
            }

            "payments" -> {
                // The typed getParcelable overload exists only from API 33. Older devices use the
                // deprecated untyped call. A missing value gives null, which is passed on as the
                // payment method.
                val paymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable("payment_method", TroikaReplenishPaymentMethod::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable<TroikaReplenishPaymentMethod>("payment_method")
                }
                intent {
                    processResult(this, RoublesReplenishResult.ApplyPaymentMethod(paymentMethod), this@TroikaReplenishViewModel)
                }
                // A new payment method changes the currency, and so the amount limits. Chips,
                // cashback, the helper text and validity are all recomputed after it is applied.
                calculateChips()
                calculateCashback()
                calculateBonusesHelper()
                validate()
            }

            "information" -> {
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelable("information_result", InformationResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable<InformationResult>("information_result")
                }

                if (result == null) return

                // REPEAT_AFTER_CLOSE polls the payment status again with repeat = 1 and passes the
                // failure flag on. Otherwise BACK_TO_START leaves the screen, and any other link
                // type does nothing.
                if (result.logic == InformationLogic.REPEAT_AFTER_CLOSE) {
                    paymentStatus(repeat = 1, isFailure = result.isFailure)
                } else if (result.linkType == LinkType.BACK_TO_START) {
                    intent { processResult(this, RoublesReplenishResult.PopFragment) }
                }
            }

            "web_payment" -> {
                // The web payment screen reports failure as a boolean. A missing flag counts as
                // not failed.
                paymentStatus(isFailure = data.getBoolean("failure", false))
            }

            "replenish_success" -> {
                intent { processResult(this, RoublesReplenishResult.PopFragmentAgain) }
            }
        }
    }

    /**
     * Builds the hint under the amount field from the payment method, the amount limits for its
     * currency, the typed text and the metadata cashback. When the selected service has a fixed
     * price, the hint is hidden (null).
     */
    internal fun calculateBonusesHelper() = intent {
        val paymentMethod = state.paymentMethod
        val currentAmount = getCurrentAmount(state.paymentMethod?.currency)

        val amountHelper = calculateAmountHelperUseCase.invoke(
            paymentMethod,
            currentAmount,
            state.amountInput.value.text,
            metaData?.cashback,
        )

        reduce {
            state.copy(
                bonusesHelper = if (state.service?.price != null) null else amountHelper
            )
        }
    }

    /**
     * A missing service counts as having no cashback. The use case receives the currency and raw
     * amount text and returns the text that is stored.
     */
    internal fun calculateCashback() = intent {
        val hasCashback = state.service?.hasCashback ?: false
        val currency = state.paymentMethod?.currency

        val cashbackText = calculateCashbackUseCase.invoke(
            hasCashback,
            currency,
            state.amountInput.value.text,
            metaData?.cashback
        )

        reduce {
            state.copy(
                cashback = cashbackText
            )
        }
    }

    /**
     * The chips come from the current currency's amount limits, the card balance and the typed
     * amount.
     */
    internal fun calculateChips() = intent {
        val chips = calculateChipsUseCase.invoke(
            amount = getCurrentAmount(state.paymentMethod?.currency),
            balance = state.balance,
            amountValue = state.amountInput.value.text
        )

        reduce {
            // a service with a fixed price has no amount chips
            val currentChips = if (state.service?.price == null) {
                chips
            } else {
                emptyList()
            }

            state.copy(
                chips = currentChips,
            )
        }
    }

    /**
     * The typed number has no spaces, so saved card numbers are compared with their spaces
     * removed. With no match, or before the saved cards have loaded, the colour becomes null.
     */
    private fun calculateTroikaIconColor() = intent {
        val troikaCard = savedCards?.find {
            it.number?.replace(" ", "") == state.troikaNumberInput.value.text
        }

        reduce {
            state.copy(
                troikaIconColor = troikaCard?.iconColor,
            )
        }
    }

    /**
     * Picks the amount limits for the currency from the metadata. A null currency, any other
     * currency, or metadata not yet loaded gives null.
     */
    private fun getCurrentAmount(currency: TroikaReplenishCurrency?): TroikaReplenishAmount? {
        return when (currency) {
            TroikaReplenishCurrency.ROUBLES -> {
                metaData?.roubles
            }

            TroikaReplenishCurrency.BONUSES -> {
                metaData?.bonuses
            }

            else -> {
                null
            }
        }
    }

    /**
     * Looks in the metadata for the entry at BANNER_PLACE. Nothing is shown when there is no entry
     * or it is disabled. Internal banners are fetched from the dashboard. Yandex banners need a
     * ratio, and the place id falls back to empty. Other sources are ignored.
     */
    private fun loadBanners() = intent {
        val banner = metaData?.bannerMetadata?.find {
            it.place == BANNER_PLACE
        }

        if (banner == null || !banner.enabled) {
            return@intent
        }

        when (banner.source) {
            BannerSource.INTERNAL -> {
                loadTroikaReplenishBanners()
            }

            BannerSource.YANDEX -> {
                val ratio = banner.ratio ?: return@intent
                reduce {
                    state.copy(
                        bannerYandex = BannerYandex(
                            adId = banner.yandexPlaceId.orEmpty(),
                            ratio = ratio
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Full (re)load, used at start and on retry. It shows the loading screen, fetches the
     * metadata, fills every field of the form from it, then resolves the card and sets the initial
     * amount.
     */
    private fun loadData() = intent {
        bannerVisibilityTracker.clear()

        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }

            metaData = troikaRepository.getTroikaReplenishUniversalMetadata(troikaNumber, cardTagUid).await()
            services = metaData?.services

            loadBanners()

            // The default method is the first one whose currency matches paymentType and whose
            // isDefault is exactly true. When none matches, the payment method is null.
            val paymentMethod = when (paymentType) {
                TroikaReplenishPaymentType.ROUBLES -> {
                    metaData?.paymentMethods?.find {
                        it.currency == TroikaReplenishCurrency.ROUBLES && it.isDefault == true
                    }
                }

                TroikaReplenishPaymentType.BONUSES -> {
                    metaData?.paymentMethods?.find {
                        it.currency == TroikaReplenishCurrency.BONUSES && it.isDefault == true
                    }
                }
            }

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = metaData?.title ?: "",
                    availableBonuses = if (paymentType == TroikaReplenishPaymentType.BONUSES) {
                        metaData?.paymentMethods?.find {
                            it.currency == TroikaReplenishCurrency.BONUSES
                        }?.availableBonuses
                    } else {
                        null
                    },
                    troikaNumberInput = state.troikaNumberInput.updateText(metaData?.troika?.number ?: ""),
                    // a card preset for a bonus replenishment can't be changed
                    troikaNumberEditable = !(paymentType == TroikaReplenishPaymentType.BONUSES &&
                        metaData?.troika?.number != null),
                    troikaIconColor = metaData?.troika?.iconColor,
                    troikaChooseAvailable = !isUnauthorizedReplenish,
                    service = metaData?.services?.find { it.isWallet },
                    paymentMethod = paymentMethod,
                    requireAgreement = paymentMethod?.requirements?.agreementToSavePaymentMethod == true,
                    agreementToSavePaymentMethod = metaData?.agreementToSavePaymentMethod,
                    phone = metaData?.phone,
                    phoneInput = state.phoneInput.updateText(metaData?.phone?.value ?: ""),
                    email = metaData?.email,
                    emailInput = state.emailInput.updateText(metaData?.email?.value ?: ""),
                    imageBanner = metaData?.image,
                    agreement = metaData?.agreement,
                    btnLabel = metaData?.btnLabel ?: "",
                )
            }

            // A tag uid takes priority and triggers a lookup by tag. Otherwise, a number in the
            // metadata triggers a lookup by that number. With neither, the payment method row is
            // hidden until a full number is typed.
            if (cardTagUid != null) {
                loadTroikaCardInfo()
            } else {
                when (metaData?.troika?.number != null) {
                    true -> updateTroikaInfo(state.troikaNumberInput.value.text)
                    else -> reduce {
                        state.copy(isPaymentMethodVisible = false)
                    }
                }
            }

            // The initial amount is the service's fixed price, then the metadata's amountValue,
            // then empty. processChangeAmount then recomputes chips, the helper text, validity and
            // cashback.
            processChangeAmount(state.amountInput.updateText(state.service?.price ?: metaData?.amountValue ?: ""))
        } catch (ex: Throwable) {
            // Only a ClientException's message becomes the error title. Any other failure shows
            // the error screen with a null title.
            reduce { state.copy(screenState = ScreenState.Error(title = (ex as? ClientException)?.message)) }
        }
    }

    /**
     * Any failure is swallowed, so the screen works without saved cards and the icon colour comes
     * only from the metadata.
     */
    private fun loadSavedCards() = intent {
        try {
            val troikaSaved = troikaRepository.getTroikaSavedChoose().await()
            savedCards = troikaSaved.elements
            calculateTroikaIconColor()
        } catch (ex: Throwable) {

        }
    }

    /**
     * Looks up the card by its tag uid. The metadata and services are always updated with the
     * result. The form is filled only when the number field is still blank, so a number that is
     * already there is never overwritten.
     */
    private fun loadTroikaCardInfo() = intent {
        if (cardTagUid == null) return@intent

        try {
            val troikaCard = troikaRepository.getTroikaReplenishUniversalCard(cardTagUid, null).await()

            metaData = metaData?.copy(troika = troikaCard)
            services = troikaCard?.services

            if (!state.troikaNumberInput.value.text.isBlank()) {
                return@intent
            }

            reduce {
                state.copy(
                    troikaNumberInput = state.troikaNumberInput.updateText(troikaCard.number ?: ""),
                    troikaIconColor = troikaCard.iconColor,
                    balance = troikaCard.balance,
                    service = services?.find { it.isWallet }
                )
            }

            calculateCashback()
            calculateBonusesHelper()
            validate()
        } catch (t: Throwable) {
            // On failure, the service list falls back to the metadata's list and the form stays as
            // it was.
            services = metaData?.services
        }
    }

    /**
     * Runs inside the calling intent as a subIntent. A null element list shows no banners, and
     * failures are swallowed.
     */
    private suspend fun loadTroikaReplenishBanners() = subIntent {
        try {
            val response = dashboardRepository.getBanners(BANNER_PLACE).await()

            reduce {
                state.copy(
                    banners = response.elements.orEmpty()
                )
            }
        } catch (ex: Throwable) {

        }
    }

    /**
     * Collects on Dispatchers.Default for the lifetime of viewModelScope. groupBy splits the
     * events into one flow per banner id, and each of those flows is handled by
     * BannerVisibilityCollector.
     */
    private fun observeBannerVisibilityEvents() {
        viewModelScope.launch(Dispatchers.Default) {
            bannerVisibilityEvents
                .groupBy { it.bannerId }
                .collect(BannerVisibilityCollector(this, this@TroikaReplenishViewModel))
        }
    }

    /**
     * Unlike loadData, this uses any throwable's message as the error title.
     */
    private fun onError(throwable: Throwable) = intent {
        reduce { state.copy(screenState = ScreenState.Error(title = throwable.message)) }
    }

    /**
     * Asks the repository for the payment's outcome, using the stored paymentUid and the current
     * provider. The forced result is "failure" only when isFailure is true, and repeat is passed
     * through as given. The transparent loader keeps the form visible beneath it.
     */
    internal fun paymentStatus(
        repeat: Int? = null,
        isFailure: Boolean? = null
    ) = intent {
        reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }

        try {
            val status = troikaRepository.getReplenishRoublesStatus(
                paymentUid = paymentUid,
                provider = state.paymentMethod?.provider,
                repeat = repeat,
                forcedResult = if (isFailure == true) "failure" else null,
            ).await()

            reduce { state.copy(screenState = ScreenState.None) }

            // information and replenishmentResult are checked independently, so when both are
            // present two fragments are pushed, the information screen first.
            status.information?.let { information ->
                postSideEffect(
                    RoublesReplenishSideEffect.OnNavigationAction(
                        MainNavigationAction.PushFragment(
                            InformationFragment.newInstance(information, isFailure == true)
                        )
                    )
                )
            }

            status.replenishmentResult?.let { replenishmentResult ->
                postSideEffect(
                    RoublesReplenishSideEffect.OnNavigationAction(
                        MainNavigationAction.PushFragment(
                            SuccessReplenishFragment.newInstance(replenishmentResult)
                        )
                    )
                )
            }
        } catch (ex: Throwable) {
            onError(ex)
        }
    }

    /**
     * Sends the replenish request built from the current form. The response decides the next step:
     * web payment, the Sber SDK, an information screen or the success screen.
     */
    private fun processActionClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "replenish",
            screen = "troika_replenish_universal"
        )

        reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }

        // Field map sent with the request. When an agreement is required it holds one entry: the
        // agreement's name (empty if missing) mapped to 1 if the box is checked and 0 otherwise.
        // When no agreement is required it stays empty.
        val savedPaymentsMap = mutableMapOf<String, Int>()

        if (state.requireAgreement) {
            savedPaymentsMap[state.agreementToSavePaymentMethod?.name.orEmpty()] = if (state.bankAgreementIsChecked) 1 else 0
        }

        try {
            // An amount text that is not a plain integer is sent as a null amount. The phone and
            // email are sent even when empty.
            val data = troikaRepository.troikaReplenishUniversal(
                amount = state.amountInput.value.text.toIntOrNull(),
                troikaNumber = state.troikaNumberInput.value.text,
                paymentMethodId = state.paymentMethod?.id,
                paymentMethodType = state.paymentMethod?.type?.value,
                provider = state.paymentMethod?.provider,
                phone = state.phoneInput.value.text,
                email = state.emailInput.value.text,
                serviceId = state.service?.id,
                fields = savedPaymentsMap
            ).await()

            reduce { state.copy(screenState = ScreenState.None) }

            // The branches are checked in order and only the first present one runs. The webview
            // and Sber responses carry their own payment uid, and the information response uses
            // the top-level one. A bare success result leaves paymentUid as it was. With none
            // present, the form simply comes back.
            if (data.webview != null) {
                paymentUid = data.webview?.paymentUid
                postSideEffect(
                    RoublesReplenishSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(
                        WebPaymentFragment.newInstance(data.webview)
                    ))
                )
            } else if (data.sber != null) {
                paymentUid = data.sber?.paymentUid
                postSideEffect(RoublesReplenishSideEffect.OpenEcomSdk(data.sber))
            } else if (data.information != null) {
                paymentUid = data.paymentUid
                postSideEffect(
                    RoublesReplenishSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(
                        InformationFragment.newInstance(data.information)
                    ))
                )
            } else if (data.replenishmentResult != null) {
                postSideEffect(
                    RoublesReplenishSideEffect.OnNavigationAction(
                        MainNavigationAction.PushFragment(
                            SuccessReplenishFragment.newInstance(data.replenishmentResult)
                        )
                    )
                )
            }
        } catch (ex: Throwable) {
            onError(ex)
        }
    }

    private fun processAdClick(id: Long?) = intent {
        processAdClick(this, id)
    }

    private fun processAgreementLinkClick(url: String) = intent {
        this.processAgreementLinkClick(url)
    }

    /**
     * Clearing goes through processChangeAmount, so the chips, helper text, validity and cashback
     * follow the empty amount.
     */
    private fun processAmountClearClick() = intent {
        processChangeAmount(
            state.amountInput.clearInput()
        )
    }

    /**
     * Flips the save-card checkbox and logs the new value as "true" or "false".
     */
    private fun processBankAgreementCheckClick() = intent {
        val bankAgreementIsChecked = !state.bankAgreementIsChecked

        analyticsManager.logEvent(
            action = "click",
            category = "check_box",
            label = "save_card",
            value = bankAgreementIsChecked.toString(),
            screen = "troika_replenish_universal"
        )

        reduce {
            state.copy(bankAgreementIsChecked = bankAgreementIsChecked)
        }
    }

    private fun processBankCardClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "icon",
            label = "payment_method",
            screen = "troika_replenish_universal"
        )

        // The selector prefix joins the method type's string form with its id. Kotlin renders
        // nulls as "null", so with no method it is "nullnull".
        postSideEffect(
            RoublesReplenishSideEffect.OpenParentDialogFragment(
                PaymentsDialogFragment.newInstance(
                    troikaNumber = state.troikaNumberInput.value.text,
                    selectorPrefix = state.paymentMethod?.type.toString() + state.paymentMethod?.id,
                )
            )
        )
    }

    private fun processBannerClick(banner: BannerResponse, place: String) = intent {
        processBannerClick(this, banner, place)
    }

    /**
     * Emits directly rather than through an intent, so it never waits on the container. Banners
     * without an id are skipped.
     */
    private fun processBannerVisibilityChange(banner: BannerResponse, isVisible: Boolean, place: String) {
        banner.id?.let {
            bannerVisibilityEvents.tryEmit(BannerTimerData(
                bannerId = it,
                isVisible = isVisible,
                place = place
            ))
        }
    }

    /**
     * blockingIntent applies the typed text before returning, so fast typing is not reordered. The
     * follow-up calculations are queued as separate intents, all of which read the updated amount.
     */
    internal fun processChangeAmount(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(
                amountInput = state.amountInput.updateText(input.value)
            )
        }
        calculateChips()
        calculateBonusesHelper()
        validate()
        calculateCashback()
    }

    private fun processChangeEmail(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(emailInput = state.emailInput.updateText(input.value))
        }
        validate()
    }

    private fun processChangePhone(input: InputTextFieldState) = blockingIntent {
        reduce {
            state.copy(phoneInput = state.phoneInput.updateText(input.value))
        }
        validate()
    }

    /**
     * Updates the card number and shows the payment method row only for a complete 10-digit
     * number, and only when the method is not restricted to the wallet.
     */
    private fun processChangeTroikaNumber(input: InputTextFieldState) = blockingIntent {
        reduce {
            // a full Troika card number has 10 digits
            val maxInputLength = 10

            val isCompletedInput = input.value.text.length == maxInputLength
            val hasPaymentMethod = isCompletedInput && state.paymentMethod?.onlyForWallet != true

            state.copy(
                troikaNumberInput = state.troikaNumberInput.updateText(input.value),
                isPaymentMethodVisible = hasPaymentMethod
            )
        }

        validate()
        calculateTroikaIconColor()

        // A shorter number falls back to the metadata's wallet service and resets the amount to
        // its price or the default, dropping anything tied to a previously looked-up card.
        if (input.value.text.length < 10) {
            reduce {
                state.copy(
                    service = metaData?.services?.find { it.isWallet }
                )
            }

            processChangeAmount(state.amountInput.updateText(state.service?.price ?: metaData?.amountValue ?: ""))
            calculateBonusesHelper()
        }

        // Only a complete number triggers the card lookup. Its result is applied only if the field
        // still holds that number when the lookup finishes.
        if (input.value.text.length == 10) {
            updateTroikaInfo(input.value.text)
        }
    }

    /**
     * The click is logged even for a null chip, but nothing else happens then. A plus chip adds to
     * the typed amount and any other chip replaces it. For example, "300" with a plus chip of 100
     * gives "400", while a plain chip of 500 gives "500". Non-numeric text counts as 0.
     */
    private fun processChipClick(chip: TroikaReplenishAmountOption?) = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "chip",
            value = chip?.value.toString(),
            screen = "troika_replenish_universal"
        )

        if (chip == null) return@intent

        reduce {
            val inputValue = state.amountInput.value.text.toIntOrNull() ?: 0
            val chipValue = if (chip.plus == true) inputValue + chip.value else chip.value

            state.copy(
                amountInput = state.amountInput.updateText(chipValue.toString())
            )
        }
        calculateChips()
        calculateBonusesHelper()
        validate()
        calculateCashback()
    }

    private fun processEcomSdkResult(type: EcomSdkResult) = intent {
        processEcomSdkResult(this, type)
    }

    /**
     * processChangeEmail already validates. The extra validate queues one more check after it.
     */
    private fun processEmailClearClick() = intent {
        processChangeEmail(state.emailInput.clearInput())
        validate()
    }

    private fun processNotEnoughBonusesModalButtonClick(link: Link?) = intent {
        processNotEnoughBonusesModalButtonClick(this, link)
    }

    private fun processNotEnoughBonusesModalDismiss() = intent {
        this.processNotEnoughBonusesModalDismiss()
    }

    private fun processPhoneClearClick() = intent {
        processChangePhone(state.phoneInput.clearInput())
        validate()
    }

    /**
     * Opens the service picker with the current service id marked and the current card's services,
     * or an empty list when none are known.
     */
    private fun processServiceClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "icon",
            label = "type_service",
            screen = "troika_replenish_universal"
        )

        reduce {
            state.copy(
                servicesModal = state.servicesModal.copy(
                    data = ServiceModalData(
                        currentServiceId = state.service?.id,
                        services = services.orEmpty()
                    ),
                    state = ModalState.EXPANDED
                )
            )
        }
    }

    /**
     * The chosen service may be null. The amount is then reset to the new service's fixed price,
     * else the metadata's default amount, else empty.
     */
    private fun processServiceModalButtonClick(service: TroikaPaymentService?) = intent {
        reduce {
            state.copy(
                service = service,
                servicesModal = state.servicesModal.hiddenState()
            )
        }
        processChangeAmount(state.amountInput.updateText(state.service?.price ?: metaData?.amountValue ?: ""))
    }

    private fun processServiceModalDismiss() = intent {
        processServiceModalDismiss(this)
    }

    /**
     * Resolves the link key to the matching entry in the save-card agreement. A url shorter than
     * two characters throws on the substring. An unknown key does nothing.
     */
    private fun processStoreBankCardAgreementLinkClick(url: String) = intent {
        // The link key follows a two-character prefix in the url
        val key = url.substring(2)
        val links = state.agreementToSavePaymentMethod?.links
        val link = links?.find { it.key == key }?.link

        link?.let {
            processStoreBankCardAgreementLinkClick(this, it)
        }
    }

    private fun processTroikaActionClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "icon",
            label = "saved_troika_list",
            screen = "troika_replenish_universal"
        )

        // The router builds the saved-card dialog around the number currently typed.
        postSideEffect(
            RoublesReplenishSideEffect.OpenChildDialogFragment(
                servicesRouter.getCardsDialogFragment(state.troikaNumberInput.value.text)
            )
        )
    }

    /**
     * Looks up the card by number. The metadata and services are replaced even when the result is
     * stale. The form is updated only while the field still holds the returned number.
     */
    private fun updateTroikaInfo(troikaNumber: String) = intent {
        try {
            val troikaCard = troikaRepository.getTroikaReplenishUniversalCard(null, troikaNumber).await()
            metaData = metaData?.copy(troika = troikaCard)
            services = troikaCard.services

            // the input changed while the card was loading
            if (state.troikaNumberInput.value.text != troikaCard.number) {
                return@intent
            }

            // A known card unhides the payment method row unless the method is wallet-only, picks
            // the card's first wallet service, and takes the card's balance.
            reduce {
                state.copy(
                    balance = troikaCard.balance,
                    service = services?.find { it.isWallet },
                    isPaymentMethodVisible = state.paymentMethod?.onlyForWallet != true
                )
            }

            // The amount is reset for the card's service, and the calculations are queued again.
            // processChangeAmount queues its own set of them as well.
            processChangeAmount(state.amountInput.updateText(state.service?.price ?: metaData?.amountValue ?: ""))
            calculateCashback()
            calculateBonusesHelper()
            calculateChips()
        } catch (ex: Throwable) {
            // On failure the service list falls back to the metadata's list, and the balance and
            // service in the state are left unchanged.
            services = metaData?.services
        }
    }

    /**
     * Enables the action button only when every field passes. The card number must have exactly 10
     * characters once spaces are removed and no field error, so "1234 567 890" passes. The amount
     * must be non-blank once spaces are removed and have no error. Email and phone only need no
     * error, so empty values pass.
     */
    internal fun validate() = intent {
        val isCardNumberValid =
            state.troikaNumberInput.value.text.replace(" ", "").length == 10
                    && state.troikaNumberInput.error == null
        val isAmountValid = state.amountInput.value.text.replace(" ", "").isNotBlank()
                && state.amountInput.error == null
        val isEmailValid = state.emailInput.error == null
        val isPhoneValid = state.phoneInput.error == null

        val isValid = isCardNumberValid && isAmountValid && isEmailValid && isPhoneValid

        reduce {
            state.copy(
                actionAvailability = isValid
            )
        }
    }

    companion object {
        /**
         * Banner place used both to find the banner settings in the metadata and to request
         * internal banners from the dashboard repository.
         */
        const val BANNER_PLACE = "troika_replenish_top"
    }
}
