/*
 * Three states for the saved-cards toggle: expanded, collapsed or hidden.
 */
package ru.drarerex.services.model

enum class SavedCardsToggleState {
    EXPANDED,
    COLLAPSED,
    HIDDEN
}
