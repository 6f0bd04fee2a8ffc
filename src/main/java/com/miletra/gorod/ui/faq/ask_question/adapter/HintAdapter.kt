/*
 * Feeds a spinner that can show a hint string where an item would go, while the drop-down list
 * shows item names. Both getView and getDropDownView inflate a new simple_spinner_dropdown_item
 * row on every call and ignore convertView. They then fill its text1 field with either the hint
 * (getDefaultView) or an item name (getCustomView), and hintPosition picks which one getView uses.
 */
package com.miletra.gorod.ui.faq.ask_question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ru.drarerex.core.model.network.FeedbackItem

class HintAdapter<T> private constructor(
    context: Context,
    @LayoutRes layout: Int,
    private val hintResource: String,
    data: List<T>
) :
    ArrayAdapter<T>(context, layout, data) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Reads the hint string resource once, at construction, and always uses the default drop-down
     * row layout.
     */
    constructor(
        context: Context,
        @StringRes hintResource: Int,
        data: List<T>
    ) : this(
        context,
        DEFAULT_LAYOUT_RESOURCE,
        context.getString(hintResource),
        data
    )

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val view = inflateDefaultLayout(parent)
        val item = getItem(position)
        val text = view.findViewById<TextView>(android.R.id.text1)
        // Only FeedbackItem items get a name: for any other T the cast gives null and the text
        // becomes null, while a null item leaves the text unchanged.
        item?.let {
            text.text = (it as? FeedbackItem)?.name
        }
        // Item rows carry no hint.
        text.hint = ""
        return view
    }

    private fun inflateDefaultLayout(parent: ViewGroup): View {
        return inflateLayout(parent)
    }

    private fun inflateLayout(root: ViewGroup): View {
        return layoutInflater.inflate(DEFAULT_LAYOUT_RESOURCE, root, false)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == hintPosition) getDefaultView(parent) else getCustomView(position, parent)
    }

    private fun getDefaultView(parent: ViewGroup): View {
        val view = inflateDefaultLayout(parent)
        val text = view.findViewById<TextView>(android.R.id.text1)
        text.text = ""
        text.hint = hintResource
        return view
    }

    /**
     * With an empty adapter this is 0, so position 0 shows the hint; with 3 items it is 4, past
     * the last item index.
     */
    val hintPosition: Int
        get() {
            val count = count
            return if (count > 0) count + 1 else count
        }

    companion object {
        private const val DEFAULT_LAYOUT_RESOURCE = android.R.layout.simple_spinner_dropdown_item
    }
}
