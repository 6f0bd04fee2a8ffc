/*
 * Holds one poll question's text, colours, image, reward, extras and answer choices; every field
 * is nullable, so any may be absent.
 */
package ru.drarerex.core.model.network

data class PollQuestion(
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
    val otherAnswer: PollOtherAnswer?,
    val multipleChoices: PollMultipleChoices?,
    var completed: Boolean?,
    val choices: List<PollChoice>?
)
