/*
 * Feeds a ViewPager with the pages of one poll: a welcome page, one page per question and a final
 * page. getViewType maps each position to one of the four page kinds. instantiateItem inflates
 * that kind's binding, binds it through a short-lived holder, adds the root view to the container
 * and returns the view itself as the page key. Question pages wrap onQuestionClick so the
 * question's id is added to what the holder reports.
 */
package ru.drarerex.home.ui.polls.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.core.model.network.PollFull
import ru.drarerex.home.databinding.ItemHomePollCompletePageBinding
import ru.drarerex.home.databinding.ItemHomePollQuestionPageBinding
import ru.drarerex.home.databinding.ItemHomePollWelcomePageBinding

class PollScreensAdapter(
    private val data: PollFull,
    private val onClick: (Int) -> Unit,
    private val onQuestionClick: (Int, Long, Set<Long>, Boolean, String) -> Unit,
    private val onClose: () -> Unit,
) : PagerAdapter() {

    /**
     * Private to the adapter and used only to choose which layout and holder a position gets.
     */
    companion object {
        private enum class ItemType {
            FIRST, FINAL, SINGLE_QUESTION, MULTI_QUESTION
        }
    }

    /**
     * Two extra pages frame the questions; for example, 3 questions give 5 pages: 0 welcome, 1 to
     * 3 questions, 4 final. With no questions there are still 2 pages.
     */
    override fun getCount(): Int = data.questions.size + 2

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Because instantiateItem returns the page view itself, the key and the view are the same
        // object.
        return `object` == view
    }

    private fun getViewType(position: Int): ItemType {
        return when {
            position == 0 -> {
                ItemType.FIRST
            }

            // Position 0 is tested first, so even with only two pages, position 0 is the welcome
            // page and position 1 is the final page.
            position == count - 1 -> {
                ItemType.FINAL
            }

            else -> {
                // The offset of one skips the welcome page. The question's multipleChoices.allowed
                // flag decides which holder renders it.
                val question = data.questions[position - 1]
                if (question.multipleChoices.allowed) {
                    ItemType.MULTI_QUESTION
                } else {
                    ItemType.SINGLE_QUESTION
                }
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val view: View = when (getViewType(position)) {
            ItemType.FIRST -> {
                val binding =
                    ItemHomePollWelcomePageBinding.inflate(layoutInflater, container, false)
                // No reference to the holder is kept here; it lives on only through the click
                // listeners it sets on the views.
                PollWelcomeViewHolder(binding, position, onClick, onClose).bind(data.firstScreen)
                binding.root
            }

            ItemType.FINAL -> {
                val binding =
                    ItemHomePollCompletePageBinding.inflate(layoutInflater, container, false)
                PollCompleteViewHolder(binding, position, onClick, onClose).bind(
                    data.finalScreen,
                    data.experience
                )
                binding.root
            }

            ItemType.MULTI_QUESTION -> {
                val binding =
                    ItemHomePollQuestionPageBinding.inflate(layoutInflater, container, false)
                val multiQuestion = data.questions[position - 1]
                // The holder only knows its position, so the lambda adds multiQuestion.id before
                // forwarding to onQuestionClick.
                PollMultiQuestionViewHolder(
                    binding,
                    position,
                    { index, ids, isOtherAnswerChecked, otherAnswer ->
                        onQuestionClick(
                            index,
                            multiQuestion.id,
                            ids,
                            isOtherAnswerChecked,
                            otherAnswer
                        )
                    },
                    onClose,
                ).bind(multiQuestion)
                binding.root
            }

            ItemType.SINGLE_QUESTION -> {
                val binding =
                    ItemHomePollQuestionPageBinding.inflate(layoutInflater, container, false)
                // Same position-minus-one lookup as the multi-question branch.
                val singleQuestion = data.questions[position - 1]
                PollSingleQuestionViewHolder(
                    binding,
                    position,
                    { index, ids, isOtherAnswerChecked, otherAnswer ->
                        onQuestionClick(
                            index,
                            singleQuestion.id,
                            ids,
                            isOtherAnswerChecked,
                            otherAnswer
                        )
                    },
                    onClose,
                ).bind(singleQuestion)
                binding.root
            }
        }
        // A PagerAdapter must attach the page to the container itself before returning its key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The key returned by instantiateItem is the view, so the cast recovers the page that
        // needs removing.
        container.removeView(item as View)
    }

}
