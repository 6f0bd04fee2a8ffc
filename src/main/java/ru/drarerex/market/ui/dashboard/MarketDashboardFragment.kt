/*
 * Shows a market dashboard as a list of blocks in a RecyclerView and passes every tap to an
 * injected presenter, which drives the screen back through the view methods below. The binding is
 * created in onCreateView and cleared in onDestroyView. The adapter is built in onViewCreated
 * before the base class's onViewCreated runs. A progress overlay appears on showProgress and is
 * hidden once blocks arrive or an error is shown. Insurance screens open through an
 * activity-result launcher whose result returns to the presenter.
 */
package ru.drarerex.market.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.routers.IInsuranceRouter
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketDashboardBinding
import ru.drarerex.market.model.DashboardBlock
import ru.drarerex.market.ui.IMarketNavigation

class MarketDashboardFragment : BaseFragment<IMarketDashboardFragment>(), IMarketDashboardFragment,
    IMainSubscreen {

    companion object {

        /**
         * The tab id is written only when non-null, so a missing id leaves no "tab_id" key at all.
         * A null type is still stored under "type".
         */
        fun newInstance(type: String?, tabId: Long?): MarketDashboardFragment {
            return MarketDashboardFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    tabId?.let { putLong("tab_id", it) }
                }
            }
        }

    }

    private var _binding: FragmentMarketDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws because _binding
     * is null.
     */
    private val binding
        get() = _binding!!

    private val presenter by inject<MarketDashboardPresenter>()
    private var adapter: MarketBlocksAdapter? = null
    private val insuranceRouter by inject<IInsuranceRouter>()
    /**
     * Registered during field initialisation, so the launcher exists before the fragment reaches
     * the created state, as the Activity Result API requires.
     */
    private val insuranceLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processInsuranceResult(it)
        }

    override fun getMvpPresenter(): MarketDashboardPresenter {
        return presenter
    }

    override fun getMvpView(): MarketDashboardFragment {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each adapter callback is a presenter method reference, so clicks in the list go straight
        // to the presenter.
        adapter = MarketBlocksAdapter(
            presenter::processBannerClick,
            presenter::processProductClick,
            presenter::processServiceClick,
            presenter::processBlockClick,
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showDashboardBlocks(blocks: List<DashboardBlock>) {
        // If this is called before onViewCreated, the adapter is null and the blocks are dropped,
        // but the progress overlay is still hidden.
        adapter?.setData(blocks)
        binding.progressLayout.root.gone()
    }

    override fun showContent(position: Int, content: Any) {
        adapter?.setContent(position, content)
    }

    override fun showProgress() {
        binding.progressLayout.root.visible()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
        binding.progressLayout.root.gone()
    }

    override fun showDialogFragment(fragment: DialogFragment) {
        showParentDialogFragment(fragment)
    }

    override fun openInsurance(serviceId: Long) {
        insuranceLauncher.launch(insuranceRouter.getInsuranceActivity(requireContext(), serviceId))
    }

    /**
     * This does nothing when the parent fragment does not implement IMarketNavigation.
     */
    override fun switchTab(id: Long) {
        (parentFragment as? IMarketNavigation)?.switchTab(id)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation()?.onNavigationAction(action)
    }

}
