/*
 * Runs the home dashboard screen: it requests pages of dashboard blocks, turns them into a mutable
 * list of `HomeItem`s, and then fills each block's content with separate requests. Page requests
 * go through `updateRequestSubject` into one long-lived pipeline that fetches on the IO scheduler
 * and returns to the main thread. Each page result either replaces `items` or is appended to it,
 * and `loadBlocksContent` then starts per-block loaders. Those loaders write back into `items` by
 * index and tell the view which position changed. Click handlers read the same list by block and
 * item index, log analytics and emit navigation actions. The wallet's bank card state is resolved
 * step by step: session status, then cards, then finance, then a balance.
 */
package ru.drarerex.home.ui.home

import android.Manifest
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import java.math.BigDecimal
import io.reactivex.subjects.BehaviorSubject
import ru.drarerex.core.exceptions.BankSessionEndException
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.model.entity.BankSessionStatus
import ru.drarerex.core.model.entity.EventType
import ru.drarerex.core.model.entity.HeaderModalType
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.HomeDashboardBlock
import ru.drarerex.core.model.network.HomeDashboardBlockType
import ru.drarerex.core.model.network.HomeDashboardCardState
import ru.drarerex.core.model.network.HomeDashboardCardType
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.model.network.Response
import ru.drarerex.core.model.network.ShopCouponOrders
import ru.drarerex.core.model.network.SimBalance
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.core.utils.observeOnIo
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.core_ui.utils.subListSafe
import ru.drarerex.home.model.BankCardState
import ru.drarerex.home.model.HomeItem
import ru.drarerex.home.model.HomeUpdateRequest
import ru.drarerex.home.ui.advertising.AdvertisingDialogFragment

/**
 * Presenter for `IHomeFragment`. `viewState` and `disposables` come from `BaseMvpPresenter`, and
 * every subscription made here is added to `disposables`.
 */
class HomePresenter(
    private val dashboardRepository: IDashboardRepository,
    private val partnersRepository: IPartnersRepository,
    private val profileRepository: IProfileRepository,
    private val systemRepository: ISystemRepository,
    private val storiesRepository: IStoriesRepository,
    private val shopRepository: IShopRepository,
    private val couponsRepository: ICouponsRepository,
    private val bankRepository: IBankRepository,
    private val simRepository: ISimRepository,
    private val bankAuthRepository: IBankAuthRepository,
    private val geoLocationManager: IGeoLocationManager,
    private val permissionManager: IPermissionsManager,
    private val analyticsManager: IAnalyticsManager,
    private val marketRouter: IMarketRouter,
    private val offersRouter: IOffersRouter,
    private val servicesRouter: IServicesRouter,
    private val introRepository: IIntroRepository
) : BaseMvpPresenter<IHomeFragment>() {

    /**
     * Carries page requests into the pipeline built in `listenUpdateRequests`. A null
     * `lastElementId` means a first-page load that replaces `items`, and a non-null one means a
     * page appended after that block. As a `BehaviorSubject`, it replays the latest request to a
     * new subscriber.
     */
    private val updateRequestSubject = BehaviorSubject.create<HomeUpdateRequest>()

    /**
     * The list the view is given in `showDashboard`. Loaders and click handlers address blocks by
     * their position here. Async results check the type found at their captured index with
     * `getOrNull` and `as?`, so a result whose position now holds a different kind of block, or
     * lies past the end, is dropped.
     */
    private val items = mutableListOf<HomeItem>()
    /**
     * Set from each successful page. It starts as true so the first `processLoadMore` can send a
     * request, and once it is false `processLoadMore` does nothing.
     */
    private var hasMore = true

    /**
     * Cached by `loadProfileStatus` and read by the tooltip handlers, which return early while it
     * or its tooltip is null.
     */
    private var profileStatus: ProfileStatus? = null
    /**
     * Set to true only after a tooltip close, and passed along with the cached status in every
     * `showProfileStatus` call that follows.
     */
    private var isTooltipClosed = false

    /**
     * Needs at least one location permission and device location switched on. For example, coarse
     * permission granted with location off gives false.
     */
    private fun isGeoAvailable() =
        (permissionManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                permissionManager.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) &&
                geoLocationManager.isLocationEnabled()

    /**
     * The emitted value is ignored. Any activation event simply reruns the bank card state
     * resolution.
     */
    private fun listenBankActivation() {
        bankAuthRepository.activationSubject
            .observeOnMainThread()
            .subscribe {
                loadBankCardState()
            }
            .putIn(disposables)
    }

    /**
     * `loadBankCardState` reads the subject's current `value` rather than the emitted item, so
     * every status change re-evaluates from the latest state.
     */
    private fun listenBankSessionStatus() {
        bankAuthRepository.sessionStatusSubject
            .observeOnMainThread()
            .subscribe {
                loadBankCardState()
            }
            .putIn(disposables)
    }

    private fun listenBonuses() {
        profileRepository.bonusesSubject
            .observeOnMainThread()
            .subscribe { viewState.showBonuses(it) }
            .putIn(disposables)
    }

    private fun listenExperience() {
        profileRepository.experienceSubject
            .observeOnMainThread()
            .subscribe { viewState.showExperience(it) }
            .putIn(disposables)
    }

    /**
     * Emits a pair of partner id and new favourite flag. Errors are printed, and after one the
     * subscription ends.
     */
    private fun listenFavourites() {
        partnersRepository.favouritesSubject
            .observeOnMainThread()
            .subscribe(
                { favourite -> onFavouritesChanged(favourite) },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    private fun listenStoryCompletion() {
        storiesRepository.completionSubject
            .observeOnMainThread()
            .subscribe { onStoryCompleted(it) }
            .putIn(disposables)
    }

    private fun listenUnreadNotifications() {
        profileRepository.unreadNotificationSubject
            .observeOnMainThread()
            .subscribe { viewState.showUnreadNotifications(it) }
            .putIn(disposables)
    }

    /**
     * The loading indicator is shown on the main thread before work moves to IO, because it reads
     * `items`. Fetch errors become `Response.Error` inside `flatMapSingle`, so a failed page does
     * not terminate the outer stream, which would stop all later refreshes. Each result is paired
     * with its request so `onUpdateResult` knows whether to replace or append. `flatMapSingle`
     * does not cancel earlier requests, so overlapping requests can finish out of order.
     */
    private fun listenUpdateRequests() {
        updateRequestSubject
            .observeOnMainThread()
            .doOnNext {
                viewState.showDashboardLoadingState(
                    state = LoadingState.LOADING,
                    mainState = it.lastElementId == null,
                    isEmpty = items.isEmpty(),
                    error = null
                )
            }
            .observeOnIo()
            .flatMapSingle { request ->
                dashboardRepository.getHomeDashboard(lastElementId = request.lastElementId)
                    .map { dashboard -> toItems(dashboard.elements ?: emptyList()) to (dashboard.hasMore == true) }
                    .map<Pair<HomeUpdateRequest, Response<Pair<List<HomeItem>, Boolean>>>> {
                        request to Response.Success(it)
                    }
                    .onErrorReturn { request to Response.Error(it) }
            }
            .observeOnMainThread()
            .subscribe { result -> onUpdateResult(result) }
            .putIn(disposables)
    }

    /**
     * Three outcomes. `SessionOut` gives `BankCardState.SessionOut` at once. `LoggedIn` starts the
     * async card load and returns without touching the wallet yet. Any other status clears the
     * state (null) when a bank user exists, or sets `NotBound` when none does.
     */
    private fun loadBankCardState() {
        val bankCardState = if (bankAuthRepository.sessionStatusSubject.value is BankSessionStatus.SessionOut) {
            BankCardState.SessionOut
        } else if (bankAuthRepository.sessionStatusSubject.value is BankSessionStatus.LoggedIn) {
            loadBankCards()
            return
        } else {
            if (bankAuthRepository.hasUser()) {
                null
            } else {
                BankCardState.NotBound
            }
        }
        onBankCardStateLoaded(bankCardState)
    }

    /**
     * The chain continues in `onBankCardsLoadingSuccess` or `onBankCardsLoadingError`.
     */
    private fun loadBankCards() {
        bankRepository.getCards()
            .observeOnMainThread()
            .subscribe(
                { response -> onBankCardsLoadingSuccess(response) },
                { error -> onBankCardsLoadingError(error) }
            )
            .putIn(disposables)
    }

    /**
     * `index` is the banners block's position in `items`, and the result is written back there.
     */
    private fun loadBanners(
        index: Int,
        filters: List<Filter>
    ) {
        // Filters with a null key or value are skipped. With duplicate keys, `toMap` keeps the
        // last value.
        val map = filters.mapNotNull {
            val key = it.key
            val value = it.value
            if (key == null || value == null) {
                null
            } else {
                key to value
            }
        }.toMap()

        dashboardRepository.getBanners(map)
            .observeOnMainThread()
            .subscribe(
                { response ->
                    onBannersLoaded(response, index)
                },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * Fetches one block by id for `ShopCouponsCustom`, `Wallet` and reloaded `Stories` items.
     * `onBlockLoaded` applies the result at `index`.
     */
    private fun loadBlock(
        index: Int,
        blockId: Long
    ) {
        dashboardRepository.getHomeDashboardBlock(blockId)
            .observeOnMainThread()
            .subscribe(
                { block ->
                    onBlockLoaded(block, index)
                },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * When `offset` is below 1, or the list is empty, it walks all of `items`. Otherwise it walks
     * the tail from `offset`, and `offset + index` turns a tail position back into an absolute
     * one. For example, with 10 items and offset 6, tail index 0 loads block 6. `Menu` and
     * `Stories` items get no request here because `toItems` already filled them.
     */
    fun loadBlocksContent(offset: Int = 0) {
        val itemsSubList = if (offset < 1 || items.isEmpty()) {
            items
        } else {
            items.subListSafe(offset, items.size)
        }

        itemsSubList.forEachIndexed { index, item ->
            if (item is HomeItem.Partners) {
                val partnersBlockIndex = offset + index
                loadPartners(partnersBlockIndex, item.filters ?: emptyList())
            } else if (item is HomeItem.ShopCoupons) {
                val shopProductsBlockIndex = offset + index
                // A shop coupons block loads with the filters of its selected tab. A selected
                // index with no matching tab gives empty filters.
                val filters = item.tabs
                    .getOrNull(item.selectedTabIndex)
                    ?.filters ?: emptyList()

                loadShopCoupons(shopProductsBlockIndex, filters, false)
            } else if (item is HomeItem.ShopCouponOrders) {
                val shopOrdersBlockIndex = offset + index
                loadShopCouponOrders(shopOrdersBlockIndex, item.filters ?: emptyList())
            } else if (item is HomeItem.Banners) {
                val shopOrdersBlockIndex = offset + index
                loadBanners(shopOrdersBlockIndex, item.filters ?: emptyList())
            } else if (item is HomeItem.ShopCouponsCustom || item is HomeItem.Wallet) {
                loadBlock(offset + index, item.blockId)
            }
        }

        // There is one nearest-partners request however many such blocks the range holds, because
        // `onNearestPartnersLoaded` fills every `NearestPartners` block.
        if (itemsSubList.firstOrNull { it is HomeItem.NearestPartners } != null) {
            loadNearestPartners()
        }
    }

    /**
     * Does nothing while geo is unavailable, so blocks stay empty until `onGeoEnabled` calls this
     * again. The location is requested with a timeout of 7000L, then up to 20 partners around that
     * point are fetched.
     */
    private fun loadNearestPartners() {
        if (!isGeoAvailable()) {
            return
        }

        geoLocationManager.getLocation(timeout = 7000L)
            .flatMap {
                partnersRepository.getPartners(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    limit = 20
                )
            }
            .observeOnMainThread()
            .subscribe(
                { partners -> onNearestPartnersLoaded(partners) },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * Requests at most 7 partners using the block's filters, after the same null-dropping
     * conversion to a map.
     */
    private fun loadPartners(
        index: Int,
        filters: List<Filter>
    ) {
        val map = filters.mapNotNull {
            val key = it.key
            val value = it.value
            if (key == null || value == null) {
                null
            } else {
                key to value
            }
        }.toMap()

        partnersRepository.getPartners(map, limit = 7)
            .observeOnMainThread()
            .subscribe(
                { partners ->
                    onPartnersLoaded(partners, index)
                },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * Loads coupon orders for the block at `index` using its key/value filters.
     */
    private fun loadShopCouponOrders(
        index: Int,
        filters: List<Filter>
    ) {
        val map = filters.mapNotNull {
            val key = it.key
            val value = it.value
            if (key == null || value == null) {
                null
            } else {
                key to value
            }
        }.toMap()

        shopRepository.getCouponOrders(map)
            .observeOnMainThread()
            .subscribe(
                { orders ->
                    onShopCouponOrdersLoaded(orders, index)
                },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * `byUser` is passed through to `onShopCouponsLoaded`. It is true only for a tab switch, and
     * then it resets the block's scroll position.
     */
    private fun loadShopCoupons(
        index: Int,
        filters: List<Filter>,
        byUser: Boolean
    ) {
        val map = filters.mapNotNull {
            val key = it.key
            val value = it.value
            if (key == null || value == null) {
                null
            } else {
                key to value
            }
        }.toMap()

        couponsRepository.getCoupons(map)
            .observeOnMainThread()
            .subscribe(
                { products ->
                    onShopCouponsLoaded(products, index, byUser)
                },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * On success, `onSimBalanceLoaded` writes the balance into every `Wallet` block.
     */
    private fun loadSimBalance() {
        simRepository.getBalance()
            .observeOnMainThread()
            .subscribe(
                { balance -> onSimBalanceLoaded(balance) },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * Writes the same state into every `Wallet` block and notifies each position. Null clears any
     * previously shown state.
     */
    private fun onBankCardStateLoaded(bankCardState: BankCardState?) {
        items.forEachIndexed { index, item ->
            if (item is HomeItem.Wallet) {
                item.bankCardState = bankCardState
                viewState.showBlockChanged(index)
            }
        }
    }

    /**
     * In each `NearestPartners` or `Partners` block, only the first partner with a matching id is
     * updated, and blocks without one are skipped. The view is told about changes even if nothing
     * matched.
     */
    internal fun onFavouritesChanged(favourite: Pair<Long, Boolean>?) {
        val partnerId = favourite?.first
        val isFavourite = favourite?.second

        items.forEach { item ->
            val partner = when (item) {
                is HomeItem.NearestPartners -> item.items.firstOrNull { it.id == partnerId }
                is HomeItem.Partners -> item.items.firstOrNull { it.id == partnerId }
                else -> null
            } ?: return@forEach

            partner.favourited = isFavourite
        }

        viewState.showBlocksChanges()
    }

    /**
     * Splits the paired result into the request and either its items and `hasMore`, or the error.
     */
    internal fun onUpdateResult(result: Pair<HomeUpdateRequest, Response<Pair<List<HomeItem>, Boolean>>>) {
        val response = result.second
        if (response is Response.Success) {
            onUpdateSuccess(result.first, response.body.first, response.body.second)
        } else if (response is Response.Error) {
            onUpdateError(result.first, response.throwable)
        }
    }

    /**
     * Card states are resolved as follows. No credit card, or status
     * `ACTIVE`/`MONTH_BEFORE_EXPIRE`, moves on to the finance load (with null card in the first
     * case). `NOT_ACTIVE` gives `NotActivated`. Ordered, delivery and production statuses clear
     * the state. Any other status gives `Blocked`. For example, `"IN_PRODUCTION"` makes the wallet
     * show no bank state.
     */
    internal fun onBankCardsLoadingSuccess(response: CardTransferResult) {
        val card = response.cardList
            ?.cards
            ?.getCreditCard()
        if (card != null && card.status !in listOf("ACTIVE", "MONTH_BEFORE_EXPIRE")) {
            val state = when {
                card.status == "NOT_ACTIVE" -> {
                    BankCardState.NotActivated
                }

                card.status in listOf(
                    "ORDERED",
                    "DELIVERY_BY_COURIER",
                    "DELIVERY_TO_DEPARTMENT",
                    "IN_DEPARTMENT",
                    "IN_PRODUCTION"
                ) -> {
                    onBankCardStateLoaded(null)
                    return
                }

                else -> {
                    BankCardState.Blocked
                }
            }

            onBankCardStateLoaded(state)
        } else {
            loadBankFinance(card)
        }
    }

    /**
     * A `BankSessionEndException` leaves the wallet's bank state as it is, and any other error
     * clears it.
     */
    internal fun onBankCardsLoadingError(throwable: Throwable) {
        if (throwable !is BankSessionEndException) {
            onBankCardStateLoaded(null)
        }
    }

    private fun loadBankFinance(card: CreditCardData?) {
        bankRepository.getFinance()
            .observeOnMainThread()
            .subscribe(
                { response ->
                    onBankFinanceLoadingSuccess(response, card)
                },
                { error ->
                    onBankFinanceLoadingError(error)
                }
            )
            .putIn(disposables)
    }

    /**
     * Without an account id, the balance is the first RUB cash account, or zero. With one, it is
     * the matching RUB credit account plus the first RUB current account, each defaulting to zero.
     * For example, credit 1000 and current 250 give 1250, and with no matching credit account the
     * result is 250.
     */
    private fun onBankFinanceLoadingSuccess(response: NetworkResponse<FinanceInfo>, card: CreditCardData?) {
        val accountId = card?.accountId
        val cardBalance = if (accountId == null) {
            response.body.data
                ?.cashAccounts
                ?.firstOrNull {
                    it.currency == "RUB"
                }
                ?.balance ?: BigDecimal.ZERO
        } else {
            val creditAccountBalance = response.body.data
                ?.creditAccounts
                ?.firstOrNull {
                    it.accountId == accountId && it.currency == "RUB"
                }
                ?.balance ?: BigDecimal.ZERO

            val currentAccountBalance = response.body.data
                ?.currentAccounts
                ?.firstOrNull {
                    it.currency == "RUB"
                }
                ?.balance ?: BigDecimal.ZERO

            creditAccountBalance + currentAccountBalance
        }

        val bankCardState = BankCardState.ReadyToUse(cardBalance)
        onBankCardStateLoaded(bankCardState)
    }

    /**
     * Same rule as card errors: a session-end error keeps the current state, and other errors
     * clear it.
     */
    internal fun onBankFinanceLoadingError(throwable: Throwable) {
        if (throwable !is BankSessionEndException) {
            onBankCardStateLoaded(null)
        }
    }

    private fun onBannersLoaded(response: BannersResponse, index: Int) {
        val item = items.getOrNull(index) as? HomeItem.Banners ?: return

        item.items = response.elements ?: emptyList()

        viewState.showBlockChanged(index)
    }

    /**
     * `Stories` and `ShopCouponsCustom` updates are notified at the end. A `Wallet` notifies right
     * away, then starts the bank state load if it has a BANK card and the SIM balance load only
     * for an ACTIVATED SIM card, and returns so it is not notified twice. Other block types are
     * left untouched.
     */
    private fun onBlockLoaded(block: HomeDashboardBlock, index: Int) {
        val item = items.getOrNull(index) ?: return

        if (item is HomeItem.Stories) {
            item.items = block.stories ?: emptyList()
        } else if (item is HomeItem.ShopCouponsCustom) {
            item.items = block.shopCoupons ?: emptyList()
        } else if (item is HomeItem.Wallet) {
            item.items = block.cards ?: emptyList()

            viewState.showBlockChanged(index)

            if (item.items.firstOrNull { it.type == HomeDashboardCardType.BANK } != null) {
                loadBankCardState()
            }
            if (item.items.firstOrNull { it.type == HomeDashboardCardType.SIM && it.state == HomeDashboardCardState.ACTIVATED } != null) {
                loadSimBalance()
            }
            return
        } else {
            return
        }

        viewState.showBlockChanged(index)
    }

    /**
     * Only blocks still marked as geo-disabled are flipped and redrawn. The partner load that
     * follows rechecks availability itself.
     */
    private fun onGeoEnabled() {
        items.forEachIndexed { index, item ->
            if (item is HomeItem.NearestPartners && !item.isGeoEnabled) {
                item.isGeoEnabled = true
                viewState.showBlockChanged(index)
            }
        }

        loadNearestPartners()
    }

    /**
     * Navigates to the intro only when the response has a splash screen.
     */
    internal fun onIntroLoaded(intro: Intro) {
        intro.splashScreen?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenIntro(it))
        }
    }

    /**
     * Every `NearestPartners` block gets the same partner list, with null elements becoming empty.
     */
    internal fun onNearestPartnersLoaded(partners: Partners) {
        items.forEachIndexed { index, item ->
            if (item is HomeItem.NearestPartners) {
                item.items = partners.elements ?: emptyList()
                viewState.showBlockChanged(index)
            }
        }
    }

    private fun onPartnersLoaded(partners: Partners, index: Int) {
        val item = items.getOrNull(index) as? HomeItem.Partners ?: return

        item.items = partners.elements ?: emptyList()

        viewState.showBlockChanged(index)
    }

    private fun onShopCouponOrdersLoaded(orders: ShopCouponOrders, index: Int) {
        val item = items.getOrNull(index) as? HomeItem.ShopCouponOrders ?: return

        item.items = orders.elements ?: emptyList()

        viewState.showBlockChanged(index)
    }

    /**
     * A load from a tab switch (`byUser`) clears the stored scroll state so the new tab's items do
     * not keep the old position. Content loads set it to false and keep it.
     */
    private fun onShopCouponsLoaded(products: CouponsProducts, index: Int, byUser: Boolean) {
        val item = items.getOrNull(index) as? HomeItem.ShopCoupons ?: return

        item.items = products.elements ?: emptyList()

        if (byUser) {
            item.scrollState = null
        }

        viewState.showBlockChanged(index)
    }

    internal fun onSimBalanceLoaded(balance: SimBalance) {
        items.forEachIndexed { index, item ->
            if (item is HomeItem.Wallet) {
                item.simBalance = balance.balance
                viewState.showBlockChanged(index)
            }
        }
    }

    /**
     * Reloads every `Stories` block at its own current index.
     */
    internal fun onStoryCompleted(blockId: Long) {
        items.forEachIndexed { index, item ->
            if (item is HomeItem.Stories) {
                loadBlock(index, item.blockId)
            }
        }
    }

    /**
     * Only a `ClientException`'s message reaches the view. Other errors show with a null message.
     */
    internal fun onTooltipClosingError(throwable: Throwable) {
        viewState.showError(if (throwable is ClientException) throwable.message else null)
    }

    /**
     * The response body is not read. Success alone marks the tooltip closed and redraws the
     * status.
     */
    internal fun onTooltipClosingSuccess(response: BaseResponse) {
        isTooltipClosed = true
        viewState.showProfileStatus(profileStatus, isTooltipClosed)
    }

    /**
     * `mainState` tells the view whether a first-page load or a next-page load failed.
     */
    private fun onUpdateError(request: HomeUpdateRequest, throwable: Throwable) {
        viewState.showDashboardLoadingState(
            state = LoadingState.ERROR,
            mainState = request.lastElementId == null,
            isEmpty = items.isEmpty(),
            error = if (throwable is ClientException) throwable.message else null
        )
    }

    /**
     * `isEmpty` is read before the new items are applied, so it describes the list as it was.
     * `offset` must be taken before `addAll`. For example, with 8 items and a 5-block page, offset
     * 8 makes `loadBlocksContent` load only blocks 8 to 12. A first page replaces the list and
     * loads everything from 0.
     */
    private fun onUpdateSuccess(request: HomeUpdateRequest, homeItems: List<HomeItem>, hasMore: Boolean) {
        val lastElementId = request.lastElementId
        val isMainState = lastElementId == null

        viewState.showDashboardLoadingState(LoadingState.NONE, isMainState, items.isEmpty(), null)

        val offset = if (isMainState) {
            0
        } else {
            items.size
        }

        if (isMainState) {
            items.replaceWith(homeItems)
        } else {
            items.addAll(homeItems)
        }

        this.hasMore = hasMore
        viewState.showDashboard(items, hasMore)

        loadBlocksContent(offset)
    }

    /**
     * Toggles the flag, treating a null `favourited` as not favourite, so it sends true. The
     * success callback does nothing, so the local partner changes only through
     * `onFavouritesChanged`.
     */
    private fun processFavouriteClick(partner: Partner) {
        val isFavourite = partner.favourited != true

        partnersRepository.setFavourite(partner.id, isFavourite)
            .observeOnMainThread()
            .subscribe(
                { },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * Runs inside the IO part of the update pipeline. Unknown block types are dropped, so the
     * result can be shorter than the input. Most items start with empty content that
     * `loadBlocksContent` fills later; `Menu` and `Stories` take theirs straight from the block.
     */
    internal fun toItems(dashboardBlocks: List<HomeDashboardBlock>): List<HomeItem> {
        val list = mutableListOf<HomeItem>()

        dashboardBlocks.forEach { block ->
            when (block.type) {
                HomeDashboardBlockType.MENU -> {
                    val menuItem = HomeItem.Menu(
                        blockId = block.id,
                        items = block.menuItems ?: emptyList()
                    )
                    list.add(menuItem)
                }

                HomeDashboardBlockType.BANNERS -> {
                    val bannersItem = HomeItem.Banners(
                        blockId = block.id,
                        items = emptyList(),
                        title = block.title,
                        filters = block.filters,
                        blockRatio = block.blockRatio,
                        bannerRatio = block.bannerRatio,
                        bannerImageSymname = block.bannerImageSymname,
                        autoscroll = block.autoscroll == true,
                        more = block.more,
                        bannerImageSymnameState = null,
                        scrollState = null
                    )
                    list.add(bannersItem)
                }

                HomeDashboardBlockType.SHOP_COUPON_ORDERS -> {
                    val ordersItem = HomeItem.ShopCouponOrders(
                        blockId = block.id,
                        items = emptyList(),
                        title = block.title,
                        filters = block.filters,
                        more = block.more,
                        scrollState = null
                    )
                    list.add(ordersItem)
                }

                HomeDashboardBlockType.STORIES -> {
                    val storiesItem = HomeItem.Stories(
                        blockId = block.id,
                        items = block.stories ?: emptyList(),
                        scrollState = null
                    )
                    list.add(storiesItem)
                }

                HomeDashboardBlockType.SHOP_COUPONS -> {
                    val productsItem = HomeItem.ShopCoupons(
                        blockId = block.id,
                        items = emptyList(),
                        tabs = block.shopCouponsTabs ?: emptyList(),
                        selectedTabIndex = 0,
                        title = block.title,
                        more = block.more,
                        scrollState = null
                    )
                    list.add(productsItem)
                }

                HomeDashboardBlockType.PARTNERS_NEAR -> {
                    val partnersItem = HomeItem.NearestPartners(
                        blockId = block.id,
                        items = emptyList(),
                        isGeoEnabled = isGeoAvailable(),
                        title = block.title,
                        scrollState = null
                    )
                    list.add(partnersItem)
                }

                HomeDashboardBlockType.PARTNERS -> {
                    val partnersItem = HomeItem.Partners(
                        blockId = block.id,
                        items = emptyList(),
                        title = block.title,
                        filters = block.filters,
                        more = block.more,
                        scrollState = null
                    )
                    list.add(partnersItem)
                }

                HomeDashboardBlockType.SHOP_COUPONS_CUSTOM -> {
                    val productsCustomItem = HomeItem.ShopCouponsCustom(
                        blockId = block.id,
                        items = emptyList(),
                        title = block.title,
                        more = block.more,
                        scrollState = null
                    )
                    list.add(productsCustomItem)
                }

                HomeDashboardBlockType.WALLET -> {
                    val walletItem = HomeItem.Wallet(
                        blockId = block.id,
                        items = emptyList(),
                        title = block.title,
                        bankCardState = null,
                        simBalance = null,
                        scrollState = null
                    )
                    list.add(walletItem)
                }

                else -> Unit
            }
        }

        return list
    }

    /**
     * Asks for the home screen intro and hands the result to `onIntroLoaded`.
     */
    fun loadIntro() {
        introRepository.getMainIntro(IntroScreen.HOME)
            .observeOnMainThread()
            .subscribe(
                { intro -> onIntroLoaded(intro) },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * `doOnSuccess` caches the status before the switch to the main thread, and the view then gets
     * the cached status with the current tooltip flag.
     */
    fun loadProfileStatus() {
        profileRepository.getProfileStatus()
            .doOnSuccess { profileStatus = it }
            .observeOnMainThread()
            .subscribe(
                {
                    viewState.showProfileStatus(profileStatus, isTooltipClosed)
                },
                { it.printStackTrace() }
            )
            .putIn(disposables)
    }

    /**
     * Sends a single analytics event with the values `"open"`, `"screen"` and `"main"`.
     */
    fun log() {
        analyticsManager.logEvent("open", "screen", "main")
    }

    /**
     * Sets up all listeners once per presenter. Because `updateRequestSubject` replays its latest
     * value, a request pushed before this still reaches the pipeline.
     */
    override fun onFirstViewAttach() {
        listenFavourites()
        listenUpdateRequests()
        listenUnreadNotifications()
        listenBonuses()
        listenExperience()
        listenBankSessionStatus()
        listenBankActivation()
        listenStoryCompletion()
    }

    /**
     * Opens the advertising dialog only when both indices resolve and the banner has an ad
     * creative id.
     */
    fun processAdLabelBannerClick(blockIndex: Int, bannerIndex: Int) {
        val item = items.getOrNull(blockIndex) as? HomeItem.Banners ?: return
        val banner = item.items.getOrNull(bannerIndex) ?: return

        val ordCreativeId = banner.ordCreative?.id

        if (ordCreativeId != null) {
            viewState.showDialogFragment(
                AdvertisingDialogFragment.newInstance(ordCreativeId)
            )
        }
    }

    fun processAdLabelTooltipClick() {
        val tooltip = profileStatus?.tooltip ?: return

        val ordCreativeId = tooltip.ordCreative?.id

        if (ordCreativeId != null) {
            viewState.showDialogFragment(
                AdvertisingDialogFragment.newInstance(ordCreativeId)
            )
        }
    }

    /**
     * The click event is logged only for banners whose link type is not URL (a banner with no link
     * counts), and only when the banner has an id. The `"place"` filter value goes along with it.
     * Navigation happens whenever a link exists, URL links included.
     */
    fun processBannerClick(blockIndex: Int, bannerIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Banners ?: return
        val banner = block.items.getOrNull(bannerIndex) ?: return
        val place = block.filters
            ?.firstOrNull { it.key == "place" }
            ?.value

        if (banner.link?.type != LinkType.URL) {
            banner
        } else {
            null
        }?.let {
            it.id?.let {
                analyticsManager.logClickEvent("banner", it.toLong(), place)
            }
        }

        banner.link?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    /**
     * Logs the "more" click with the block id, then opens the block's `more` link if it has one.
     */
    fun processBannersMoreClick(blockIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Banners ?: return
        analyticsManager.logEvent(
            "click",
            "button",
            "banner_carousel_more",
            block.blockId.toString(),
            "main"
        )
        block.more?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    fun processBonusesClick() {
        analyticsManager.logEvent("click", "block", "bonuses", null, "main")
        viewState.openHeaderInfo(HeaderModalType.BONUS)
    }

    /**
     * Only asks the view for the permission; the result comes back through
     * `processLocationPermissionResult`.
     */
    fun processEnableGeoClick() {
        viewState.requestLocationPermission()
    }

    fun processJettonsClick() {
        analyticsManager.logEvent("click", "block", "coins", null, "main")
        viewState.openHeaderInfo(HeaderModalType.EXPERIENCE)
    }

    /**
     * Both indices must resolve to a partner before the favourite is toggled.
     */
    fun processLikeClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Partners ?: return
        val partner = block.items?.getOrNull(itemIndex) ?: return
        processFavouriteClick(partner)
    }

    /**
     * The next page is keyed by the last block's id. With an empty list this gives null, which the
     * pipeline treats as a first-page load that replaces the list.
     */
    fun processLoadMore() {
        if (!hasMore) return

        val lastItem = items.lastOrNull()
        val lastElementId = lastItem?.blockId

        updateRequestSubject.onNext(HomeUpdateRequest(lastElementId))
    }

    /**
     * The location state event is logged before the result is checked. A denied permission does
     * nothing more. A granted one with device location off asks the view to show that location is
     * disabled.
     */
    fun processLocationPermissionResult(isGranted: Boolean) {
        analyticsManager.logLocationStateEvent()

        if (!isGranted) return

        if (!geoLocationManager.isLocationEnabled()) {
            viewState.showLocationDisabled()
            return
        }

        onGeoEnabled()
    }

    fun processLocationSettingsClick() {
        viewState.openLocationSettings()
    }

    /**
     * The activity result itself is not read; availability is checked again directly.
     */
    fun processLocationSettingsResult(result: androidx.activity.result.ActivityResult) {
        if (isGeoAvailable()) {
            onGeoEnabled()
        }
    }

    /**
     * Analytics are logged only for the four listed link types, but navigation happens for any
     * link the item carries.
     */
    fun processMenuItemClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Menu ?: return
        val item = block.items?.getOrNull(itemIndex) ?: return
        val link = item.link ?: return

        when (link.type) {
            LinkType.SERVICES -> {
                analyticsManager.logEvent("click", "menu", "card", "all", "main")
            }
            LinkType.OFFERS -> {
                analyticsManager.logEvent("click", "menu", "deals", link.symname, "main")
            }
            LinkType.SHOP -> {
                analyticsManager.logEvent("click", "menu", "shop", null, "main")
            }
            LinkType.SHOP_ORDERS_SECTION -> {
                analyticsManager.logEvent("click", "menu", "shop_orders", null, "main")
            }
            else -> Unit
        }

        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    /**
     * Logs the partner id, then pushes the partner card built by `offersRouter`.
     */
    fun processNearestPartnerClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.NearestPartners ?: return
        val partner = block.items?.getOrNull(itemIndex) ?: return

        analyticsManager.logEvent("click", "partner", "near", partner.id.toString(), "main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(partner.id)))
    }

    fun processNearestPartnerLikeClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.NearestPartners ?: return
        val partner = block.items?.getOrNull(itemIndex) ?: return

        processFavouriteClick(partner)
    }

    fun processNearestPartnersMoreClick() {
        analyticsManager.logEvent("click", "button", "partner_carousel_more", null, "main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getMapFragment()))
    }

    fun processNotificationsClick() {
        analyticsManager.logEvent("click", "button", "events", null, "main")
        viewState.makeNavigationAction(MainNavigationAction.OpenEvents(EventType.NOTIFICATIONS))
    }

    fun processOnboardingClick() {
        viewState.openTutorialChat()
    }

    fun processPartnerClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Partners ?: return
        val partner = block.items?.getOrNull(itemIndex) ?: return

        analyticsManager.logEvent("click", "partner", "category", partner.id.toString(), "main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(partner.id)))
    }

    fun processPartnersMoreClick(blockIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Partners ?: return

        analyticsManager.logEvent("click", "button", "product_carousel_more", block.blockId.toString(), "main")
        block.more?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    fun processProfileClick() {
        analyticsManager.logEvent("click", "block", "profile", null, "main")
        viewState.makeNavigationAction(MainNavigationAction.OpenNavDrawer)
    }

    /**
     * Sends a fresh page request built with default arguments and also reloads the profile status.
     */
    fun processRefresh() {
        updateRequestSubject.onNext(HomeUpdateRequest())
        loadProfileStatus()
    }

    fun processSearchClick() {
        analyticsManager.logEvent("click", "block", "search", null, "main")
        viewState.makeNavigationAction(MainNavigationAction.OpenOffers(showKeyboard = true))
    }

    /**
     * Handles clicks in `ShopCoupons` blocks. The analytics label differs from the one used for
     * custom blocks, and both open the coupon card for the product id.
     */
    fun processShopCouponClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.ShopCoupons ?: return
        val product = block.items?.getOrNull(itemIndex) ?: return

        analyticsManager.logEvent("click", "product", "shop_coupons_custom", product.id.toString(), "main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(marketRouter.getCouponCardFragment(product.id)))
    }

    fun processShopCouponCustomClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.ShopCouponsCustom ?: return
        val product = block.items?.getOrNull(itemIndex) ?: return

        analyticsManager.logEvent("click", "product", "shop_products_custom", product.id.toString(), "main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(marketRouter.getCouponCardFragment(product.id)))
    }

    fun processShopCouponOrderClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.ShopCouponOrders ?: return
        val order = block.items?.getOrNull(itemIndex) ?: return

        analyticsManager.logEvent("click", "order", "shop_coupon_orders", order.id.toString(), "main")
        viewState.makeNavigationAction(MainNavigationAction.PushFragment(marketRouter.getOrdersFragment(order.id)))
    }

    fun processShopCouponOrdersMoreClick(blockIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.ShopCouponOrders ?: return

        analyticsManager.logEvent("click", "button", "product_carousel_more", block.blockId.toString(), "main")
        block.more?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    fun processShopCouponsCustomMoreClick(blockIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.ShopCouponsCustom ?: return

        analyticsManager.logEvent("click", "button", "product_carousel_more", block.blockId.toString(), "main")
        block.more?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    fun processShopCouponsMoreClick(blockIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.ShopCoupons ?: return

        analyticsManager.logEvent("click", "button", "product_carousel_more", block.blockId.toString(), "main")
        block.more?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    /**
     * Selecting the current tab does nothing. The tab is redrawn before the load so the selection
     * shows at once. An index with no tab still becomes selected but loads with empty filters.
     */
    fun processShopCouponsTabClick(blockIndex: Int, tabIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.ShopCoupons ?: return

        if (block.selectedTabIndex == tabIndex) return

        block.selectedTabIndex = tabIndex
        viewState.showBlockChanged(blockIndex)

        val filters = block.tabs.getOrNull(block.selectedTabIndex)?.filters ?: emptyList()

        loadShopCoupons(blockIndex, filters, true)
    }

    /**
     * Analytics are logged for poll, video and training links, and any link type then opens.
     */
    fun processStoryClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Stories ?: return
        val item = block.items?.getOrNull(itemIndex) ?: return
        val link = item.link ?: return

        when (link.type) {
            LinkType.POLL -> {
                analyticsManager.logEvent("click", "story", "poll", link.objectId.toString(), "main")
            }
            LinkType.VIDEO -> {
                analyticsManager.logEvent("click", "button", "video", link.objectId.toString(), "main")
            }
            LinkType.TRAINING -> {
                analyticsManager.logEvent("click", "story", "training", link.objectId.toString(), "main")
            }
            else -> Unit
        }

        viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
    }

    /**
     * Logs the tooltip id, then opens its link if there is one.
     */
    fun processTooltipClick() {
        val tooltip = profileStatus?.tooltip ?: return

        analyticsManager.logClickEvent("tooltip", tooltip.id, null)

        tooltip.link?.let {
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(it))
        }
    }

    /**
     * A tooltip without an id is closed locally with no request. Otherwise the closed flag is set
     * only after the server call succeeds.
     */
    fun processTooltipCloseClick() {
        val tooltipId = profileStatus?.tooltip?.id

        if (tooltipId == null) {
            isTooltipClosed = true
            viewState.showProfileStatus(profileStatus, isTooltipClosed)
            return
        }

        systemRepository.closeTooltip(tooltipId)
            .observeOnMainThread()
            .subscribe(
                { response -> onTooltipClosingSuccess(response) },
                { error -> onTooltipClosingError(error) }
            )
            .putIn(disposables)
    }

    /**
     * Analytics are logged for each known card type even when no navigation follows, for example a
     * subscription card without a link.
     */
    fun processWalletCardClick(blockIndex: Int, itemIndex: Int) {
        val block = items.getOrNull(blockIndex) as? HomeItem.Wallet ?: return
        val card = block.items?.getOrNull(itemIndex) ?: return

        when (card.type) {
            HomeDashboardCardType.SUBSCRIPTION -> {
                analyticsManager.logEvent("click", "block", "card", "subscription", "main")
                val link = card.link ?: return
                viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
            }

            HomeDashboardCardType.BANK -> {
                analyticsManager.logEvent("click", "block", "card", "bank", "main")
                // Any session status other than `SessionOut`, null included, opens the bank
                // accounts screen.
                val action = if (bankAuthRepository.sessionStatusSubject.value is BankSessionStatus.SessionOut) {
                    MainNavigationAction.OpenSignIn
                } else {
                    MainNavigationAction.OpenBank(BankLaunchParams.accounts())
                }
                viewState.makeNavigationAction(action)
            }

            HomeDashboardCardType.SIM -> {
                analyticsManager.logEvent("click", "block", "card", "sim", "main")
                // Activated and waiting SIM cards open the SIM screen, and blank ones open
                // activation. Any other state returns without navigating.
                val action = when (card.state) {
                    HomeDashboardCardState.ACTIVATED, HomeDashboardCardState.WAITING_ACTIVATION -> {
                        MainNavigationAction.OpenSim
                    }
                    HomeDashboardCardState.BLANK -> {
                        MainNavigationAction.OpenSimActivation
                    }
                    else -> return
                }
                viewState.makeNavigationAction(action)
            }

            HomeDashboardCardType.GOROD -> {
                analyticsManager.logEvent("click", "block", "card", "gorod", "main")
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(servicesRouter.getGorodCardFragment()))
            }
            HomeDashboardCardType.TROIKA -> {
                analyticsManager.logEvent("click", "block", "card", "troika", "main")
                viewState.makeNavigationAction(MainNavigationAction.PushFragment(servicesRouter.getTroikaFragment(card.id)))
            }

            else -> Unit
        }
    }
}
