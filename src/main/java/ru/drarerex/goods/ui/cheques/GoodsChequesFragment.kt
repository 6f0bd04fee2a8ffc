/*
 * Shows a paged list of cheques as a Moxy view whose presenter comes from Koin. It sets up a
 * RecyclerView with a ChequesAdapter and a pagination scroll listener that asks the presenter for
 * the next page, and it triggers the first load once the view exists. It also listens for fragment
 * results under "goods_cheque_source" so the presenter can reload after the source dialog reports
 * back. The presenter sends lists back through showCheques and answers clicks with openCheque or
 * showChequeSourceChooser.
 */
package ru.drarerex.goods.ui.cheques

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsScannerCheque
import ru.drarerex.core.model.network.GoodsScannerEmpty
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.FragmentGoodsChequesBinding
import ru.drarerex.goods.ui.cheque_info.GoodsChequeInfoFragment
import ru.drarerex.goods.ui.cheque_source.GoodsChequeSourceDialogFragment
import ru.drarerex.goods.ui.cheques.adapter.ChequesAdapter

class GoodsChequesFragment : MvpAppCompatFragment(), IGoodsChequesFragment, IMainSubscreen {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentGoodsChequesBinding? = null

    private val binding: FragmentGoodsChequesBinding
        get() = _binding!!

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ChequesAdapter? = null
    private var scrollListener: OldPaginationScrollListener? = null

    private val presenter by moxyPresenter { get<GoodsChequesPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered against the fragment's own lifecycle, so a result posted under this key
        // reaches the presenter once the fragment is started.
        setFragmentResultListener("goods_cheque_source") { requestKey, bundle ->
            presenter.processDialogResult(requestKey, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoodsChequesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so this fragment does not keep a reference to the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.goods_cheque_title)

        // The adapter reports a clicked position, which the presenter resolves against its own
        // list.
        adapter = ChequesAdapter { presenter.processChequeClick(it) }
        layoutManager = LinearLayoutManager(requireContext())
        // Scrolling near the end asks for the next page with isReload false; the presenter ignores
        // that when it has no cursor left.
        scrollListener = OldPaginationScrollListener(
            { presenter.loadCheques(false) },
            layoutManager!!
        )

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener as OldPaginationScrollListener)

        // Uses the default isReload true; the presenter skips it unless needReload is set, so
        // recreating the view does not refetch unchanged data.
        presenter.loadCheques()
        presenter.log()

        binding.actionButton.setOnClickListener {
            presenter.processEmptyActionClick()
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(if (message != null) message else getString(R.string.toast_connection_error))
    }

    override fun openCheque(id: Long) {
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(GoodsChequeInfoFragment.newInstance(id))
        )
    }

    override fun showCheques(
        cheques: List<GoodsScannerCheque>,
        isReload: Boolean,
        empty: GoodsScannerEmpty?
    ) {
        // The empty block shows only on a reload that returned no cheques and carried an empty
        // description. For example, a first page with 0 items shows that description's name and
        // body, and any other update hides the block.
        if (isReload && cheques.isEmpty() && empty != null) {
            binding.emptyLayout.visible()
            binding.emptyTitleTextView.text = empty.name
            binding.emptySubtitleTextView.text = empty.body
        } else {
            binding.emptyLayout.gone()
        }

        adapter!!.setItems(cheques)
        // Skipped while Moxy is restoring state after recreation, so a restored screen keeps its
        // scroll position.
        if (isReload && !presenter.isInRestoreState(this)) {
            layoutManager!!.scrollToPositionWithOffset(0, 0)
        }
        scrollListener!!.reset()
    }

    override fun showChequeSourceChooser() {
        showParentDialogFragment(GoodsChequeSourceDialogFragment.newInstance())
    }

    companion object {
        fun newInstance(): GoodsChequesFragment {
            val fragment = GoodsChequesFragment()
            // An empty argument bundle is attached so arguments is non-null when the fragment is
            // created.
            fragment.setArguments(Bundle())
            return fragment
        }
    }
}
