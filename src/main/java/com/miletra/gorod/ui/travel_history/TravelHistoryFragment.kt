/*
 * Shows the card's travel history as a paginated list. A RecyclerView with a linear layout carries
 * a pagination scroll listener that asks the injected presenter for more items. The presenter
 * answers through onTravelHistoryLoaded for the first page and addMoreOperations for later ones,
 * and each of these passes the items to the adapter and then resets the listener. Errors arrive as
 * an optional message shown in a toast.
 */
package com.miletra.gorod.ui.travel_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentTravelHistoryBinding
import com.miletra.gorod.ui.travel_history.adapter.TroikaVisitsAdapter
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.TravelHistoryItem
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.PaginationScrollListener

class TravelHistoryFragment : BaseFragment<ITravelHistoryFragment>(), ITravelHistoryFragment {

    private lateinit var adapter: TroikaVisitsAdapter
    private var _binding: FragmentTravelHistoryBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var scrollListener: PaginationScrollListener? = null

    private val presenter: TravelHistoryPresenter by inject()
    override fun getMvpPresenter() = presenter

    override fun getMvpView(): TravelHistoryFragment = this


    companion object {
        fun newInstance(): TravelHistoryFragment {
            val args = Bundle()
            val fragment = TravelHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTravelHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is set up ahead of the base call, because adapter is lateinit and the view
        // callbacks below would throw if it were still unset.
        initTroikaVisitsRv()
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.travel_history_fragment)
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    private fun initTroikaVisitsRv() {
        adapter = TroikaVisitsAdapter(arrayListOf())
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // The listener shares the RecyclerView's layout manager and calls presenter.loadMore,
        // which does nothing while the presenter has no last element id.
        scrollListener = PaginationScrollListener({ presenter.loadMore() }, linearLayoutManager)

        binding.recyclerView.run {
            layoutManager = linearLayoutManager
            adapter = this@TravelHistoryFragment.adapter
            // Removes any earlier listeners so only this one triggers loading.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener!!)
            setHasFixedSize(true)
        }
    }

    override fun onTravelHistoryLoaded(items: ArrayList<TravelHistoryItem>) {
        adapter.add(items)
        scrollListener?.reset()
    }

    override fun addMoreOperations(items: ArrayList<TravelHistoryItem>) {
        adapter.addMore(items)
        scrollListener?.reset()
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for any error that is not a ClientException,
        // falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

}
