/*
 * Inflates and draws one quiz choice row. The background and an optional result icon follow the
 * choice's status, and a tap reports the row's adapter position to the callback given at creation.
 */
package ru.drarerex.onboarding.ui.quiz.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.QuizChoice
import ru.drarerex.core.model.network.QuizChoiceStatus
import ru.drarerex.onboarding.R
import ru.drarerex.onboarding.databinding.ItemOnboardingQuizBinding

class QuizHolder private constructor(
    private val binding: ItemOnboardingQuizBinding,
    onChooseItem: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Reads bindingAdapterPosition at click time, so the index reflects the adapter's current
        // order rather than the order when the row was bound.
        this.itemView.setOnClickListener {
            onChooseItem.invoke(bindingAdapterPosition)
        }
    }

    fun bind(quizChoice: QuizChoice) {
        // Cancels any pending icon load and empties the image, because a recycled row could
        // otherwise keep the icon of a choice it showed before. NONE and SELECTED rely on this to
        // show no icon.
        Glide.with(itemView).clear(binding.image)
        binding.image.setImageResource(0)
        binding.nameTextView.setText(quizChoice.name)

        when (quizChoice.choiceStatus) {
            QuizChoiceStatus.NONE -> binding.mainLayout.setBackgroundResource(R.drawable.rect_white_32)
            QuizChoiceStatus.SELECTED -> binding.mainLayout.setBackgroundResource(R.drawable.rect_grey_32)
            QuizChoiceStatus.WRONG -> {
                binding.mainLayout.setBackgroundResource(R.drawable.rect_white_32)
                Glide.with(itemView).load(R.drawable.pict_wrong_red).into(binding.image)
            }
            QuizChoiceStatus.CORRECT -> {
                binding.mainLayout.setBackgroundResource(R.drawable.rect_white_32)
                Glide.with(itemView).load(R.drawable.pict_ok_green).into(binding.image)
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Inflates with attachToRoot false because the RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup, onChooseItem: (Int) -> Unit): QuizHolder {
            return QuizHolder(
                ItemOnboardingQuizBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onChooseItem
            )
        }
    }
}
