/*
 * Supplies a view pager with fragments and tab titles kept in two parallel lists, and can recolor
 * and change the font of the tail of one tab title. setDetails replaces both lists and refreshes
 * the pager. setReviewData and updateData record which title gets styled and how many trailing
 * characters are affected, and only updateData also refreshes so titles are read again.
 * getPageTitle styles a title only when that count is nonzero and the title equals the stored name
 * exactly.
 */
package ru.drarerex.le_click.ui.card.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.core.content.res.ResourcesCompat
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.core_ui.widgets.spans.CustomTypefaceSpan
import ru.drarerex.le_click.R

class LeClickCardPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private var reviewName: String? = null
    /**
     * Count of trailing characters of the matching title to style; zero turns styling off, and it
     * must not exceed that title's length or the span start becomes negative.
     */
    private var reviewLength: Int = 0

    override fun getCount(): Int = fragments.count()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are read by the same position as fragments, so titles must be at least as long as
        // fragments.
        if (reviewLength == 0) {
            return titles[position]
        } else {
            // Whole-string equality picks the tab, e.g. reviewName "Reviews 12" with reviewLength
            // 2 gives spans over indices 8 to 10, styling only "12".
            if (titles[position] == reviewName) {
                // Styles the trailing review counter of the reviews tab title
                val string = SpannableStringBuilder(titles[position])
                string.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_707c9b)),
                    string.length - reviewLength,
                    string.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // When the font resource cannot be loaded, only the color span is applied.
                ResourcesCompat.getFont(context, R.font.roboto_medium)?.let {
                    string.setSpan(
                        CustomTypefaceSpan("", it),
                        string.length - reviewLength,
                        string.length,
                        Spannable.SPAN_POINT_POINT
                    )
                }
                return string
            } else {
                return titles[position]
            }
        }
    }

    /**
     * Titles are replaced before fragments, and both lists are in place before
     * notifyDataSetChanged makes the pager re-query count, items and titles.
     */
    fun setDetails(fragments: List<Fragment>, titles: List<String>) {
        this.titles.replaceWith(titles)
        this.fragments.replaceWith(fragments)

        notifyDataSetChanged()
    }

    /**
     * Does not notify, so call it before setDetails; otherwise tabs already shown keep their old
     * titles until the next refresh.
     */
    fun setReviewData(reviewName: String, reviewLength: Int) {
        this.reviewName = reviewName
        this.reviewLength = reviewLength
    }

    fun updateData(reviewName: String, reviewLength: Int) {
        this.reviewName = reviewName
        this.reviewLength = reviewLength

        notifyDataSetChanged()
    }
}
