package ru.drarerex.home.ui.home

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.Link
import ru.drarerex.core_ui.compose.White_F2F3F7
import ru.drarerex.home.model.CurrencyType

/**
 * Every parameter has a default, and the handlers do nothing, so the screen can be built with only
 * some actions wired.
 */
@Composable
fun HomeScreen(
    state: HomeScreenState = HomeScreenState(ScreenState.None),
    onClick1: () -> Unit = {},
    onClick2: () -> Unit = {},
    onClick3: () -> Unit = {},
    onClick4: () -> Unit = {},
    onClick5: () -> Unit = {},
    onClick6: () -> Unit = {},
    onCurrencySelected: (CurrencyType) -> Unit = {},
    onClick7: () -> Unit = {},
    onStorySelected: (HomeStory) -> Unit = {},
    onClick8: () -> Unit = {},
    onClick9: () -> Unit = {},
    onInputChanged: (InputTextFieldState) -> Unit = {},
    onClick10: () -> Unit = {},
    onMenuSelected: (HomeMenu) -> Unit = {},
    onClick11: () -> Unit = {},
    onClick12: () -> Unit = {},
    onLong1: (Long) -> Unit = {},
    onLink1: (Link) -> Unit = {},
    onLink2: (Link) -> Unit = {},
    onLong2: (Long?) -> Unit = {},
    onBanner: (BannerResponse, String) -> Unit = { _, _ -> },
    onBannerChanged: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
    onClick13: () -> Unit = {},
) {
    // Handlers reach HomeScreenContent by position, not in the order declared here (onClick6
    // follows onClick1; onClick2 comes fifth). Most share the type () -> Unit, so reordering
    // either list swaps handlers without a compile error. paddingValues carries only the
    // status-bar inset, so other system bars are not padded here.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = White_F2F3F7,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        HomeScreenContent(
            state,
            onClick1,
            onClick6,
            onCurrencySelected,
            onClick7,
            onClick2,
            onStorySelected,
            onClick8,
            onClick9,
            onClick3,
            onClick4,
            onClick5,
            onInputChanged,
            onClick10,
            onMenuSelected,
            onLong1,
            onLink1,
            onLink2,
            onClick11,
            onClick12,
            onLong2,
            onBanner,
            onBannerChanged,
            onClick13,
            paddingValues,
        )
    }
}
