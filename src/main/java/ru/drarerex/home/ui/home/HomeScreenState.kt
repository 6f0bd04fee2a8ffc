/*
 * Holds one immutable snapshot of the home screen's UI state, gathering user data, stories, metro
 * map and route choice, menus, cards, banners, the currency modal and the radio player into one
 * value. Only screenState must be passed in; every other field has a default, so a bare
 * construction gives empty lists, null optional items, a loading map, a hidden currency modal and
 * disabled radio. As a data class, it is changed through copy, and structural equality lets
 * observers tell whether anything differed.
 */
package ru.drarerex.home.ui.home

import ru.drarerex.core.managers.ZharaFmPlayerState
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.HomeTooltip
import ru.drarerex.core.model.network.HomeWalletCard
import ru.drarerex.core.model.network.MetroMap
import ru.drarerex.core.model.network.MetroMapRoute
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.home.model.CurrencyType
import ru.drarerex.home.model.HomeCardItem
import ru.drarerex.home.model.HomeUserData

/**
 * mapState is separate from screenState, so the metro map can be loading or failed while the rest
 * of the screen is shown. Each banner slot (first, second, raffle) pairs a list of BannerResponse
 * with an optional BannerYandex.
 */
data class HomeScreenState(
    val screenState: ScreenState,
    val isRefreshing: Boolean = false,
    val userData: HomeUserData? = null,
    val hasUnreadNotifications: Boolean = false,
    val stories: List<HomeStory> = emptyList(),
    val tooltip: HomeTooltip? = null,
    val metroMap: MetroMap? = null,
    val mapState: ScreenState = ScreenState.Loading(),
    val svgMapRaw: String = "",
    val stationFrom: MetroMapStation? = null,
    val stationTo: MetroMapStation? = null,
    val searchId: Long? = null,
    val currentRoute: MetroMapRoute? = null,
    val popularMenu: List<HomeMenu> = emptyList(),
    val menu: List<HomeMenu> = emptyList(),
    val menuSearch: InputTextFieldState = InputTextFieldState(),
    val tempTroika: HomeWalletCard? = null,
    val cards: List<HomeCardItem> = emptyList(),
    val bannersFirst: List<BannerResponse> = emptyList(),
    val bannerYandexFirst: BannerYandex? = null,
    val bannersSecond: List<BannerResponse> = emptyList(),
    val bannerYandexSecond: BannerYandex? = null,
    val bannersRaffle: List<BannerResponse> = emptyList(),
    val bannerYandexRaffle: BannerYandex? = null,
    val currencyModal: ModalData<CurrencyType?> = ModalData(null, ModalState.HIDDEN),
    val isZharaFmEnabled: Boolean = false,
    val zharaFmPlayerState: ZharaFmPlayerState = ZharaFmPlayerState(),
)
