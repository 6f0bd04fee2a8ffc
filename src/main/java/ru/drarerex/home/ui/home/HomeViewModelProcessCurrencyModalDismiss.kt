package ru.drarerex.home.ui.home

import n30.e_2
import ru.drarerex.core.model.entity.ModalState

private suspend fun e_2<HomeScreenState, HomeSideEffect>.processCurrencyModalDismiss() {
    // Only the modal state changes; other currency modal fields are kept.
    d {
        copy(
            currencyModal = currencyModal.copy(
                modalState = ModalState.HIDDEN,
            )
        )
    }
}
