/*
 * Renders one single-choice poll question into a page binding and collects the answer. bind()
 * styles the page and builds a RadioGroup of the choices, optionally followed by an "other" radio
 * tied to a free-text field. The radio listeners keep checkedIds, otherAnswerChecked and the next
 * button's enabled state in step. The next button reports that state together with the page
 * position to onClick. Click listeners are set once at construction, while bind() adds the choice
 * views.
 */
package ru.drarerex.home.ui.polls.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import ru.drarerex.core.model.network.PollButton
import ru.drarerex.core.model.network.PollQuestionChoice
import ru.drarerex.core.model.network.PollQuestionOtherAnswer
import ru.drarerex.core.model.network.PollQuestionScreen
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePollOtherAnswerBinding
import ru.drarerex.home.databinding.ItemHomePollQuestionPageBinding
import ru.drarerex.home.databinding.ItemHomePollSingleChoiceBinding

class PollSingleQuestionViewHolder(
    private val binding: ItemHomePollQuestionPageBinding,
    private val position: Int,
    private val onClick: (Int, Set<Long>, Boolean, String) -> Unit,
    private val onClose: () -> Unit,
) {

    private val layoutInflater = LayoutInflater.from(binding.root.context)

    private var otherAnswerChecked = false
    /**
     * Stays null when the question does not allow an other answer, so every use of it goes through
     * a safe call.
     */
    private var otherAnswerEditText: EditText? = null
    /**
     * Holds at most one id, because a listed choice replaces its contents and checking the other
     * radio empties it.
     */
    private val checkedIds = hashSetOf<Long>()

    init {
        binding.next.setOnClickListener {
            // Passes checkedIds itself, not a copy, along with the trimmed free text.
            onClick.invoke(position, checkedIds, otherAnswerChecked, otherAnswerEditText?.text.toString().trim())
        }
        binding.close.setOnClickListener {
            onClose.invoke()
        }
    }

    fun bind(item: PollQuestionScreen) {
        // Resolved once, with white_ffffff as the fallback resource, and shared by the title, the
        // subtitle and every choice.
        val textColor = item.textColor.parseColor(binding.root.context, R.color.white_ffffff)
        bindImages(item)
        bindTitle(item, textColor)
        bindSubtitle(item, textColor)
        bindNextButton(item.button)
        bindChoices(item.choices, item.otherAnswer, textColor)
    }

    private fun bindChoices(choices: List<PollQuestionChoice>, otherAnswer: PollQuestionOtherAnswer, textColor: Int) {
        val choicesLayout = binding.choicesLayout
        // A RadioGroup makes the buttons mutually exclusive: checking one unchecks the previous
        // one, whose listener then fires with false.
        val radioGroup = RadioGroup(binding.root.context)

        choices.forEach { choice ->
            radioGroup.addView(buildRadioButton(choice.name, textColor) { _, isChecked ->
                if (isChecked) {
                    onChoiceCheck(choice.id)
                }
            })
        }

        choicesLayout.addView(radioGroup)

        // The text field goes into choicesLayout below the group, while its radio is appended as
        // the group's last button.
        if (otherAnswer.allowed) {
            val otherAnswerBinding = ItemHomePollOtherAnswerBinding.inflate(
                layoutInflater,
                choicesLayout,
                false
            )

            otherAnswerBinding.root.setTextColor(textColor)
            // Re-validates on every edit, so the next button follows whether the trimmed text is
            // empty.
            otherAnswerBinding.root.addTextChangedListener(SimpleTextWatcher {
                validateOtherAnswer()
            })

            otherAnswerEditText = otherAnswerBinding.root
            choicesLayout.addView(otherAnswerEditText)
            val name =
                otherAnswer.name.ifEmpty { binding.root.context.resources.getString(R.string.poll_text_other_answer) }
            // Unlike the listed choices, this listener handles both transitions, so leaving the
            // other option hides its field.
            radioGroup.addView(buildRadioButton(name, textColor) { _, isChecked ->
                onOtherAnswerCheck(isChecked)
            })
        }
    }

    private fun buildRadioButton(text: String, textColor: Int, onCheck: (CompoundButton, Boolean) -> Unit): RadioButton {
        // binding.container only supplies layout parameters, and attachToRoot is false because the
        // caller adds the button to the RadioGroup.
        val radioButtonBinding = ItemHomePollSingleChoiceBinding.inflate(
            layoutInflater,
            binding.container,
            false
        )
        radioButtonBinding.root.text = text
        radioButtonBinding.root.setTextColor(textColor)
        radioButtonBinding.root.setOnCheckedChangeListener { compoundButton, b -> onCheck(compoundButton, b) }

        return radioButtonBinding.root
    }

    private fun bindNextButton(button: PollButton) {
        // The first matching state wins, so the disabled entry must come before the empty array,
        // which matches any state. For example, a disabled button gets grey_33ffffff and an
        // enabled one gets the parsed backgroundColor.
        binding.next.backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(),
            ),
            intArrayOf(
                ContextCompat.getColor(binding.root.context, R.color.grey_33ffffff),
                button.backgroundColor.parseColor(binding.root.context, R.color.white_ffffff),
            )
        )
        // Uses the same ordering: disabled text is blue_80ffffff, and enabled text is the parsed
        // textColor with black as the fallback.
        binding.next.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(),
                ),
                intArrayOf(
                    ContextCompat.getColor(binding.root.context, R.color.blue_80ffffff),
                    button.textColor.parseColor(binding.root.context, R.color.black_000000),
                )
            )
        )
        binding.next.text = button.label
    }

    private fun bindSubtitle(item: PollQuestionScreen, textColor: Int) {
        binding.subtitle.setTextColor(textColor)
        binding.subtitle.text = item.body
        binding.subtitle.visibility = if (item.body.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun bindTitle(item: PollQuestionScreen, textColor: Int) {
        binding.title.setTextColor(textColor)
        binding.title.text = item.name
    }

    private fun bindImages(item: PollQuestionScreen) {
        // Only "background_gradient" is acted on, and any other view type is ignored here.
        item.viewType.forEach { viewType ->
            when (viewType) {
                "background_gradient" -> {
                    binding.container.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            item.gradient.from.parseColor(binding.root.context, R.color.black_000000),
                            item.gradient.to.parseColor(binding.root.context, R.color.black_000000)
                        )
                    )
                }
            }
        }
    }

    private fun onChoiceCheck(id: Long) {
        checkedIds.clear()
        checkedIds.add(id)
        binding.next.isEnabled = true
    }

    private fun onOtherAnswerCheck(isChecked: Boolean) {
        otherAnswerChecked = isChecked
        // Selecting other shows and focuses the field and enables next only if it already holds
        // non-blank text. It also empties checkedIds so no listed id is reported with the other
        // answer.
        if (isChecked) {
            otherAnswerEditText?.let {
                it.visibility = View.VISIBLE
                it.requestFocus()
            }
            validateOtherAnswer()
            checkedIds.clear()
        } else {
            otherAnswerEditText?.visibility = View.GONE
        }
    }

    private fun validateOtherAnswer() {
        otherAnswerEditText?.let {
            val text = it.text.toString().trim()
            // Blank input such as "   " trims to empty and disables next.
            binding.next.isEnabled = text.isNotEmpty()
        }
    }
}
