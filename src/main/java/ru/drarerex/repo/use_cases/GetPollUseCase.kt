/*
 * Fetches one poll from the stories repository and reshapes the network Poll into a PollLocal. The
 * PollLocal keeps each question as two parallel lists, one of screen descriptions and one of
 * choice state. getPollById awaits the repository's reactive result and then runs the private
 * pollMapping extension on it. Both lists are filled in the same loop, so entry i of screenList
 * and entry i of choicesList describe the same question.
 */
package ru.drarerex.repo.use_cases

import kotlinx.coroutines.rx3.await

import ru.drarerex.core.model.entity.Choice
import ru.drarerex.core.model.entity.ChoicesData
import ru.drarerex.core.model.entity.PollLocal
import ru.drarerex.core.model.entity.PollScreen
import ru.drarerex.core.model.network.Poll
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.core.use_cases.IGetPollUseCase

class GetPollUseCase(
    private val storiesRepository: IStoriesRepository,
) : IGetPollUseCase {

    /**
     * A null questions list yields a PollLocal with both lists empty, and the poll-level
     * ordCreative is copied onto every screen.
     */
    private fun Poll.pollMapping(): PollLocal {
        val questions = ArrayList<PollScreen>()
        val choicesData = ArrayList<ChoicesData>()

        this.questions?.forEach { question ->
            questions.add(
                PollScreen(
                    id = question.id,
                    name = question.name,
                    body = question.body,
                    textColor = question.textColor,
                    backgroundColor = question.backgroundColor,
                    image = question.image,
                    reward = question.reward,
                    coins = question.coins,
                    note = question.note,
                    button = question.button,
                    badge = question.badge,
                    ordCreative = this.ordCreative
                )
            )

            val choices = ArrayList<Choice>()

            // Missing names and selection flags become an empty string and false, and each choice
            // takes its question's text color.
            question.choices?.forEach {
                choices.add(
                    Choice.DefaultChoice(
                        id = it.id,
                        name = it.name ?: "",
                        selected = it.selected ?: false,
                        textColor = question.textColor
                    )
                )
            }

            val otherAnswer = question.otherAnswer
            // The free-text option is added after the default choices only when allowed is exactly
            // true. It counts as selected whenever any value was sent, even an empty one, and its
            // length cap falls back to 200.
            if (otherAnswer?.allowed == true) {
                choices.add(
                    Choice.OtherAnswer(
                        allowed = true,
                        maxLength = otherAnswer.maxLength ?: 200,
                        name = otherAnswer.name ?: "",
                        value = otherAnswer.value ?: "",
                        selected = otherAnswer.value != null,
                        textColor = question.textColor
                    )
                )
            }

            // isUpdate always starts false here, and pollId holds the question's id rather than
            // the poll's.
            choicesData.add(
                ChoicesData(
                    choices = choices,
                    completed = question.completed ?: false,
                    multipleChoice = question.multipleChoices,
                    isUpdate = false,
                    pollId = question.id
                )
            )
        }

        return PollLocal(
            id = this.id,
            lastCompletedNumber = this.lastCompletedNumber,
            screenList = questions,
            choicesList = choicesData
        )
    }

    // Suspends until the repository's reactive source delivers the poll
    override suspend fun getPollById(id: Long) =
        storiesRepository.getPoll(id).await().pollMapping()

}
