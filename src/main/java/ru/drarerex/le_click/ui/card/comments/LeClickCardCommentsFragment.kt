/*
 * Shows a restaurant's reviews as a paged list and routes user actions to a presenter obtained
 * from Koin. The restaurant id goes from newInstance through the arguments to the presenter in
 * onCreate. The view then wires the list, a scroll listener that requests the next page, the
 * feedback button and a listener for complaint dialog results. showReviews either replaces the
 * list on a reload or appends a page, and a feedback screen's result goes back to the presenter,
 * which reports it through showFeedbackResult to the parent fragment.
 */
package ru.drarerex.le_click.ui.card.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import org.koin.android.ext.android.getKoin
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import ru.drarerex.core.model.network.LeClickComplainMicroNotification
import ru.drarerex.core.model.network.LeClickRestaurantReviews
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.FragmentLeClickCardCommentsBinding
import ru.drarerex.le_click.ui.card.ILeClickCardNavigation
import ru.drarerex.le_click.ui.card.comments.adapter.LeClickCardCommentsAdapter
import ru.drarerex.le_click.ui.card.feedback.LeClickFeedbackActivity

class LeClickCardCommentsFragment : MvpAppCompatFragment(), ILeClickCardCommentsFragment {

    companion object {

        fun newInstance(id: Long): LeClickCardCommentsFragment {
            return LeClickCardCommentsFragment().also {
                it.arguments = Bundle().apply {
                    putLong("le_click_restaurant_id", id)
                }
            }
        }
    }

    private var _binding: FragmentLeClickCardCommentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        getKoin().get<LeClickCardCommentsPresenter>()
    }

    private var adapter: LeClickCardCommentsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var scrollListener: OldPaginationScrollListener? = null

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as the
     * activity-result API requires.
     */
    private val feedbackLauncher =
        registerForActivityResult(StartActivityForResult()) {
            presenter.processFeedbackResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 only when arguments is null; a bundle without the key gives 0 from
        // getLong.
        presenter.restaurantId = arguments?.getLong("le_click_restaurant_id") ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeClickCardCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The layout manager and scroll listener are not cleared here; onViewCreated replaces them
        // with new ones.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = LeClickCardCommentsAdapter(presenter::processReportClick)
        // A page request passes false, so the reply arrives as an append and not a reload.
        scrollListener = OldPaginationScrollListener({ presenter.loadReviews(false) }, layoutManager!!)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener!!)

        super.onViewCreated(view, savedInstanceState)
        binding.feedBackButton.setOnClickListener { presenter.processFeedBackButtonClick() }
        // Results posted under "le_click_complain" go to the presenter with their request key and
        // bundle.
        setFragmentResultListener("le_click_complain", presenter::processDialogResult)
    }

    override fun showReviews(reviews: LeClickRestaurantReviews, isReload: Boolean) {
        // A reload replaces all items and scrolls to the top. When elements are null or empty, the
        // empty layout shows, with the server's texts where present and string resources
        // otherwise.
        if (isReload) {
            adapter?.setItems(reviews.elements ?: emptyList())
            layoutManager?.scrollToPositionWithOffset(0, 0)
            binding.emptyLayout.visibility = if (reviews.elements?.isNotEmpty() == true) View.GONE else View.VISIBLE
            binding.emptyTitleTextView.text = reviews.empty?.name ?: getString(R.string.le_click_card_comments_empty_title)
            binding.emptySubtitleTextView.text = reviews.empty?.body ?: getString(R.string.le_click_card_comments_empty_subtitle)
        } else {
            // An appended page leaves the empty layout as it was.
            adapter?.addItems(reviews.elements ?: emptyList())
        }

        // Called on both paths so the listener can request the following page.
        scrollListener?.reset()
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun openFeedbackActivity(id: Long) {
        feedbackLauncher.launch(LeClickFeedbackActivity.makeIntent(requireContext(), id))
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun showFeedbackResult(rating: Int?, feedbackMicroNotification: MicroNotification?) {
        (parentFragment as? ILeClickCardNavigation)?.onFeedbackResult(rating, feedbackMicroNotification)
    }

    override fun showMicroNotification(data: LeClickComplainMicroNotification?) {
        // Null data or a null microalert passes null title and body through.
        binding.root.showMicroNotification(data?.microalert?.title, data?.microalert?.body, R.drawable.rect_purple_b16, R.drawable.pict_check_mark_white_24, -1)
    }
}
