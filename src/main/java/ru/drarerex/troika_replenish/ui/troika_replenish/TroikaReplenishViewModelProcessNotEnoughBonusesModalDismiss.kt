package ru.drarerex.troika_replenish.ui.troika_replenish

import n30.e_2

/**
 * Only hides the modal; all other state stays as it was.
 */
internal suspend fun e_2<RoublesReplenishScreenState, RoublesReplenishSideEffect>.processNotEnoughBonusesModalDismiss() {
    d {
        a().copy(
            notEnoughBonusesModal = a().notEnoughBonusesModal.hiddenState(),
        )
    }
}
