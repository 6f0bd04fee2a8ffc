/*
 * A vertical list of edit rows that grows as the user fills it. Focusing the last row, or any row
 * while the last has text, appends an empty row, and a blank row that loses focus is removed
 * unless it is last. One shared text watcher reports the non-blank texts in row order. Icon and
 * hint come from XML attributes or the properties and apply to every row.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemEditableItemsBinding
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

class EditableItemsView : LinearLayout {

    /**
     * Setting reapplies the hint to rows already added; new rows read it in addItem.
     */
    var hintRes = 0
        set(value) {
            field = value

            for (i in 0 until childCount) {
                ItemEditableItemsBinding.bind(getChildAt(i)).apply {
                    editText.setHint(value)
                }
            }
        }

    var iconRes: Int = 0
        set(value) {
            field = value

            for (i in 0 until childCount) {
                ItemEditableItemsBinding.bind(getChildAt(i)).apply {
                    imageView.setImageResource(value)
                }
            }
        }

    var onItemsChanged: ((List<String>) -> Unit)? = null

    private val emptyText = ""

    /**
     * Rebuilds the whole list from every row on each call and skips blank texts, so list positions
     * stop matching row indexes once a blank row sits between filled ones.
     */
    private val textWatcher = SimpleTextWatcher {
        val items = mutableListOf<String>()

        for (i in 0 until childCount) {
            val text = ItemEditableItemsBinding.bind(getChildAt(i)).editText.text

            text.takeIf { !it.isNullOrBlank() }?.let { items.add(it.toString()) }
        }

        onItemsChanged?.invoke(items)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet? = null) {
        orientation = VERTICAL

        val styledAttrs = attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.EditableItemsView, 0, 0)
        }

        try {
            // No children exist yet here, so the setters only store the ids for addItem.
            iconRes = styledAttrs?.getResourceId(R.styleable.EditableItemsView_icon, 0) ?: 0
            hintRes = styledAttrs?.getResourceId(R.styleable.EditableItemsView_hint, 0) ?: 0
        } finally {
            styledAttrs?.recycle()
        }

        addItem(emptyText)
    }

    private fun addItem(text: String) {
        val binding = ItemEditableItemsBinding.inflate(LayoutInflater.from(context), this, false)

        binding.apply {
            imageView.setImageResource(iconRes)
            editText.apply {
                setHint(hintRes)

                // setText runs before the shared watcher is attached, so prefilled rows do not
                // trigger onItemsChanged.
                if (text.isNotEmpty()) {
                    setText(text)
                }

                setOnFocusChangeListener { _, hasFocus ->
                    onEditTextFocusChange(binding, hasFocus)
                }
                addTextChangedListener(textWatcher)
            }
        }

        addView(binding.root)
    }

    private fun onEditTextFocusChange(itemBinding: ItemEditableItemsBinding, isFocused: Boolean) {
        val lastIndex = childCount - 1
        val index = indexOfChild(itemBinding.root)

        // Пустое поле, потерявшее фокус, удаляется, если оно не последнее
        if ((!isFocused) && (index < lastIndex) && itemBinding.editText.text.isNullOrBlank()) {
            with(itemBinding) {
                // Detach both listeners before removing, so the dropped row stops reporting focus
                // and text.
                editText.setOnFocusChangeListener(null)
                editText.removeTextChangedListener(textWatcher)
                removeView(itemBinding.root)
            }

            return
        }

        // Example: with rows "a" and empty, focusing the empty last row appends a third; focusing
        // "a" afterwards removes the blank middle row when it loses focus, and adds nothing
        // because the last row is blank.
        if (isFocused) {
            if (index < lastIndex) {
                if (ItemEditableItemsBinding.bind(getChildAt(lastIndex)).editText.text.isNullOrBlank()) {
                    return
                }
            }

            addItem(emptyText)
        }
    }

    fun setItems(items: List<String>) {
        items.forEach { addItem(it) }
        addItem(emptyText)
    }
}
