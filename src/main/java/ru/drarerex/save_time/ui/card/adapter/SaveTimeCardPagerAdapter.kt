/*
 * Fragment pager for the card's tabs. It serves fragments and titles from two lists that are kept
 * parallel by position and replaced together in setData. Only the visible fragment is resumed.
 * When reviewLength is nonzero, the tab whose title equals reviewName gets its trailing characters
 * styled.
 */
package ru.drarerex.save_time.ui.card.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.core_ui.widgets.spans.CustomTypefaceSpan
import ru.drarerex.save_time.R

class SaveTimeCardPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * fragments and titles are indexed by the same position, and a titles list shorter than
     * fragments throws in getPageTitle.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private var reviewName: String? = null
    /**
     * Number of characters at the end of the review tab title to style; 0 turns styling off.
     */
    private var reviewLength = 0

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (reviewLength) {
            0 -> {
                titles[position]
            }
            else -> {
                if (titles[position] == reviewName) {
                    // For example, the title "Reviews 12" (10 chars) with reviewLength 2 spans 8
                    // to 10, so only "12" turns grey.
                    val spannableTitle = SpannableStringBuilder(titles[position])

                    spannableTitle.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_707c9b)),
                        spannableTitle.length - reviewLength,
                        spannableTitle.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )

                    // The medium font is applied only if it resolves; otherwise the suffix is only
                    // recolored.
                    val font = ResourcesCompat.getFont(context, R.font.roboto_medium)

                    if (font != null) {
                        spannableTitle.setSpan(
                            CustomTypefaceSpan("", font),
                            spannableTitle.length - reviewLength,
                            spannableTitle.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                        )
                    }

                    spannableTitle
                } else {
                    titles[position]
                }
            }
        }
    }

    fun setData(fragments: List<Fragment>, titles: List<String>) {
        this.fragments.replaceWith(fragments)
        this.titles.replaceWith(titles)
        // Makes the pager reread the count and the titles after both lists are swapped.
        notifyDataSetChanged()
    }
}
