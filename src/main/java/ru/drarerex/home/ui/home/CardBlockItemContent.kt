/*
 * Renders one grid cell for a list of home cards. It looks up the card at the given index, sizes
 * it as a full-width 48dp row with item animations, and draws it as a ScalableCardNoRipple. Swap
 * reports the cell's own item id, while both click callbacks forward links taken from main rather
 * than from the cell's item.
 */
package ru.drarerex.home.ui.home

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import ru.drarerex.core.model.network.Link
import ru.drarerex.home.model.HomeCardItem

class CardBlockItemContent(
    private val items: List<HomeCardItem>,
    private val fadeSpec: FiniteAnimationSpec<Float>,
    private val moveSpec: FiniteAnimationSpec<IntOffset>,
    private val onSwap: (itemId: Long) -> Unit,
    private val onCardClick: (Link?) -> Unit,
    private val main: HomeCardItem,
    private val onCardButtonClick: (Link?) -> Unit
) {
    @Composable
    fun invoke(
        item: LazyGridItemScope,
        index: Int
    ) {
        // The index must lie within items, otherwise the list lookup throws.
        val homeCardItem = items[index]
        // Fades in and out with the same spec and animates placement changes.
        val composeModifier = with(item) {
            Modifier.fillMaxWidth().height(48.dp).animateItem(fadeSpec, moveSpec, fadeSpec)
        }
        ru.drarerex.home.ui.home.ScalableCardNoRipple(homeCardItem, false, composeModifier, { onSwap(homeCardItem.id) }, {
            // A missing more block passes a null link to onCardClick rather than skipping the
            // call.
            onCardClick(main.card.more?.link)
        }, {
            onCardButtonClick(main.card.button?.link)
        })
    }
}
