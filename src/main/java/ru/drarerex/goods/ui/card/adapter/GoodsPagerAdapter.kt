/*
 * Supplies the fragments and tab titles of a view pager. It can tint the trailing part of one tab
 * title and set a font on it. setData fills the fragments and titles, which share positions.
 * setReviewData chooses which title is styled and how many of its last characters.
 */
package ru.drarerex.goods.ui.card.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.core.content.res.ResourcesCompat
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.core_ui.widgets.spans.CustomTypefaceSpan
import ru.drarerex.goods.R

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the resumed
 * state.
 */
class GoodsPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: MutableList<Fragment> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()

    private var reviewName: String? = null
    /**
     * A value of zero turns off all styling.
     */
    private var reviewLength: Int = 0

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * Only the title equal to reviewName is styled, over its last reviewLength characters.
     * Example: title "Reviews 12" (length 10) with reviewLength 2 gives a span from 8 to 10,
     * covering "12".
     */
    override fun getPageTitle(position: Int): CharSequence {
        if (reviewLength == 0) {
            return titles[position]
        }

        if (titles[position] == reviewName) {
            val title = SpannableStringBuilder(titles[position]).apply {
                // reviewLength must not exceed the title length, or the span start becomes
                // negative and setSpan throws.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_707c9b)),
                    length - reviewLength,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // If the font cannot be loaded, only the colour is applied.
                val customTypeface = ResourcesCompat.getFont(context, R.font.roboto_medium)

                if (customTypeface != null) {
                    setSpan(
                        CustomTypefaceSpan("", customTypeface),
                        length - reviewLength,
                        length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            return title
        }

        return titles[position]
    }

    /**
     * titles must have at least as many entries as fragments, because getPageTitle indexes it by
     * fragment position.
     */
    fun setData(fragments: List<Fragment>, titles: List<String>) {
        this.fragments.replaceWith(fragments)
        this.titles.replaceWith(titles)
        notifyDataSetChanged()
    }

    /**
     * Calls no notifyDataSetChanged, so the styling appears the next time the pager asks for
     * titles.
     */
    fun setReviewData(reviewName: String, reviewLength: Int) {
        this.reviewName = reviewName
        this.reviewLength = reviewLength
    }
}
