/*
 * Moxy fragment that shows a category's deals in a paged list and forwards user actions to
 * DealsPresenter, which sends list data, loading states and navigation back through
 * IDealsFragment. The category id arrives through arguments and is handed to the presenter in
 * onCreate, before any load. The view is built in onViewCreated, where Paging2 is attached to call
 * processLoadMore, and torn down in onDestroyView. The presenter and its list are kept by Moxy
 * across view recreation.
 */
package ru.drarerex.goods.ui.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsDeal
import ru.drarerex.core.model.network.GoodsDealsMetadata
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsDealsBinding
import ru.drarerex.goods.ui.deals.adapter.DealsAdapter

class DealsFragment : MvpAppCompatFragment(), IDealsFragment, IMainSubscreen {

    companion object {
        fun newInstance(categoryId: Long?): DealsFragment {
            return DealsFragment().apply {
                // A null category id is stored as a null entry, which onCreate reads back as -1.
                arguments = bundleOf("category_id" to categoryId)
            }
        }
    }

    private val presenter by moxyPresenter { get<DealsPresenter>() }

    private var _binding: FragmentGoodsDealsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: DealsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var paging: Paging2? = null

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.categoryId = arguments?.getLong("category_id", -1L) ?: -1L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGoodsDealsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Paging is unbound and dropped before the binding is cleared, so it stops triggering
        // loads on a recycler view that is going away.
        paging?.unbind()
        paging = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)
        adapter = DealsAdapter(presenter::processDealClick)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()
        binding.stateView.onRetryClick = (presenter::processRetry)

        presenter.log()
    }

    override fun showDeals(items: List<GoodsDeal>, metadata: GoodsDealsMetadata?) {
        adapter.items = items
        // The screen title comes from the response metadata and becomes null when no category is
        // present.
        requireActivity().title = metadata?.category?.name
    }

    override fun showDealsLoadingState(loadingState: LoadingState, isReload: Boolean, errorMessage: String?) {
        binding.stateView.errorText = (errorMessage)
        binding.stateView.state = (
            when {
                // Only a reload shows the full-screen loading or error state. Loads of further
                // pages keep the list visible and report a failure with a toast below.
                loadingState === LoadingState.LOADING && isReload -> StateView.Companion.State.LOADING
                loadingState === LoadingState.ERROR && isReload -> StateView.Companion.State.ERROR
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // Toasts and scrolling are skipped while Moxy replays saved commands to a recreated view,
        // so a rotation neither shows an old error again nor jumps the list.
        if (loadingState === LoadingState.ERROR && !isReload && !presenter.isInRestoreState(this)) {
            toast(errorMessage ?: getString(R.string.toast_connection_error))
        }

        // After a successful reload the list returns to the top, so the new first page is seen
        // from its start.
        if (loadingState === LoadingState.NONE && isReload && !presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }
}
