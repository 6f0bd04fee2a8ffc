/*
 * Pairs a wallet card with its type and an id; equality compares all three.
 */
package ru.drarerex.home.model

import ru.drarerex.core.model.network.HomeWalletCard
import ru.drarerex.core.model.network.HomeWalletType

data class HomeCardItem(
    val id: Long,
    val type: HomeWalletType,
    val card: HomeWalletCard,
)
