/*
 * Describes one slide: its text, colors, image, badge, button, reward, completion and likes.
 */
package ru.drarerex.core.model.network

/**
 * completed, liked and likesCount are var, so they can be changed on an existing instance; all
 * other fields are fixed.
 */
data class Slide(
    val id: Long?,
    var completed: Boolean?,
    val name: String?,
    val body: String?,
    val textColor: String?,
    val backgroundColor: String?,
    var liked: Boolean?,
    var likesCount: Int?,
    val image: String?,
    val badge: StoriesBadge?,
    val button: StoriesButton?,
    val reward: SlideReward?,
)
