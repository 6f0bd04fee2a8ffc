/*
 * Shows a paged history of scanned goods in a RecyclerView, with top and bottom banners, and
 * passes user actions to a Moxy presenter. The fragment builds the adapter with presenter
 * callbacks. It also attaches a scroll listener that asks the presenter for further pages and
 * starts the first load once the view exists. The presenter renders through the view interface:
 * items, the empty state, banners, errors and dialogs. It can also open the cheque form or the
 * system photo picker, and the picked image goes back to the presenter. The view binding is only
 * held between onCreateView and onDestroyView.
 */
package ru.drarerex.goods.ui.scan_history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsScannerEmpty
import ru.drarerex.core.model.network.GoodsScannerHistoryItem
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsPurchaseHistoryBinding
import ru.drarerex.goods.ui.cheque_form.GoodsChequeFormActivity
import ru.drarerex.goods.ui.result.GoodsResultDialogFragment
import ru.drarerex.goods.ui.scan_history.adapter.ProductsAdapter

class GoodsScanHistoryFragment : MvpAppCompatFragment(), IGoodsScanHistoryFragment, IMainSubscreen {

    companion object {
        fun newInstance(): GoodsScanHistoryFragment {
            val fragment = GoodsScanHistoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentGoodsPurchaseHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any view callback must arrive
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * These three are set in onViewCreated; a presenter callback reaching them earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ProductsAdapter
    private lateinit var scrollListener: OldPaginationScrollListener
    private lateinit var layoutManager: LinearLayoutManager

    private val presenter by moxyPresenter { get<GoodsScanHistoryPresenter>() }

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment is started. The returned uri, null when the user cancels,
     * goes straight to the presenter.
     */
    private val imagePickerLauncher = registerForActivityResult(PickVisualMedia()) { uri ->
        presenter.processImagePickerResult(uri)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGoodsPurchaseHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the old view hierarchy be collected while the fragment
        // instance itself stays alive, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.goods_scan_history_title)
        adapter = ProductsAdapter(
            presenter::processProductClick,
            presenter::processTopBannerClick,
            presenter::processBottomBannerClick,
            presenter::processRatingChanged,
            presenter::processTopBannerAdLabelClick,
            presenter::processBottomBannerAdLabelClick
        )
        layoutManager = LinearLayoutManager(requireContext())
        // Page loads from scrolling pass false, while the first load below uses the presenter's
        // default argument.
        scrollListener = OldPaginationScrollListener({ presenter.loadHistory(false) }, layoutManager)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        presenter.loadHistory()
        presenter.log()
    }

    override fun openChequeForm() {
        startActivity(GoodsChequeFormActivity.makeIntent(requireContext()))
    }

    override fun openImagePicker() {
        imagePickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    override fun showBottomBanner(banner: BannerResponse?) {
        adapter.setBottomBanner(banner)
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showHistory(
        items: List<GoodsScannerHistoryItem>,
        isReload: Boolean,
        empty: GoodsScannerEmpty?
    ) {
        // The empty layout is only shown on a reload that returns no items together with a
        // non-null empty description. For example, isReload=true, items=[] and a non-null empty
        // show it, but the same call with isReload=false hides it.
        if (isReload && items.isEmpty() && empty != null) {
            binding.emptyLayout.visible()
            binding.emptyTitleTextView.text = empty.name
            binding.emptySubtitleTextView.text = empty.body
        } else {
            binding.emptyLayout.gone()
        }
        adapter.setItems(items)
        // Jumps to the top only on a fresh reload, not while Moxy is replaying saved state to this
        // view, so a recreated screen keeps its scroll position.
        if (isReload && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        // Called after every delivered batch so the pagination listener starts fresh for the next
        // page request.
        scrollListener.reset()
    }

    override fun showImageProcessingError() {
        toast(R.string.toast_image_processing_error)
    }

    override fun showMicroAlert(microAlert: MicroNotification?) {
        // view is null once the fragment is detached, and then no notification is shown.
        view?.showMicroNotification(
            microAlert?.title,
            microAlert?.body,
            R.drawable.rect_purple_b16,
            R.drawable.pict_check_mark_white_24,
            Color.WHITE,
        )
    }

    override fun showProductsRated() {
        // Rebinds every row, since a rating change may affect any of them.
        adapter.notifyDataSetChanged()
    }

    override fun showResult(modal: ResultModal) {
        showParentDialogFragment(GoodsResultDialogFragment.newInstance(modal))
    }

    override fun showTopBanner(banner: BannerResponse?) {
        adapter.setTopBanner(banner)
    }
}
