/*
 * Describes one poll screen: name, body, colors and image as strings, plus reward, coins, note,
 * button, badge and ordCreative. Every field is nullable, including id, so screens may arrive
 * partly filled.
 */
package ru.drarerex.core.model.entity

import ru.drarerex.core.model.network.OrdCreative
import ru.drarerex.core.model.network.SlideReward
import ru.drarerex.core.model.network.StoriesBadge
import ru.drarerex.core.model.network.StoriesButton

data class PollScreen(
    val id: Long?,
    val name: String?,
    val body: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val image: String?,
    val reward: SlideReward?,
    val coins: String?,
    val note: String?,
    val button: StoriesButton?,
    val badge: StoriesBadge?,
    val ordCreative: OrdCreative?
)
