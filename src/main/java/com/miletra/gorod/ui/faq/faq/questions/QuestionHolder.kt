/*
 * Renders one FAQ entry as a tappable question with an answer that shows only while the entry is
 * expanded. bind copies the title and picks the medium or light font from isExpanded. It bolds
 * matches of the entry's query in the answer body, then converts that body from HTML. It also
 * installs a click handler that flips isExpanded on the item itself and updates visibility and
 * font in place. Because the flag lives on the item, a recycled row comes back in the state the
 * user left it.
 */
package com.miletra.gorod.ui.faq.faq.questions

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.databinding.ItemFaqQuestionBinding
import ru.drarerex.core.model.network.AboutItem

class QuestionHolder private constructor(private val binding: ItemFaqQuestionBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    fun bind(item: AboutItem) {
        binding.questionView.text = item.about?.name
        questionBoldStyle(item.isExpanded)

        binding.questionView.setOnClickListener {
            item.isExpanded = !item.isExpanded
            binding.answerView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            questionBoldStyle(item.isExpanded)
        }

        // A null body becomes an empty string, which selectHtmlQuery returns unchanged.
        val contentText = selectHtmlQuery(item.about?.body ?: "", item.query)
        binding.answerView.text = HtmlCompat.fromHtml(contentText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.answerView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
    }

    private fun questionBoldStyle(enable: Boolean) {
        // The typeface is loaded from assets on every call, including each tap.
        val newTypeface = Typeface.createFromAsset(
            binding.root.context.assets,
            if (enable) "font/helvetica_neue_cyr_medium.ttf"
            else "font/helvetica_neue_cyr_light.ttf"
        )
        binding.questionView.typeface = newTypeface
    }

    // Wraps every case-insensitive occurrence of the query in <b> tags
    private fun selectHtmlQuery(source: String, query: String?): String {
        // A null or empty query, or an empty source, returns the source as is.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(source)) return source
        return if (source.contains(query!!, true)) {
            val resultStringBuilder = StringBuilder()
            var index = 0
            var queryIndex = source.indexOf(query.toString(), index, true)
            while (queryIndex != -1) {
                resultStringBuilder.append(source.substring(index, queryIndex))
                resultStringBuilder.append("<b>")
                // Copies the matched text from source, so it keeps its own letter case rather than
                // the query's.
                resultStringBuilder.append(source.substring(queryIndex, queryIndex + query.length))
                resultStringBuilder.append("</b>")
                // The net effect is index = queryIndex + query.length, so the search resumes after
                // the match. Example: source "Pay by card", query "PAY" matches at 0, appends
                // "<b>Pay</b>", sets index to 3, and finds no further match.
                index += queryIndex - index + query.length
                queryIndex = source.indexOf(query, index, true)
            }
            // Copies the tail after the last match, here " by card", giving "<b>Pay</b> by card".
            if (index < source.length) resultStringBuilder.append(
                source.substring(
                    index,
                    source.length
                )
            )
            resultStringBuilder.toString()
        } else source
    }

    companion object {
        fun create(parent: ViewGroup): QuestionHolder {
            val binding = ItemFaqQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuestionHolder(binding)
        }
    }
}
