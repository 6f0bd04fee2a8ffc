/*
 * Renders one poll question that accepts several answers, with a checkbox per choice and, when
 * allowed, an extra "other" checkbox plus a free-text field. bind sets the gradient, title,
 * subtitle and Next button, then builds the checkboxes. Each checkbox toggles holder state, either
 * checkedIds or otherAnswerChecked. After every toggle, Next is enabled or disabled, and unchecked
 * boxes are locked once maxCount selections are reached. Next hands the current state to onClick.
 * Each bind call appends new views to choicesLayout.
 */
package ru.drarerex.home.ui.polls.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ru.drarerex.core.model.network.PollButton
import ru.drarerex.core.model.network.PollQuestionChoice
import ru.drarerex.core.model.network.PollQuestionMultiChoice
import ru.drarerex.core.model.network.PollQuestionOtherAnswer
import ru.drarerex.core.model.network.PollQuestionScreen
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePollQuestionPageBinding

class PollMultiQuestionViewHolder(
    private val binding: ItemHomePollQuestionPageBinding,
    private val position: Int,
    private val onClick: (Int, Set<Long>, Boolean, String) -> Unit,
    private val onClose: () -> Unit,
) {

    /**
     * The set itself, not a copy, is what Next passes to onClick.
     */
    private val checkedIds = HashSet<Long>()
    private val layoutInflater = LayoutInflater.from(binding.root.context)

    /**
     * Stays null until bindChoices adds the field, and stays null when the question does not allow
     * an other answer.
     */
    private var otherAnswerEditText: EditText? = null
    /**
     * Counts as one selection toward maxCount, alongside the ids in checkedIds.
     */
    private var otherAnswerChecked = false

    init {
        // Values are read when the button is clicked, so they reflect the current selections
        // rather than those at bind time.
        binding.next.setOnClickListener {
            onClick(
                position,
                checkedIds,
                otherAnswerChecked,
                otherAnswerEditText?.text.toString().trim()
            )
        }
        binding.close.setOnClickListener {
            onClose()
        }
    }

    private fun bindImages(multiQuestion: PollQuestionScreen) {
        multiQuestion.viewType.forEach { viewType ->
            when (viewType) {
                "background_gradient" -> {
                    binding.container.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            multiQuestion.gradient.from.parseColor(
                                binding.root.context,
                                R.color.black_000000
                            ),
                            multiQuestion.gradient.to.parseColor(
                                binding.root.context,
                                R.color.black_000000
                            )
                        )
                    )
                }
            }
        }
    }

    private fun bindTitle(
        multiQuestion: PollQuestionScreen,
        color: Int
    ) {
        binding.title.setTextColor(color)
        binding.title.text = multiQuestion.name
    }

    private fun bindSubtitle(
        multiQuestion: PollQuestionScreen,
        color: Int
    ) {
        binding.subtitle.setTextColor(color)
        binding.subtitle.text = multiQuestion.body
        // An empty body hides the subtitle entirely instead of leaving a blank gap.
        binding.subtitle.visibility = if (multiQuestion.body.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun bindNextButton(button: PollButton) {
        // The not-enabled state spec comes first, so disabled buttons match it before the empty
        // catch-all spec. Disabled buttons use grey_33ffffff, and enabled ones use the server
        // colour.
        binding.next.backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(binding.next.context, R.color.grey_33ffffff),
                button.backgroundColor.parseColor(binding.root.context, R.color.white_ffffff)
            )
        )
        binding.next.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    ContextCompat.getColor(binding.next.context, R.color.blue_80ffffff),
                    button.textColor.parseColor(binding.root.context, R.color.black_000000)
                )
            )
        )
        binding.next.text = button.label
    }

    private fun bindChoices(
        choices: List<PollQuestionChoice>,
        otherAnswer: PollQuestionOtherAnswer,
        multipleChoice: PollQuestionMultiChoice,
        color: Int
    ) {
        // Each listener captures its own choice id, so toggling a box updates only that id in
        // checkedIds.
        choices.forEach { choice ->
            binding.choicesLayout.addView(
                buildCheckBox(choice.name, color) { _, checked ->
                    onChoiceCheck(choice.id, checked, multipleChoice)
                }
            )
        }
        if (otherAnswer.allowed) {
            // A blank server label falls back to the localised poll_text_other_answer string.
            val message = otherAnswer.name.ifEmpty {
                binding.choicesLayout.context.resources.getString(R.string.poll_text_other_answer)
            }
            binding.choicesLayout.addView(
                buildCheckBox(
                    message,
                    color
                ) { _, checked ->
                    onOtherAnswerCheck(checked, multipleChoice)
                }
            )
            // The field is inflated without attaching and then added right after the other
            // checkbox, so it sits directly below it. Its starting visibility comes from the
            // layout.
            otherAnswerEditText = layoutInflater.inflate(
                R.layout.item_home_poll_other_answer,
                binding.choicesLayout,
                false,
            ) as EditText
            otherAnswerEditText?.setTextColor(color)
            binding.choicesLayout.addView(otherAnswerEditText)
        }
    }

    private fun buildCheckBox(
        text: String,
        color: Int,
        onCheckedChangeListener: (CompoundButton, Boolean) -> Unit,
    ): CheckBox {
        // Inflated against binding.container only for layout params and not attached there;
        // bindChoices adds the box to choicesLayout.
        return (layoutInflater.inflate(
            R.layout.item_home_poll_multi_choice,
            binding.container,
            false
        ) as CheckBox).apply {
            this.text = text
            this.setTextColor(color)
            setOnCheckedChangeListener { button, isChecked ->
                onCheckedChangeListener(button, isChecked)
            }
        }
    }

    fun bind(multiQuestion: PollQuestionScreen) {
        // Parsed once and shared by the title, subtitle and every checkbox label.
        val color = multiQuestion.textColor.parseColor(binding.root.context, R.color.white_ffffff)

        bindImages(multiQuestion)
        bindTitle(multiQuestion, color)
        bindSubtitle(multiQuestion, color)
        bindNextButton(multiQuestion.button)
        bindChoices(
            multiQuestion.choices,
            multiQuestion.otherAnswer,
            multiQuestion.multipleChoices,
            color
        )
    }

    /**
     * Because checkedIds is a set, re-adding or removing an id that is already in that state
     * changes nothing.
     */
    private fun onChoiceCheck(id: Long, checked: Boolean, multipleChoice: PollQuestionMultiChoice) {
        if (checked) {
            checkedIds.add(id)
        } else {
            checkedIds.remove(id)
        }
        updateNextButtonState()
        changeEnableCheckedBoxes(multipleChoice.maxCount)
    }

    private fun onOtherAnswerCheck(checked: Boolean, multipleChoice: PollQuestionMultiChoice) {
        otherAnswerChecked = checked
        if (checked) {
            otherAnswerEditText?.visibility = View.VISIBLE
            // Focus moves to the field so the user can start typing as soon as the box is ticked.
            otherAnswerEditText?.requestFocus()
        } else {
            otherAnswerEditText?.visibility = View.GONE
        }
        updateNextButtonState()
        changeEnableCheckedBoxes(multipleChoice.maxCount)
    }

    private fun updateNextButtonState() {
        // Next needs at least one selection, either a choice or the other answer.
        binding.next.isEnabled = checkedIds.size > 0 || otherAnswerChecked
    }

    // Once the maximum is reached, the unchecked boxes are disabled and dimmed
    private fun changeEnableCheckedBoxes(maxCount: Int) {
        // With maxCount 2, one checked choice plus the other answer gives 2, which is not below 2,
        // so enabled is false. Unchecking either brings the total to 1 and re-enables the boxes.
        // With maxCount 0 or below, the first toggle disables every unchecked box.
        val checkedNumber = checkedIds.size + (if (otherAnswerChecked) 1 else 0)
        val enabled = checkedNumber < maxCount
        // filterIsInstance skips the other-answer EditText. Boxes that are already checked stay
        // enabled so they can always be unticked.
        binding.choicesLayout.children.filterIsInstance<CheckBox>().filter {
            !it.isChecked
        }.forEach {
            it.isEnabled = enabled
            it.alpha = if (enabled) 1f else 0.5f
        }
    }

}
