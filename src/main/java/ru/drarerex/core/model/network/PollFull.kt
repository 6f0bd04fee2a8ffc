package ru.drarerex.core.model.network

/**
 * @param id - внутренний id опроса
 * @param ordCreative - пакет маркировки
 * @param firstScreen - данные для рендеринга стартового экрана
 * @param finalScreen - данные для рендеринга завершающего экрана
 * @param questions - список вопросов, состоит из [PollQuestionScreen]
 * @param lastAnsweredQuestionNumber - последний отвеченный вопрос
 */
data class PollFull(
    val id: Long,
    val ordCreative: OrdCreative?,
    val experience: Int,
    val firstScreen: PollGeneralScreen,
    val finalScreen: PollGeneralScreen,
    val questions: List<PollQuestionScreen>,
    val lastAnsweredQuestionNumber: Int?,
)
