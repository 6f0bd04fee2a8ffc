/*
 * Shows a product's reviews in a paged list and lets the user open the review form. The fragment
 * builds the list in onViewCreated, and scrolling near the end asks the presenter for the next
 * page. The presenter answers through showReviews, which either replaces or appends items. The
 * feedback button goes to the presenter, which calls back openFeedback. When that activity returns
 * OK, its result may trigger a full reload and is always passed on to the parent fragment.
 */
package ru.drarerex.save_time.ui.card.comments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.GoodsProductReviews
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeCardCommentsBinding
import ru.drarerex.save_time.ui.card.ISaveTimeCardNavigation
import ru.drarerex.save_time.ui.card.comments.adapter.CommentsAdapter
import ru.drarerex.save_time.ui.card.feedback.SaveTimeFeedBackActivity

class SaveTimeCardCommentsFragment : BaseFragment<ISaveTimeCardCommentsFragment>(), ISaveTimeCardCommentsFragment {

    private val presenter by inject<SaveTimeCardCommentsPresenter>()

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    private var _binding: FragmentSaveTimeCardCommentsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: CommentsAdapter? = null
    private var scrollListener: PaginationScrollListener? = null

    /**
     * Registered as a property initializer, so registration happens before the fragment reaches
     * CREATED, as the Activity Result API requires.
     */
    private val saveTimeFeedBackLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val feedbackMicroNotification = data?.getParcelableExtra<MicroNotification>(
                "micro_notification"
            )

            // Only a returned notification reloads the first page; an OK result without one leaves
            // the list unchanged.
            if (feedbackMicroNotification != null) {
                presenter.loadReviews(isReload = true)
            }

            // Forwarded even when null; nothing happens if the parent fragment does not implement
            // ISaveTimeCardNavigation.
            showFeedbackResult(feedbackMicroNotification)
        }
    }

    private fun showFeedbackResult(
        feedbackMicroNotification: MicroNotification?
    ) {
        (parentFragment as? ISaveTimeCardNavigation)?.onFeedbackResult(null, feedbackMicroNotification)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveTimeCardCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = CommentsAdapter()
        // The listener asks for the next page with isReload = false; the presenter ignores that
        // call while it holds no cursor.
        scrollListener = PaginationScrollListener(
            { presenter.loadReviews(isReload = false) },
            layoutManager!!
        )

        with(binding.recyclerView) {
            layoutManager = this@SaveTimeCardCommentsFragment.layoutManager
            adapter = this@SaveTimeCardCommentsFragment.adapter
            addOnScrollListener(scrollListener!!)
        }

        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            feedBackButton.setOnClickListener { presenter.processFeedbackClick() }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment stops referencing destroyed views; any binding access after this
        // throws.
        _binding = null
        super.onDestroyView()
    }

    override fun showReviews(result: GoodsProductReviews, isReload: Boolean) {
        // A reload replaces all items, jumps back to the top and shows the empty layout when the
        // page has no elements. A later page only appends, so the empty layout keeps the state the
        // last reload gave it.
        if (isReload) {
            adapter?.setItems(result.elements.orEmpty())
            layoutManager?.scrollToPositionWithOffset(0, 0)
            binding.emptyLayout.isVisible = result.elements.isNullOrEmpty()
        } else {
            adapter?.addItems(result.elements.orEmpty())
        }
        scrollListener?.reset()

        // The label comes from each response's metadata; a response without metadata sets the text
        // to null, which clears it.
        binding.feedBackButton.text = result.metadata?.addReviewBtnLabel
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun openFeedback(product: SaveTimeProduct, metadataForm: GoodsProductReviewsMetadataForm) {
        saveTimeFeedBackLauncher.launch(
            SaveTimeFeedBackActivity.makeIntent(requireContext(), product, metadataForm)
        )
    }

    companion object {

        /**
         * Stores the product under "product", the key the presenter's onExtras reads; without it
         * that method throws IllegalArgumentException.
         */
        fun newInstance(product: SaveTimeProduct): SaveTimeCardCommentsFragment {
            val fragment = SaveTimeCardCommentsFragment()
            fragment.arguments = bundleOf("product" to product)
            return fragment
        }

    }

}
