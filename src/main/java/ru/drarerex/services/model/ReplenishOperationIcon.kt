package ru.drarerex.services.model

/**
 * Icon for an operation: either a drawable resource id or a card colour string.
 */
sealed class ReplenishOperationIcon {
    data class Drawable(
        val resId: Int,
        val isSystem: Boolean = false
    ) : ReplenishOperationIcon()
    
    data class CardColor(val color: String) : ReplenishOperationIcon()
}
