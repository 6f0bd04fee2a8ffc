/*
 * Renders a poll's choices as a vertical stack of inflated rows, one per Choice, using either the
 * multiple-choice or the single-choice row layout depending on ChoicesData.multipleChoice.allowed.
 * Every assignment to choicesData runs update(): when isUpdate is true the existing children are
 * rebound in place by index, otherwise all rows are removed and rebuilt. Row taps report the
 * choice index through onChoiceClick, and text typed into "other answer" fields goes through one
 * shared watcher to otherAnswerChanged. The container never flips a choice's selected state; it
 * only redraws what the caller sets. Completed polls are dimmed to 0.4 alpha and their text fields
 * stop taking focus.
 */
package ru.drarerex.stories.ui.poll

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.drarerex.core.model.entity.Choice
import ru.drarerex.core.model.entity.ChoicesData
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.stories.R
import ru.drarerex.stories.databinding.ItemStoriesPollChoiceBinding
import ru.drarerex.stories.databinding.ItemStoriesPollMultipleChoiceBinding

class PollChoicesContainer : LinearLayout {

    /**
     * Re-renders on each assignment, including reassigning the same object, so callers mutate
     * choices and then set this property again to refresh.
     */
    var choicesData: ChoicesData? = null
        set(value) {
            field = value
            update()
        }

    var onChoiceClick: ((Int) -> Unit)? = null
    var otherAnswerChanged: ((String) -> Unit)? = null

    /**
     * One watcher instance is attached to every OtherAnswer field, so any of them reports its full
     * current text through the same callback.
     */
    private val otherAnswerTextWatcher = SimpleTextWatcher {
        otherAnswerChanged?.invoke(it)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Inserts the alpha component right after '#' of a hex color string
    private fun addAlpha(originalColor: String, alpha: Double): String {
        // Worked example: alpha 0.45 gives round(114.75) = 115, which is hex "73"; alpha 0.02
        // gives 5, hex "5", padded to "05" below so the result always has two digits.
        val alphaValue = Math.round(alpha * 255)
        val alphaHex = java.lang.Long.toHexString(alphaValue)

        val alphaFulledHex = if (alphaHex.length == 1) {
            "0$alphaHex"
        } else {
            alphaHex
        }

        // "#FFFFFF" with 0.45 becomes "#73FFFFFF", the #AARRGGBB form Color.parseColor accepts;
        // every '#' is replaced, but the caller only passes 7-character strings.
        return originalColor.replace("#", "#$alphaFulledHex")
    }

    private fun addBoundMultipleChoiceItem(
        parent: ViewGroup,
        item: Choice,
        completed: Boolean,
        index: Int,
    ) {
        val itemBinding = ItemStoriesPollMultipleChoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        itemBinding.nameTextView.text = item.name
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so textColor
        // must be a valid color string whenever it is non-null.
        item.textColor?.let { textColor ->
            itemBinding.nameTextView.setTextColor(Color.parseColor(textColor))
            itemBinding.backgroundImageView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(textColor))
        }

        if (item.selected) {
            itemBinding.checkBoxImageView.setBackgroundResource(R.drawable.pict_check_mark_fill_circle_20)
        } else {
            itemBinding.checkBoxImageView.setBackgroundResource(R.drawable.pict_checkbox_empty)
        }
        item.textColor?.let { textColor ->
            itemBinding.checkBoxImageView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(textColor))
        }

        // Counted across the whole choice list, not just this row, so each row can tell whether
        // the selection limit has been reached.
        val selectedCount = choicesData?.choices
            .orEmpty()
            .filter { it.selected }
            .size

        // Case order matters: completed dims every row; a selected row stays fully opaque even at
        // the limit; only unselected rows are dimmed once the limit is hit. Example: maxCount 2
        // with two rows selected leaves those at 1 and a third row at 0.4.
        when {
            choicesData?.completed == true -> {
                itemBinding.root.alpha = 0.4F
            }

            item.selected -> {
                itemBinding.root.alpha = 1F
            }

            // A null maxCount falls back to Int.MAX_VALUE, which the count never reaches. Dimming
            // is visual only: the click listener below still fires, so enforcing the limit is left
            // to onChoiceClick.
            selectedCount >= (choicesData?.multipleChoice?.maxCount ?: Int.MAX_VALUE) -> {
                itemBinding.root.alpha = 0.4F
            }

            else -> {
                itemBinding.root.alpha = 1F
            }
        }

        when (item) {
            is Choice.DefaultChoice -> {
                itemBinding.root.setOnClickListener {
                    itemBinding.root.hideKeyboard()
                    onChoiceClick?.invoke(index)
                }
            }

            is Choice.OtherAnswer -> {
                itemBinding.nameEditText.setText(item.value)
                itemBinding.nameEditText.filters = arrayOf(
                    InputFilter.LengthFilter(item.maxLength)
                )

                // The field is only made visible here, never hidden, so an unselected blank answer
                // keeps whatever visibility the layout declares.
                if (item.selected || !item.value.isBlank()) {
                    itemBinding.nameEditText.visible()
                }

                // Attached after setText so filling in the stored value does not echo it back
                // through otherAnswerChanged.
                itemBinding.nameEditText.addTextChangedListener(otherAnswerTextWatcher)

                itemBinding.root.setOnClickListener {
                    if (!item.selected) {
                        // This sets a flag on the Choice object held by choicesData;
                        // updateMultipleChoices reads it on the next in-place update to focus the
                        // field and open the keyboard.
                        item.showKeyboard = true
                    }
                    onChoiceClick?.invoke(index)
                }
            }
        }

        // In multiple-choice mode completion affects only the text field here; the row's alpha was
        // already handled in the when block above.
        if (completed) {
            itemBinding.nameEditText.apply {
                isFocusable = false
                isClickable = false
                isCursorVisible = false
            }
        }

        parent.addView(itemBinding.root)
    }

    private fun addBoundSingleChoiceItem(
        parent: ViewGroup,
        item: Choice,
        completed: Boolean,
        index: Int,
    ) {
        val itemBinding = ItemStoriesPollChoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        item.textColor?.let { textColor ->
            itemBinding.backgroundImageView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(textColor))

            itemBinding.strokeImageView.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(textColor)
            )
        }
        // INVISIBLE rather than GONE keeps the stroke's space reserved, so rows do not shift when
        // the selection changes.
        itemBinding.strokeImageView.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE

        when (item) {
            is Choice.DefaultChoice -> {
                itemBinding.nameTextView.visible()
                itemBinding.nameEditText.gone()

                itemBinding.nameTextView.text = item.name
                item.textColor?.let { itemBinding.nameTextView.setTextColor(Color.parseColor(it)) }

                itemBinding.root.setOnClickListener {
                    itemBinding.root.hideKeyboard()
                    onChoiceClick?.invoke(index)
                }
            }

            is Choice.OtherAnswer -> {
                itemBinding.nameTextView.gone()
                itemBinding.nameEditText.visible()

                itemBinding.nameEditText.hint = item.name
                item.textColor?.let { textColor ->
                    itemBinding.nameEditText.setHintTextColor(
                        Color.parseColor(
                            if (textColor.length == 7) {
                                addAlpha(textColor, 0.45)
                            } else {
                                textColor
                            }
                        )
                    )
                }

                itemBinding.nameEditText.setText(item.value)

                item.textColor?.let { itemBinding.nameEditText.setTextColor(Color.parseColor(it)) }
                itemBinding.nameEditText.highlightColor = ContextCompat.getColor(parent.context, R.color.white_45)
                itemBinding.nameEditText.filters = arrayOf(
                    InputFilter.LengthFilter(item.maxLength)
                )

                if (completed) {
                    itemBinding.nameEditText.apply {
                        isFocusable = false
                        isClickable = false
                        isCursorVisible = false
                    }
                }

                // Added after setText for the same reason as in the multiple-choice row: the
                // initial value must not trigger otherAnswerChanged.
                itemBinding.nameEditText.addTextChangedListener(otherAnswerTextWatcher)

                // In single-choice mode the OtherAnswer row has no click listener; gaining focus
                // in its field is what selects it.
                itemBinding.nameEditText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        onChoiceClick?.invoke(index)
                    }
                }
            }
        }

        if (completed) {
            itemBinding.root.alpha = 0.4F
        }

        parent.addView(itemBinding.root)
    }

    private fun addChoices() {
        removeAllViews()

        // The layout mode is decided once for the whole list, so every row uses the same layout
        // type.
        val allowed = choicesData?.multipleChoice?.allowed == true
        if (allowed) {
            choicesData?.choices.orEmpty().forEachIndexed { index, choice ->
                addBoundMultipleChoiceItem(
                    this,
                    choice,
                    choicesData?.completed == true,
                    index
                )
            }
        } else {
            choicesData?.choices.orEmpty().forEachIndexed { index, choice ->
                addBoundSingleChoiceItem(
                    this,
                    choice,
                    choicesData?.completed == true,
                    index
                )
            }
        }
    }

    private fun update() {
        // The in-place path assumes the current children came from an earlier full build in the
        // same mode and order, because each child is rebound with the binding of the current mode.
        if (choicesData?.isUpdate == true) {
            updateChoices()
        } else {
            removeAllViews()
            addChoices()
        }
    }

    private fun updateChoices() {
        val allowed = choicesData?.multipleChoice?.allowed == true
        if (allowed) {
            updateMultipleChoices()
        } else {
            updateSingleChoices()
        }
    }

    private fun updateMultipleChoices() {
        // Same count as in addBoundMultipleChoiceItem; it is computed once here because it does
        // not change while the rows are refreshed.
        val selectedCount = choicesData?.choices
            .orEmpty()
            .filter { it.selected }
            .size

        // Rows are matched to choices by position; getOrNull skips children that have no matching
        // choice, and choices beyond childCount get no row.
        for (index in 0 until childCount) {
            val itemView = getChildAt(index)

            choicesData?.choices?.getOrNull(index)?.let { choice ->
                val itemBinding = ItemStoriesPollMultipleChoiceBinding.bind(itemView)

                itemBinding.checkBoxImageView.setBackgroundResource(
                    if (choice.selected) {
                        R.drawable.pict_check_mark_fill_circle_20
                    } else {
                        R.drawable.pict_checkbox_empty
                    }
                )

                // Unlike the initial build, this branch can hide the field again once the answer
                // is deselected and blank.
                if (choice is Choice.OtherAnswer) {
                    itemBinding.nameEditText.visibility =
                        if (choice.selected || !choice.value.isBlank()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                when {
                    choicesData?.completed == true -> {
                        itemBinding.root.alpha = 0.4F
                    }

                    choice.selected -> {
                        itemBinding.root.alpha = 1F
                    }

                    selectedCount >= (choicesData?.multipleChoice?.maxCount ?: Int.MAX_VALUE) -> {
                        itemBinding.root.alpha = 0.4F
                    }

                    else -> {
                        itemBinding.root.alpha = 1F
                    }
                }

                if (choice is Choice.OtherAnswer) {
                    if (choice.showKeyboard) {
                        // The flag is cleared inside the delayed run, so an update that arrives
                        // within the 150 ms still sees it set and posts another focus request.
                        itemBinding.nameEditText.postDelayed({
                            itemBinding.nameEditText.requestFocus()
                            itemBinding.nameEditText.showKeyboard()
                            choice.showKeyboard = false
                        }, 150)
                    } else {
                        // Every in-place update without a pending request hides the keyboard from
                        // each OtherAnswer field.
                        itemBinding.nameEditText.hideKeyboard()
                    }
                }
            }
        }
    }

    /**
     * Only the selection stroke and the completed state are refreshed here; names, text, colors
     * and hints keep the values set when the rows were built.
     */
    private fun updateSingleChoices() {
        for (index in 0 until childCount) {
            val itemView = getChildAt(index)

            choicesData?.choices?.getOrNull(index)?.let { choice ->
                val itemBinding = ItemStoriesPollChoiceBinding.bind(itemView)

                itemBinding.strokeImageView.visibility =
                    if (choice.selected) View.VISIBLE else View.INVISIBLE

                if (choice is Choice.OtherAnswer) {
                    if (choicesData?.completed == true) {
                        itemBinding.nameEditText.apply {
                            isFocusable = false
                            isClickable = false
                            isCursorVisible = false
                        }
                    }
                }

                // Alpha is only ever lowered on this path, so a row dimmed by an earlier update
                // keeps 0.4 until a full rebuild.
                if (choicesData?.completed == true) {
                    itemBinding.root.alpha = 0.4F
                }
            }
        }
    }
}
