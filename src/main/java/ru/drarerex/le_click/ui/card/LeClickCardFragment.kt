/*
 * Shows one restaurant card with a gallery pager, a pager holding an info tab and a reviews tab,
 * and a header filled from the loaded details. The fragment reads the restaurant id from its
 * arguments and passes it to the presenter. It forwards pager swipes and feedback results to the
 * presenter, which answers through the view methods. Page and image positions go through the
 * presenter so they can be restored after recreation. The reviews tab title is rebuilt whenever
 * the counter changes.
 */
package ru.drarerex.le_click.ui.card

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.CustomTypefaceSpan
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickCardBinding
import ru.drarerex.le_click.ui.card.adapter.LeClickCardImagesAdapter
import ru.drarerex.le_click.ui.card.adapter.LeClickCardPagerAdapter
import ru.drarerex.le_click.ui.card.comments.LeClickCardCommentsFragment
import ru.drarerex.le_click.ui.card.info.LeClickCardInfoFragment

class LeClickCardFragment : MvpAppCompatFragment(), ILeClickCardNavigation, ILeClickCardFragment {

    companion object {
        /**
         * Stores the id under the key that onCreate reads back; a fragment created without this
         * factory gets -1 and loads nothing.
         */
        fun newInstance(id: Long): LeClickCardFragment {
            val fragment = LeClickCardFragment()
            val bundle = Bundle()
            bundle.putLong("le_click_restaurant_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentLeClickCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentLeClickCardBinding
        get() = _binding!!

    private lateinit var imagesAdapter: LeClickCardImagesAdapter
    private lateinit var pagerAdapter: LeClickCardPagerAdapter

    private val presenter by moxyPresenter {
        get<LeClickCardPresenter>()
    }

    // Highlights the trailing reviews count in the tab title
    private fun getSpanReviewsTitle(title: String, reviewLength: Int): CharSequence {
        // Both spans cover the last reviewLength characters, so the count must end the title. For
        // a title ending in 12 with reviewLength 2, only those two characters are styled; with
        // reviewLength 0 the range is empty.
        val spannableReviews = SpannableStringBuilder(title)
        spannableReviews.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_707c9b
                )
            ),
            spannableReviews.length - reviewLength, spannableReviews.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)?.let {
            spannableReviews.setSpan(
                CustomTypefaceSpan("", it),
                spannableReviews.length - reviewLength, spannableReviews.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return spannableReviews
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Expands the motion layout on each tab change and reports the position; the safe call
        // avoids the binding getter's throw.
        override fun onPageSelected(position: Int) {
            _binding?.motionLayout?.transitionToEnd()
            presenter.onPageChange(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    private val onImageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            presenter.onImageChange(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter's first attach, because loadMetadata skips loading
        // while the id is -1.
        presenter.restaurantId = arguments?.getLong("le_click_restaurant_id") ?: -1L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeClickCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listeners are fields that outlive the view, so they are detached here before the
        // binding is cleared and its getter starts throwing.
        binding.imagesViewPager.removeOnPageChangeListener(onImageChangeListener)
        binding.pagesViewPager.removeOnPageChangeListener(onPageChangeListener)
        _binding = null
        super.onDestroyView()
    }

    override fun onFeedbackResult(rating: Int?, feedbackMicroNotification: MicroNotification?) {
        presenter.processFeedbackResult(rating, feedbackMicroNotification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        imagesAdapter = LeClickCardImagesAdapter()
        binding.imagesViewPager.adapter = imagesAdapter
        binding.imagesViewPager.addOnPageChangeListener(onImageChangeListener)

        pagerAdapter = LeClickCardPagerAdapter(childFragmentManager, requireContext())
        binding.pagesViewPager.adapter = pagerAdapter
        binding.pagesViewPager.addOnPageChangeListener(onPageChangeListener)
        // The tab titles come from the pager adapter, so they appear once setDetails supplies
        // them.
        binding.tabLayout.setupWithViewPager(binding.pagesViewPager)

        // Runs on every view creation, so returning to this card logs another open event.
        presenter.log()
    }

    override fun showData(details: LeClickRestaurantDetails) {
        binding.restaurantNameTextView.text = details.name

        // Price, bonuses and gallery are each applied only when present; otherwise those views
        // keep their layout state.
        if (!details.price.isNullOrEmpty()) {
            binding.checkTextView.text = details.price
            binding.checkTextView.visible()
        }

        details.cashback?.bonuses?.let {
            binding.bonusesTextView.text = it.toString()
            binding.bonusesTextView.visible()
        }

        if (!details.gallery.isNullOrEmpty()) {
            imagesAdapter.items = details.gallery.orEmpty()
            // The page indicator is bound only when there are images to page through.
            binding.indicator.setViewPager(binding.imagesViewPager)
        }

        // Tabs are built only when the id is known, since the comments page needs it; this order
        // puts the comments tab at index 1.
        details.id?.let {
            val pages = listOf(
                LeClickCardInfoFragment.newInstance(details),
                LeClickCardCommentsFragment.newInstance(it)
            )

            // A zero count becomes an empty string, so the title shows no number and the
            // highlighted tail has length 0.
            val reviewsCountText = if (details.reviewsCount != 0) {
                details.reviewsCount.toString()
            } else {
                ""
            }

            val tabsData = listOf(
                getString(R.string.le_click_card_tab_info),
                getSpanReviewsTitle(
                    getString(
                        R.string.le_click_card_tab_comments,
                        reviewsCountText
                    ),
                    reviewsCountText.length
                ).toString()
            )

            pagerAdapter.setReviewData(
                getString(
                    R.string.le_click_card_tab_comments,
                    reviewsCountText
                ), reviewsCountText.length
            )
            pagerAdapter.setDetails(pages, tabsData)
        }
    }

    override fun showCurrentPage(position: Int) {
        // Acts only while Moxy replays saved commands to this view; during a live swipe the pager
        // already shows this position.
        if (!presenter.isInRestoreState(this)) return
        binding.pagesViewPager.currentItem = position
    }

    override fun showCurrentImage(position: Int) {
        if (!presenter.isInRestoreState(this)) return
        binding.imagesViewPager.currentItem = position
    }

    override fun showError(message: String?) {
        // A null message means the presenter had no client message to show, so the generic
        // connection error text is used.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showReviewChanged(microNotification: MicroNotification) {
        binding.root.showMicroNotification(
            microNotification.title,
            microNotification.body,
            R.drawable.rect_purple_b16,
            R.drawable.pict_check_mark_white_24,
            -1
        )
    }

    override fun updateCommentsCounter(count: Int) {
        // Uses the same zero-to-empty rule as showData; for example, a count of 5 yields 5 with a
        // highlighted length of 1.
        val reviewsCountText = if (count != 0) {
            count.toString()
        } else {
            ""
        }
        val commentsText = getString(R.string.le_click_card_tab_comments, reviewsCountText)
        pagerAdapter.updateData(commentsText, reviewsCountText.length)
        // Index 1 is the comments tab; if the tabs were never built, getTabAt returns null and
        // nothing changes.
        binding.tabLayout.getTabAt(1)?.text = getSpanReviewsTitle(commentsText, reviewsCountText.length)
    }
}
