/*
 * The two visibility states for ModalData; HIDDEN is its default.
 */
package ru.drarerex.core.model.entity

enum class ModalState {
    HIDDEN,
    EXPANDED
}
