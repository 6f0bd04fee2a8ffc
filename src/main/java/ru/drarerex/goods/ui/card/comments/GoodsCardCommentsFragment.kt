/*
 * Shows a product's reviews in a paged RecyclerView and passes user actions to
 * GoodsCardCommentsPresenter, which calls back through the IGoodsCardCommentsFragment methods. The
 * product travels in the arguments bundle set by newInstance and is handed to the presenter in
 * onCreate, before any view exists. onViewCreated builds the layout manager, adapter and scroll
 * listener that showReviews later fills, and onDestroyView drops them together with the binding.
 * Feedback screen results arrive through the activity result launcher and complaint dialog results
 * through the "goods_complain" fragment result key, and both go back to the presenter.
 */
package ru.drarerex.goods.ui.card.comments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GoodsComplainMicroNotification
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductReviews
import ru.drarerex.core.model.network.GoodsProductReviewsMetadataForm
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsCardCommentsBinding
import ru.drarerex.goods.ui.card.IGoodsCardNavigation
import ru.drarerex.goods.ui.card.comments.adapter.CommentsAdapter
import ru.drarerex.goods.ui.feedback.GoodsFeedbackActivity

class GoodsCardCommentsFragment : MvpAppCompatFragment(), IGoodsCardCommentsFragment {

    private var _binding: FragmentGoodsCardCommentsBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because _binding is null
     * then.
     */
    private val binding get() = _binding!!
    private var adapter: CommentsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var scrollListener: OldPaginationScrollListener? = null
    private val presenter by moxyPresenter { get<GoodsCardCommentsPresenter>() }
    /**
     * Registered while the fragment is constructed, since the AndroidX result API requires
     * registration before the fragment starts; the raw ActivityResult goes to the presenter
     * unparsed.
     */
    private val feedbackLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processFeedbackResult(it)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null reaches the presenter when there are no arguments or no product under the key, and
        // reviews then load with a null product id.
        presenter.setProduct(
            arguments?.let {
                // API 33 and later have a typed getParcelable; older versions only have the
                // untyped overload, which is deprecated and explains the Suppress annotation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_PRODUCT, GoodsProduct::class.java)
                } else {
                    it.getParcelable(KEY_PRODUCT)
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGoodsCardCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releasing these objects keeps the fragment from holding the destroyed view hierarchy;
     * showReviews reaches adapter and layoutManager through safe calls, but binding must not be
     * read after this point.
     */
    override fun onDestroyView() {
        _binding = null
        adapter = null
        layoutManager = null
        scrollListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = CommentsAdapter(presenter::processReportClick)
        // The callback requests a further page with isReload false; the presenter ignores it while
        // it has no last element id.
        scrollListener = OldPaginationScrollListener({ presenter.loadReviews(false) }, layoutManager!!)
        binding.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(scrollListener!!)
        }
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            feedBackButton.setOnClickListener {
                presenter.processFeedbackClick()
            }
        }

        // This key must match the one the complaint dialog sets and the branch in the presenter's
        // processDialogResult.
        setFragmentResultListener("goods_complain") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun openFeedback(product: GoodsProduct?, metadataForm: GoodsProductReviewsMetadataForm?) {
        feedbackLauncher.launch(GoodsFeedbackActivity.makeIntent(requireContext(), product, metadataForm))
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun showError(message: String?) {
        // Non-client errors arrive with a null message and fall back to the generic connection
        // error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showFeedbackResult(rating: GoodsProductRating?, feedbackMicroNotification: MicroNotification?) {
        // The result is delivered only when the parent fragment implements IGoodsCardNavigation;
        // otherwise it is silently dropped.
        val iGoodsCardNavigation = parentFragment as? IGoodsCardNavigation
        iGoodsCardNavigation?.onFeedbackResult(rating, feedbackMicroNotification)
    }

    override fun showMicroNotification(data: GoodsComplainMicroNotification?) {
        binding.apply {
            // Title and body become null when data or its microalert is null.
            root.showMicroNotification(
                data?.microalert?.title,
                data?.microalert?.body,
                R.drawable.rect_purple_b16,
                R.drawable.pict_check_mark_white_24,
                -1
            )
        }
    }

    /**
     * A reload replaces the list, scrolls back to the top and shows the empty layout when elements
     * are null or empty; an append adds the page to the end and leaves the empty layout as it was.
     */
    override fun showReviews(result: GoodsProductReviews, isReload: Boolean) {
        if (isReload) {
            adapter?.setItems(result.elements ?: emptyList())
            layoutManager?.scrollToPositionWithOffset(0, 0)
            binding.emptyLayout.visibility = if (result.elements?.isNotEmpty() == true) View.GONE else View.VISIBLE
        } else {
            adapter?.addItems(result.elements ?: emptyList())
        }
        // Runs after every delivered page, whether it was a reload or an append.
        scrollListener?.reset()
        // A null label from the metadata clears the button text.
        binding.feedBackButton.text = result.metadata?.addReviewBtnLabel
    }

    companion object {
        private const val KEY_PRODUCT = "product"

        /**
         * Storing the product in the arguments lets it survive fragment recreation, when onCreate
         * reads it again.
         */
        fun newInstance(product: GoodsProduct) = GoodsCardCommentsFragment().apply {
            arguments = bundleOf(
                KEY_PRODUCT to product
            )
        }
    }
}
