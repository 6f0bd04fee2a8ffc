/*
 * Hosts one market dashboard tab as a Moxy view. The presenter comes from Koin and gets the tab id
 * and filters from the fragment arguments in onCreate. onViewCreated then wires every
 * BlocksAdapter callback to a presenter method and starts loading. The presenter pushes items,
 * loading states, errors and navigation back through the view interface. The binding exists only
 * between onCreateView and onDestroyView, and the view callbacks need it.
 */
package ru.drarerex.market.ui.market.dashboard

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketDashboardBinding
import ru.drarerex.market.model.MarketDashboardItem
import ru.drarerex.market.model.MarketNavigationAction
import ru.drarerex.market.ui.market.IMarketSubscreen
import ru.drarerex.market.ui.market.dashboard.adapter.BlocksAdapter
import ru.drarerex.market.ui.webservice.WebserviceActivity
import ru.drarerex.core_ui.ui.main.mainNavigation

internal class MarketDashboardFragment : MvpAppCompatFragment(),
    IMarketDashboardFragment,
    IMainSubscreen,
    IMarketSubscreen {

    companion object {

        /**
         * The "tab_id" and "filter" keys must match the ones onCreate reads. The list is copied
         * into an ArrayList because putParcelableArrayList accepts only that type.
         */
        fun newInstance(tabId: Long, filters: List<Filter>): MarketDashboardFragment {
            val fragment = MarketDashboardFragment()
            val args = Bundle()
            args.putLong("tab_id", tabId)
            args.putParcelableArrayList("filter", ArrayList(filters))
            fragment.arguments = args
            return fragment
        }
    }

    private val presenter: MarketDashboardPresenter by moxyPresenter {
        getKoin().get()
    }

    private var _binding: FragmentMarketDashboardBinding? = null
    /**
     * This is valid only while the view exists; reading it after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is created in onViewCreated. A call to showDashboard or showBlockChanged before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BlocksAdapter

    override fun makeNavigationAction(navigationAction: MainNavigationAction) {
        mainNavigation?.onNavigationAction(navigationAction)
    }

    /**
     * This overload sends market-specific actions to whatever getMarketNavigation(this) returns.
     * If that is null, the action is dropped.
     */
    override fun makeNavigationAction(navigationAction: MarketNavigationAction) {
        getMarketNavigation(this)?.onNavigationAction(navigationAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, the tab id is -1.
        presenter.tabId = arguments?.getLong("tab_id", -1L) ?: -1L
        val args = arguments
        val filters = if (args != null) {
            // API 33 added the class-typed getter. Older versions fall back to the deprecated
            // untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArrayList("filter", Filter::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<Filter>("filter")
            }
        } else {
            null
        }
        // A fragment built without newInstance, so with no filter list, fails here in onCreate.
        presenter.filters = (
            filters ?: throw IllegalArgumentException("Filters argument required")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding before super means a fragment kept on the back stack without its
        // view holds no reference to the old view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BlocksAdapter(
            presenter::processBannerClick,
            presenter::processBannersMoreClick,
            presenter::processServiceClick,
            presenter::processBlockClick,
            presenter::processAdLabelClick
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.stateView.onRetryClick = (presenter::processRetryClick)

        // This runs on every view creation, including when the fragment returns from the back
        // stack with a new view.
        presenter.loadIntro()
        presenter.log()
    }

    override fun showDashboard(dashboard: List<MarketDashboardItem>) {
        adapter.setItems(dashboard)
    }

    override fun showDashboardLoadingState(loadingState: LoadingState, message: String?) {
        // The message may be null; the error toast below then falls back to the generic connection
        // error text.
        binding.stateView.errorText = (message)
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
        // The state view always shows ERROR. The toast is skipped when
        // presenter.isInRestoreState(this) returns true.
        if (loadingState == LoadingState.ERROR && presenter.isInRestoreState(this).not()) {
            toast(message ?: getString(R.string.toast_connection_error))
        }
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun openWebService(port: Long) {
        startActivity(WebserviceActivity.makeIntent(requireContext(), port))
    }

    override fun showActionError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * The position is an index in the adapter's current item list.
     */
    override fun showBlockChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }
}
