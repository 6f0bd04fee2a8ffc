package ru.drarerex.bonus_plus.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import d0.v0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.BonusPlusMenu

/**
 * Composable functions are named in PascalCase, which the function-naming check would otherwise
 * flag.
 */
@Suppress("FunctionName")
@Composable
fun BonusPlusScreen(
    state: BonusPlusScreenState,
    listener: BonusPlusListener,
    menuState: v0_2,
) {
    val coroutineScope = rememberCoroutineScope()

    // Runs every time this function recomposes, so each recomposition starts a new coroutine that
    // applies menuState to state again.
    coroutineScope.launchApplyMenuState(state, menuState)

    Screen(
        state = state,
    ) {
        Content(
            state = state,
            listener = listener,
            menuState = menuState,
        )
    }
}

private fun CoroutineScope.launchApplyMenuState(state: BonusPlusScreenState, menuState: v0_2): Job {
    // The Job is returned so the caller can cancel it.
    return launch {
        state.applyMenuState(menuState)
    }
}

/**
 * Скроллим до раздела [Услуги].
 */
private fun CoroutineScope.launchScrollToServices(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    return launch {
        pagerState.scrollToServices(menu)
    }
}

private suspend fun PagerState.scrollToServices(menu: List<BonusPlusMenu>) {
    // Picks the first menu entry of this type, so its list position is the pager page. If no entry
    // matches, indexOfFirst gives -1 and that is passed on as the page.
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.SERVICES }
    scrollToPage(page)
}

private fun CoroutineScope.launchScrollToCashback(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    return launch {
        pagerState.scrollToCashback(menu)
    }
}

private suspend fun PagerState.scrollToCashback(menu: List<BonusPlusMenu>) {
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.CASHBACK }
    scrollToPage(page)
}

private fun CoroutineScope.launchScrollToCoupons(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    return launch {
        pagerState.scrollToCoupons(menu)
    }
}

private suspend fun PagerState.scrollToCoupons(menu: List<BonusPlusMenu>) {
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.COUPONS }
    scrollToPage(page)
}

private fun CoroutineScope.launchScrollToDeals(pagerState: PagerState, menu: List<BonusPlusMenu>): Job {
    return launch {
        pagerState.scrollToDeals(menu)
    }
}

private suspend fun PagerState.scrollToDeals(menu: List<BonusPlusMenu>) {
    val page = menu.indexOfFirst { it.type === BonusPlusHeaderType.DEALS }
    scrollToPage(page)
}
