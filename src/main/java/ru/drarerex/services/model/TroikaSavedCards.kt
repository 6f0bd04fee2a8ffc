/*
 * Groups a saved-cards block's content: every part is nullable except toggleState, which must
 * always be supplied.
 */
package ru.drarerex.services.model

import ru.drarerex.core.model.network.TroikaSavedButton
import ru.drarerex.core.model.network.TroikaSavedCard

data class TroikaSavedCards(
    val title: String?,
    val items: List<TroikaSavedCard>?,
    val button: TroikaSavedButton?,
    val expandLabel: String?,
    val collapseLabel: String?,
    val toggleState: SavedCardsToggleState
)
