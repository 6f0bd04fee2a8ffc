/*
 * Runs the product search screen: it forwards query edits, clicks and scroll events to the
 * presenter and renders the results, empty state, errors and alerts the presenter sends back. Moxy
 * creates the presenter from an instance that Koin supplies. The binding, adapter and paging
 * helper exist only between onViewCreated and onDestroyView. The query watcher is attached only
 * while the fragment is resumed, so text that is restored or set while paused is not reported as a
 * query change.
 */
package ru.drarerex.goods.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsFavouriteAlert
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsSearchEmpty
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsSearchBinding

class SearchFragment : MvpAppCompatFragment(), ISearchFragment, IMainSubscreen {

    private var _binding: FragmentGoodsSearchBinding? = null
    /**
     * This throws outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ProductsAdapter
    private lateinit var layoutManager: GridLayoutManager
    private var paging: Paging2? = null

    /**
     * Built once per fragment, so onResume can add the same instance that onPause removes.
     */
    private val queryTextWatcher = SimpleTextWatcher { s ->
        presenter.processQueryChange(s)
    }

    private val presenter by moxyPresenter {
        get<SearchPresenter>()
    }

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun showProducts(
        products: List<GoodsListProduct>,
        isReload: Boolean,
        empty: GoodsSearchEmpty?,
    ) {
        // The empty layout appears only on a fresh load with no results and a message to show;
        // appended pages, or a missing message, hide it.
        if (isReload && products.isEmpty() && empty != null) {
            binding.emptyLayout.visible()
            binding.emptyTitleTextView.setText(empty.name)
            binding.emptySubtitleTextView.setText(empty.body)
        } else {
            binding.emptyLayout.gone()
        }
        adapter.setItems(products)

        // A fresh list jumps back to the top, except while Moxy replays saved commands, when
        // jumping would discard the user's scroll position after recreation.
        if (isReload && !presenter.isInRestoreState(this@SearchFragment)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun showError(message: String?) {
        // Replayed errors are suppressed so the toast does not reappear on each recreation; a null
        // message falls back to the generic connection error.
        if (!presenter.isInRestoreState(this@SearchFragment)) {
            toast(message ?: getString(R.string.toast_connection_error))
        }
    }

    override fun showFavouriteChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun showMicroAlert(microAlert: GoodsFavouriteAlert?) {
        view?.showMicroNotification(
            microAlert?.title,
            null,
            R.drawable.rect_purple_b16,
            null,
            -1,
            microAlert?.button?.label,
            presenter::processMicroAlertClick
        )
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation((this))?.onNavigationAction(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoodsSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Paging was built on the RecyclerView, so it is unbound before the binding is dropped.
        paging?.unbind()
        paging = null

        _binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        binding.queryEditText.removeTextChangedListener(queryTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.queryEditText.addTextChangedListener(queryTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ProductsAdapter(
            onItemClick = presenter::processProductClick,
            onLikeClick = presenter::processLikeClick
        )
        layoutManager = GridLayoutManager(requireContext(), 2)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Calls processLoadMore on the presenter as the list is scrolled, with a trigger threshold
        // of 2.
        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        binding.closeTextView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.clearButton.setOnClickListener {
            // Clearing the text goes through the query watcher, so the presenter receives the
            // empty query.
            binding.queryEditText.setText(null)
        }

        binding.queryEditText.requestFocus()
        binding.queryEditText.showKeyboard()

        presenter.log()
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        binding.clearButton.isVisible = isAvailable
    }

}
