/*
 * Backs a quiz's answer list. It owns the current choices, changes each one's status in place and
 * redraws every row after each change. The click callback goes straight to each holder, selection
 * is set through setSelectedItem, and graded results arrive through updateChoice.
 */
package ru.drarerex.onboarding.ui.quiz.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.QuizChoice
import ru.drarerex.core.model.network.QuizChoiceStatus

class QuizAdapter(private var choices: List<QuizChoice>, private val onChooseItem: (Int) -> Unit) : RecyclerView.Adapter<QuizHolder>() {

    fun getChoice(position: Int) = choices[position]

    override fun getItemCount() = choices.size

    /**
     * Resets every new choice to NONE by changing the passed objects themselves, so a reused list
     * never starts with stale marks.
     */
    fun setData(choices: List<QuizChoice>) {
        this.choices = choices
        choices.forEach {
            it.choiceStatus = QuizChoiceStatus.NONE
        }
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: Int): Boolean {
        // Once any choice is graded WRONG or CORRECT, selection is locked and false is returned
        // without redrawing.
        if (choices.any { it.choiceStatus == QuizChoiceStatus.WRONG || it.choiceStatus == QuizChoiceStatus.CORRECT }) {
            return false
        }

        // Clears the previous selection first, so at most one choice is SELECTED at a time.
        choices.find { it.choiceStatus == QuizChoiceStatus.SELECTED }?.choiceStatus = QuizChoiceStatus.NONE
        choices[item].choiceStatus = QuizChoiceStatus.SELECTED

        notifyDataSetChanged()

        return true
    }

    fun updateChoice(currentChoice: QuizChoice?) {
        choices.find { it.id == currentChoice?.id }?.choiceStatus = currentChoice?.choiceStatus
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuizHolder, position: Int) {
        holder.bind(choices[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizHolder {
        return QuizHolder.create(parent, onChooseItem)
    }
}
