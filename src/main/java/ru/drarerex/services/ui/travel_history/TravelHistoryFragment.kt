/*
 * Screen that shows the metro visit history as a paged list. Moxy and Koin supply the presenter,
 * which pushes data through showData and failures through showError. Scrolling the list calls
 * presenter.loadStation, which fetches more rows. Each delivered list replaces the adapter's
 * contents and resets the scroll listener. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.services.ui.travel_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import org.koin.android.ext.android.getKoin

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import ru.drarerex.core_ui.utils.applyMapScreenSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.OldPaginationScrollListener
import ru.drarerex.services.R
import ru.drarerex.services.databinding.FragmentServicesTravelHistoryBinding
import ru.drarerex.services.model.TravelHistoryItem
import ru.drarerex.services.ui.travel_history.adapter.TroikaVisitsAdapter

class TravelHistoryFragment : MvpAppCompatFragment(), ITravelHistoryFragment {

    // Private

    private var _binding: FragmentServicesTravelHistoryBinding? = null
    /**
     * Throws if used outside the onCreateView–onDestroyView window, while _binding is null.
     */
    private val binding: FragmentServicesTravelHistoryBinding get() = _binding!!
    private lateinit var adapter: TroikaVisitsAdapter
    private lateinit var scrollListener: OldPaginationScrollListener

    /**
     * Moxy creates this lazily through the factory and keeps the presenter it returns, and Koin
     * builds that presenter with its repository and analytics dependencies.
     */
    private val presenter by moxyPresenter {
        getKoin()
            .get<TravelHistoryPresenter>(TravelHistoryPresenter::class, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicesTravelHistoryBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar,
            R.string.services_travel_history_in_metro)
        binding.root.applyMapScreenSystemBarsInsetsForApi36Plus(binding.appBarLayout, binding.recyclerView)

        // The adapter starts empty and gets its rows only from showData.
        adapter = TroikaVisitsAdapter(ArrayList())
        val layoutManager = LinearLayoutManager(requireContext())
        // The scroll listener shares the list's layout manager and calls back into the presenter
        // to fetch further rows.
        scrollListener = OldPaginationScrollListener({
            presenter.loadStation()
        }, layoutManager)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding.recyclerView.setHasFixedSize(true)

        // This runs on every view creation, so recreating the view logs the open event again.
        presenter.log()
    }

// MvpView

    override fun showData(data: List<TravelHistoryItem>) {
        // The list is hidden when there is nothing to show, and shown again once rows arrive.
        if (data.isEmpty()) {
            binding.recyclerView.gone()
        } else {
            binding.recyclerView.visible()
        }
        adapter.setData(data)
        // The listener is reset after each delivery, including the unchanged list that the
        // presenter re-sends after a failed page.
        scrollListener.reset()
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for any failure other than ClientException,
        // falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {

        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance() = TravelHistoryFragment().apply {
            arguments = Bundle()
        }

    }

}
