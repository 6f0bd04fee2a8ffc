/*
 * Wraps any payload with a modal state, hidden by default.
 */
package ru.drarerex.core.model.entity

data class ModalData<T>(
    val data: T,
    val state: ModalState = ModalState.HIDDEN
) {
    /**
     * Returns a copy with the same data; the original stays unchanged.
     */
    fun hiddenState(): ModalData<T> {
        return copy(state = ModalState.HIDDEN)
    }
}
