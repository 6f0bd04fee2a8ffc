/*
 * Drives an avatar shop screen with three tabs (characters, backgrounds, purchases) on Orbit MVI:
 * each handler reduces an immutable AvatarShopScreenState or posts an AvatarShopSideEffect for the
 * view to carry out. Paged lists are fetched through IAvatarRepository, and the cursors and
 * has-more flags live in private fields outside the state. The action button picks one of three
 * flows for the selected item: choose an owned one, take a free one, or buy. Buying runs through
 * getNextStep, which hands off to a YooKassa web view, a payment-method dialog or a purchase
 * screen. The results of those come back through the three public result methods and process.
 */
package ru.drarerex.profile.ui.avatar_shop

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.PurchaseData
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AvatarItem
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core.model.network.ProductInformation
import ru.drarerex.core.model.network.PurchaseProductStatus
import ru.drarerex.core.repositories.IAvatarRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core_ui.utils.formatToDelimiter
import ru.drarerex.profile.model.AvatarButton

class AvatarShopViewModel(
    private val selectedTab: AvatarShopTab,
    private val avatarRepository: IAvatarRepository,
    private val profileRepository: IProfileRepository,
    private val shopRepository: IShopRepository,
    private val marketRouter: IMarketRouter,
    private val replenishRouter: ITroikaReplenishRouter,
    private val analyticsManager: IAnalyticsManager,
) : ContainerHost<AvatarShopScreenState, AvatarShopSideEffect>, ViewModel() {

    /**
     * The screen starts in Loading. onCreate first copies the constructor tab into state. It then
     * starts the account, list and chosen-avatar loads, each as its own intent, so they run
     * independently and are not awaited in order. loadData or handleError is what later clears
     * Loading.
     */
    override val container =
        container<AvatarShopScreenState, AvatarShopSideEffect>(initialState = AvatarShopScreenState(ScreenState.Loading()), onCreate = {
            reduce { state.copy(selectedTab = selectedTab) }
            loadAccountData()
            loadCharacters(true)
            loadBackgrounds(true)
            loadPurchases(true)
            loadData()
        })

    /**
     * Paging cursor holding the id of the last character received. It is passed to getItems as the
     * start of the next page. Null requests the first page, and a reload resets it to null.
     */
    private var charactersLastElementId: Long? = null
    private var backgroundsLastElementId: Long? = null
    private var purchasesLastElementId: Long? = null

    /**
     * Copied from the last characters response. While it is false, a load-more request does
     * nothing, including before the first page has arrived.
     */
    private var charactersHasMore = false
    private var backgroundsHasMore = false
    private var purchasesHasMore = false

    /**
     * Set only when getNextStep receives a YooKassa response. processPurchaseResult later reads it
     * to check the order. It keeps its last value between purchases.
     */
    private var productOrderId: Long? = null
    /**
     * Also filled from the YooKassa response. processPurchaseResult treats null as "no payment was
     * started": a RESULT_OK becomes a payment error, and a RESULT_CANCELED restarts getNextStep.
     */
    private var subscriptionPaymentId: Long? = null

    /**
     * Only logs the screen-open analytics event and leaves state untouched.
     */
    private fun processScreenInit() {
        analyticsManager.logEvent("open", "screen", "game_shop")
    }

    /**
     * Switching tabs changes which tab's selection the later handlers read. It does not clear any
     * tab's selection.
     */
    private fun processOnMenuClick(menu: AvatarShopTab) = intent {
        reduce {
            state.copy(selectedTab = menu)
        }
    }

    /**
     * All three item-click actions land here, and so does loadItem. The tab that gets updated is
     * chosen by state.selectedTab, not by which list was clicked. The button follows a fixed
     * priority: chosen, then owned, then free (null price), then price. For example, an item with
     * owned = true, chosen = false and price = 100 gets OWNED, not Price.
     */
    private fun processAvatarClick(item: AvatarItem) = intent {
        reduce {
            when (state.selectedTab) {
                AvatarShopTab.CHARACTERS -> {
                    state.copy(
                        characterTab = state.characterTab.copy(
                            selectedAvatarId = item.id, selectedProductId = item.productId, button = if (item.chosen) {
                                AvatarButton.CHOSEN
                            } else if (item.owned) {
                                AvatarButton.OWNED
                            } else if (item.price == null) {
                                AvatarButton.FREE
                            } else {
                                AvatarButton.Price(item.price)
                            }
                        )
                    )
                }

                AvatarShopTab.BACKGROUNDS -> {
                    state.copy(
                        backgroundTab = state.backgroundTab.copy(
                            selectedAvatarId = item.id, selectedProductId = item.productId, button = if (item.chosen) {
                                AvatarButton.CHOSEN
                            } else if (item.owned) {
                                AvatarButton.OWNED
                            } else if (item.price == null) {
                                AvatarButton.FREE
                            } else {
                                AvatarButton.Price(item.price)
                            }
                        )
                    )
                }

                // The purchases tab uses the full-size image for both the model and the
                // background. It stores no product id, so getNextStep has nothing to buy from this
                // tab.
                AvatarShopTab.PURCHASES -> {
                    state.copy(
                        purchaseTab = state.purchaseTab.copy(
                            selectedAvatarId = item.id,
                            name = item.name,
                            model = item.model,
                            modelImage = item.image.fullsize,
                            background = item.image.fullsize,
                            button = if (item.chosen) {
                                AvatarButton.CHOSEN
                            } else if (item.owned) {
                                AvatarButton.OWNED
                            } else if (item.price == null) {
                                AvatarButton.FREE
                            } else {
                                AvatarButton.Price(item.price)
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Skips the request when the last characters page reported no more items. Otherwise it fetches
     * the next page from the stored cursor.
     */
    private fun processCharactersLoadMore() = intent {
        if (!charactersHasMore) {
            return@intent
        }

        loadCharacters()
    }

    private fun processBackgroundsLoadMore() = intent {
        if (!backgroundsHasMore) {
            return@intent
        }

        loadBackgrounds()
    }

    private fun processPurchasesLoadMore() = intent {
        if (!purchasesHasMore) {
            return@intent
        }

        loadPurchases()
    }

    /**
     * Retry only reloads the chosen avatar information. The lists are not refetched.
     */
    private fun processRetryClick() = intent {
        loadData()
    }

    /**
     * Reads the button of the currently selected tab and dispatches on it. Price starts a purchase
     * with no payment method, OWNED chooses the item, FREE takes it, and CHOSEN does nothing.
     */
    private fun processActionClick() = intent {
        val button = when (state.selectedTab) {
            AvatarShopTab.CHARACTERS -> {
                state.characterTab.button
            }
            AvatarShopTab.BACKGROUNDS -> {
                state.backgroundTab.button
            }
            AvatarShopTab.PURCHASES -> {
                state.purchaseTab.button
            }
        }

        when (button) {
            is AvatarButton.Price -> {
                getNextStep()
            }
            is AvatarButton.OWNED -> {
                processChoseAvatar()
            }
            is AvatarButton.FREE -> {
                processGetFreeAvatar()
            }
            else -> {
                // Nothing to do for an already chosen avatar
            }
        }
    }

    /**
     * Uses the selected tab's item id and returns quietly when nothing is selected. After a
     * successful choose, it reloads every list from the first page. loadData then resets each tab
     * to the newly chosen avatar with the CHOSEN button. A failure only clears the loader and
     * shows no error.
     */
    private fun processChoseAvatar() = intent {
        try {
            val id = when (state.selectedTab) {
                AvatarShopTab.CHARACTERS -> state.characterTab.selectedAvatarId
                AvatarShopTab.BACKGROUNDS -> state.backgroundTab.selectedAvatarId
                AvatarShopTab.PURCHASES -> state.purchaseTab.selectedAvatarId
            } ?: return@intent

            analyticsManager.logEvent("click", "button", "choose", id.toString(), "game_shop")
            reduce { state.copy(screenState = ScreenState.Loading(true)) }

            avatarRepository.choseAvatar(id).await()

            reduce { state.copy(screenState = ScreenState.None) }
            loadCharacters(true)
            loadBackgrounds(true)
            loadPurchases(true)
            loadData()
        } catch (_: Throwable) {
            reduce { state.copy(screenState = ScreenState.None) }
        }
    }

    /**
     * Taking a free item is handled only on the characters and backgrounds tabs. The purchases tab
     * returns at once.
     */
    private fun processGetFreeAvatar() = intent {
        try {
            val id = when (state.selectedTab) {
                AvatarShopTab.CHARACTERS -> state.characterTab.selectedAvatarId
                AvatarShopTab.BACKGROUNDS -> state.backgroundTab.selectedAvatarId
                else -> return@intent
            } ?: return@intent

            analyticsManager.logEvent("click", "button", "take", id.toString(), "game_shop")
            reduce { state.copy(screenState = ScreenState.Loading(true)) }

            // A successful response may carry an information payload. The replenish router turns
            // it into a fragment that is pushed onto navigation.
            val information = avatarRepository.purchaseAvatar(id).await().information

            reduce { state.copy(screenState = ScreenState.None) }
            if (information != null) {
                postSideEffect(
                    AvatarShopSideEffect.OnNavigationAction(
                        MainNavigationAction.PushFragment(replenishRouter.getInformation(information))
                    )
                )
            }

            loadCharacters(true)
            loadBackgrounds(true)
            loadPurchases(true)
            // Re-fetches the selected item so its button moves from FREE to its new owned or
            // chosen state.
            loadItem()
        } catch (e: Throwable) {
            // A refused purchase may carry an information screen in the error response
            val information = if (e is ClientException) {
                // The error body is parsed as ProductInformation. Any other throwable gives null
                // and produces no navigation.
                e.getResponse<ProductInformation>()?.information
            } else {
                null
            }

            if (information != null) {
                postSideEffect(
                    AvatarShopSideEffect.OnNavigationAction(
                        MainNavigationAction.PushFragment(replenishRouter.getInformation(information))
                    )
                )
            }
            reduce { state.copy(screenState = ScreenState.None) }
        }
    }

    /**
     * Any result code other than RESULT_OK or RESULT_CANCELED clears the loader and shows the
     * generic error.
     */
    fun processPurchaseResult(result: ActivityResult) = intent {
        if (result.resultCode !in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            reduce { state.copy(screenState = ScreenState.None) }

            postSideEffect(
                AvatarShopSideEffect.OnError(
                    titleResId = ru.drarerex.profile.R.string.error_occurred_title,
                    descriptionResId = ru.drarerex.profile.R.string.error_occurred_description
                )
            )
            return@intent
        }

        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Nothing is checked when no item is selected. The loading state is left as it
                // was.
                val id = when (state.selectedTab) {
                    AvatarShopTab.CHARACTERS -> state.characterTab.selectedAvatarId
                    AvatarShopTab.BACKGROUNDS -> state.backgroundTab.selectedAvatarId
                    AvatarShopTab.PURCHASES -> state.purchaseTab.selectedAvatarId
                } ?: return@intent

                if (subscriptionPaymentId == null) {
                    postSideEffect(
                        AvatarShopSideEffect.OnError(
                            ru.drarerex.profile.R.string.payment_error_title,
                            ru.drarerex.profile.R.string.payment_error_desc
                        )
                    )
                    return@intent
                }

                // Polls the order status up to three times, waiting 6000 ms after each
                // IN_PROGRESS. SUCCESS and FAILED end the loop at once. A third IN_PROGRESS is
                // treated as completed. For example, IN_PROGRESS, IN_PROGRESS, IN_PROGRESS gives
                // about 12 seconds of waiting and then the success path.
                try {
                    var attempt = 1
                    var purchaseIsCompleted = false
                    while (true) {
                        // Loading is set again on each pass so the spinner stays visible across
                        // the delays.
                        reduce { state.copy(screenState = ScreenState.Loading(true)) }

                        when (shopRepository.checkPurchaseProduct(
                            id = id, orderId = productOrderId, subscriptionPaymentId = subscriptionPaymentId
                        ).await().status) {
                            PurchaseProductStatus.SUCCESS -> {
                                purchaseIsCompleted = true
                                break
                            }

                            PurchaseProductStatus.FAILED -> {
                                purchaseIsCompleted = false
                                break
                            }

                            PurchaseProductStatus.IN_PROGRESS -> {
                                if (attempt == 3) {
                                    purchaseIsCompleted = true
                                    break
                                }
                                delay(6000L)
                            }

                            else -> {}
                        }
                        attempt++
                    }
                    reduce { state.copy(screenState = ScreenState.None) }

                    // On success, every list reloads and the selected item is refreshed before the
                    // success message is posted. FAILED shows only the purchase error and leaves
                    // the lists as they are.
                    if (purchaseIsCompleted) {
                        loadCharacters(true)
                        loadBackgrounds(true)
                        loadPurchases(true)
                        loadItem()

                        postSideEffect(
                            AvatarShopSideEffect.OnSuccess(
                                ru.drarerex.profile.R.string.purchase_success_title,
                                ru.drarerex.profile.R.string.purchase_success_description
                            )
                        )
                    } else {
                        postSideEffect(
                            AvatarShopSideEffect.OnError(
                                titleResId = ru.drarerex.profile.R.string.purchase_error_title,
                                descriptionResId = ru.drarerex.profile.R.string.purchase_error_description
                            )
                        )
                    }

                } catch (_: Throwable) {
                    // A failed status request only hides the loader and shows no message.
                    reduce { state.copy(screenState = ScreenState.None) }
                }
            }

            // A cancel after a YooKassa payment was started is reported through OnCanceledPayment.
            // Without a subscriptionPaymentId, the purchase flow is restarted from getNextStep
            // with no payment method.
            Activity.RESULT_CANCELED -> {
                subscriptionPaymentId?.let {
                    postSideEffect(AvatarShopSideEffect.OnCanceledPayment)
                } ?: run {
                    getNextStep()
                }
            }

            else -> {

            }
        }
    }

    /**
     * Coins come from the account's experience, with null counted as 0. Both values are formatted
     * with delimiters. A failure leaves coins and bonuses unchanged and shows nothing.
     */
    private fun loadAccountData() = intent {
        try {
            val response = profileRepository.getAccount().await()

            reduce {
                state.copy(
                    coins = (response.experience ?: 0).formatToDelimiter(),
                    bonuses = response.availableBonuses.formatToDelimiter()
                )
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Applies the same chosen character and background to all three tabs. It clears their
     * selections, so each tab shows the current avatar with the CHOSEN button. This is the success
     * path that turns the initial Loading into None. A failure leaves the state as it is.
     */
    private fun loadData() = intent {
        try {
            val information = avatarRepository.getAvatarItemChosen().await()

            val characterTab = with(state.characterTab) {
                copy(
                    name = information.character.name,
                    background = information.background.image,
                    model = information.character.model,
                    modelImage = information.character.image,
                    button = AvatarButton.CHOSEN,
                    selectedAvatarId = null,
                    selectedProductId = null
                )
            }

            val backgroundTab = with(state.backgroundTab) {
                copy(
                    name = information.character.name,
                    background = information.background.image,
                    model = information.character.model,
                    modelImage = information.character.image,
                    button = AvatarButton.CHOSEN,
                    selectedAvatarId = null,
                    selectedProductId = null
                )
            }

            val purchaseTab = with(state.purchaseTab) {
                copy(
                    name = information.character.name,
                    background = information.background.image,
                    model = information.character.model,
                    modelImage = information.character.image,
                    button = AvatarButton.CHOSEN,
                    selectedAvatarId = null,
                    selectedProductId = null
                )
            }

            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    characterTab = characterTab, backgroundTab = backgroundTab, purchaseTab = purchaseTab
                )
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Re-reads the selected item from the server and feeds it through processAvatarClick, so the
     * button reflects the new owned or chosen flags. That call starts its own intent, which reads
     * the tab selected at the moment it runs.
     */
    private fun loadItem() = intent {
        try {
            val id = when (state.selectedTab) {
                AvatarShopTab.CHARACTERS -> state.characterTab.selectedAvatarId
                AvatarShopTab.BACKGROUNDS -> state.backgroundTab.selectedAvatarId
                AvatarShopTab.PURCHASES -> state.purchaseTab.selectedAvatarId
            } ?: return@intent

            val item = avatarRepository.getAvatarItemById(id).await()

            processAvatarClick(item)
        } catch (_: Throwable) {

        }
    }

    /**
     * With isReload the cursor is reset and the list is replaced. Otherwise the page is appended
     * and deduplicated by id, keeping the first copy. For example, existing ids [1, 2, 3] plus a
     * page of [3, 4] give [1, 2, 3, 4].
     */
    private fun loadPurchases(isReload: Boolean = false) = intent {
        try {
            if (isReload) {
                purchasesLastElementId = null
            }

            // "owned" is the filter passed to getItems for the purchases list, paired with the
            // cursor.
            val response = avatarRepository.getItems(
                purchasesLastElementId, "owned"
            ).await()

            purchasesLastElementId = response.elements.lastOrNull()?.id

            purchasesHasMore = response.hasMore

            reduce {
                state.copy(
                    purchases = if (isReload) {
                        response.elements
                    } else {
                        (state.purchases + response.elements).distinctBy { it.id }
                    }
                )
            }
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * Same paging rules as loadPurchases, using the background cursor, flag and list with the
     * "background" filter.
     */
    private fun loadBackgrounds(isReload: Boolean = false) = intent {
        try {
            if (isReload) {
                backgroundsLastElementId = null
            }

            val response = avatarRepository.getItems(
                backgroundsLastElementId, "background"
            ).await()

            backgroundsLastElementId = response.elements.lastOrNull()?.id

            backgroundsHasMore = response.hasMore

            reduce {
                state.copy(
                    backgrounds = if (isReload) {
                        response.elements
                    } else {
                        (state.backgrounds + response.elements).distinctBy { it.id }
                    }
                )
            }
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * Same paging rules as loadPurchases, using the character cursor, flag and list with the
     * "character" filter.
     */
    private fun loadCharacters(isReload: Boolean = false) = intent {
        try {
            if (isReload) {
                charactersLastElementId = null
            }

            val response = avatarRepository.getItems(
                charactersLastElementId, "character"
            ).await()

            charactersLastElementId = response.elements.lastOrNull()?.id

            charactersHasMore = response.hasMore

            reduce {
                state.copy(
                    characters = if (isReload) {
                        response.elements
                    } else {
                        (state.characters + response.elements).distinctBy { it.id }
                    }
                )
            }
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * Shared failure path for list loads and getNextStep. It clears the loader and posts the
     * generic core error texts.
     */
    private fun handleError(throwable: Throwable) = intent {
        reduce { state.copy(screenState = ScreenState.None) }
        postSideEffect(
            AvatarShopSideEffect.OnError(
                ru.drarerex.core_ui.R.string.error_title, ru.drarerex.core_ui.R.string.error_message
            )
        )
    }

    /**
     * Single entry point for view actions. The three item-click actions all reach
     * processAvatarClick, which ignores which list the item came from.
     */
    fun process(action: AvatarShopViewAction) {
        when (action) {
            is AvatarShopViewAction.OnActionClick -> {
                processActionClick()
            }
            is AvatarShopViewAction.OnRetryClick -> {
                processRetryClick()
            }
            is AvatarShopViewAction.OnScreenInit -> {
                processScreenInit()
            }
            is AvatarShopViewAction.OnMenuClick -> {
                processOnMenuClick(action.menu)
            }
            is AvatarShopViewAction.OnCharacterClick -> {
                processAvatarClick(item = action.item)
            }
            is AvatarShopViewAction.OnBackgroundClick -> {
                processAvatarClick(item = action.item)
            }
            is AvatarShopViewAction.OnPurchasesClick -> {
                processAvatarClick(item = action.item)
            }
            is AvatarShopViewAction.OnCharactersLoadMore -> {
                processCharactersLoadMore()
            }
            is AvatarShopViewAction.OnBackgroundsLoadMore -> {
                processBackgroundsLoadMore()
            }
            is AvatarShopViewAction.OnPurchasesLoadMore -> {
                processPurchasesLoadMore()
            }
        }
    }

    /**
     * paymentMethod is null on the first call and holds the dialog's choice when called from
     * processDialogResult. Loading is shown before the product id is read. The id comes from the
     * selected tab's selectedProductId, and on the purchases tab the method returns here.
     */
    private fun getNextStep(paymentMethod: String? = null) = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading(true)) }

            val gameItemGorodId = when (state.selectedTab) {
                AvatarShopTab.CHARACTERS -> state.characterTab.selectedProductId
                AvatarShopTab.BACKGROUNDS -> state.backgroundTab.selectedProductId
                else -> return@intent
            } ?: return@intent

            val avatarId = when (state.selectedTab) {
                AvatarShopTab.CHARACTERS -> state.characterTab.selectedAvatarId
                AvatarShopTab.BACKGROUNDS -> state.backgroundTab.selectedAvatarId
                else -> null
            }

            // On any tab other than characters or backgrounds, avatarId is null and is logged as
            // the text "null".
            analyticsManager.logEvent("click", "button", "buy", avatarId.toString(), "game_shop")

            val response = shopRepository.getProductPaymentNextStep(
                productId = gameItemGorodId, paymentMethod = paymentMethod
            ).await()

            reduce { state.copy(screenState = ScreenState.None) }

            // The response branches are checked in order. A YooKassa block stores the order and
            // subscription ids and opens the web view. Otherwise a payment-method list opens the
            // dialog. Otherwise a combination or confirmation opens the purchase screen with those
            // values and the chosen method. Failing all of those, the purchase screen opens with
            // the order and subscription ids.
            if (response.yookassa != null) {
                productOrderId = response.orderId
                subscriptionPaymentId = response.subscriptionPaymentId
                postSideEffect(
                    AvatarShopSideEffect.OpenYooKassa(
                        confirmationUrl = response.yookassa?.confirmationUrl,
                        successUrls = ArrayList(response.yookassa?.successUrls.orEmpty()),
                        returnUrls = ArrayList(response.yookassa?.returnUrls.orEmpty())
                    )
                )
            } else if (response.paymentMethods != null) {
                postSideEffect(
                    AvatarShopSideEffect.OpenDialogFragment(
                        dialogFragment = marketRouter.getPaymentMethodsDialogFragment(response.paymentMethods)
                    )
                )
            } else if (response.combination != null || response.confirmation != null) {
                postSideEffect(
                    AvatarShopSideEffect.OpenPurchase(
                        purchaseData = PurchaseData(
                            gameItemGorodId,
                            response.combination,
                            response.confirmation,
                            paymentMethod,
                            null,
                            null,
                            null
                        )
                    )
                )

            } else {
                postSideEffect(
                    AvatarShopSideEffect.OpenPurchase(
                        purchaseData = PurchaseData(
                            gameItemGorodId, null, null, null, response.orderId, null, response.subscriptionPaymentId
                        )
                    )
                )
            }

        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * Only a non-OK result is handled here: the loader is cleared and the generic error is shown.
     * RESULT_OK changes nothing in this method.
     */
    fun processYooKassaWebViewResult(activityResult: ActivityResult) = intent {
        if (activityResult.resultCode != Activity.RESULT_OK) {
            reduce { state.copy(screenState = ScreenState.None) }
            postSideEffect(
                AvatarShopSideEffect.OnError(
                    titleResId = ru.drarerex.profile.R.string.error_occurred_title,
                    descriptionResId = ru.drarerex.profile.R.string.error_occurred_description
                )
            )
            return@intent
        }
    }

    /**
     * Only the "choice_payment_method" key is handled. An empty bundle, another key or a missing
     * payment method is ignored.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "choice_payment_method" -> {
                if (!data.isEmpty) {
                    // From API 33 the typed getSerializable overload is used. Older versions use
                    // the untyped call with a safe cast, so a value of another type becomes null.
                    val paymentMethodType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializable("payment_method", GorodPaymentMethodType::class.java)
                    } else {
                        data.getSerializable("payment_method") as? GorodPaymentMethodType
                    }

                    // The chosen payment method restarts the purchase flow
                    if (paymentMethodType != null) {
                        getNextStep(paymentMethod = paymentMethodType.text)
                    }
                }
            }
        }
    }
}
