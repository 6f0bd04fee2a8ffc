/*
 * Screen hosting one pager page per named raffle type, with tabs labeled by type name. The view
 * builds the binding and an empty PagesAdapter. The injected RafflesPresenter then either fills
 * that adapter through showRaffleSections or reports a failure through showError as a toast.
 * Adapter and binding exist only between onViewCreated and onDestroyView.
 */
package ru.drarerex.raffles.ui.raffles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.raffles.R
import ru.drarerex.raffles.databinding.FragmentRafflesBinding
import ru.drarerex.raffles.ui.raffles.page.RafflesPageFragment

class RafflesFragment : BaseFragment<IRafflesFragment>(), IRafflesFragment {

    private var _binding: FragmentRafflesBinding? = null
    private val binding get() = _binding!!
    private var adapter: PagesAdapter? = null

    private val presenter: RafflesPresenter by inject()

    override fun getMvpPresenter(): RafflesPresenter = presenter

    override fun getMvpView(): RafflesFragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRafflesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Linking the tabs before the adapter exists works because the tab layout refreshes its
        // tabs when the pager's adapter is set or its data changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        adapter = PagesAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // The adapter is already in place when the base class's setup runs; a showRaffleSections
        // call made while it is null is silently dropped.
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.setText(R.string.raffles_city_of_prizes)
    }

    override fun onDestroyView() {
        // Drop the adapter (the pager observes it) and the binding so the destroyed view hierarchy
        // is not kept alive.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun showRaffleSections(types: List<RaffleType>, info: RafflesInfoResponse) {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        // Types without a name get no page, and both lists grow in step so page i keeps title i;
        // for types A, unnamed, B the pager shows two pages, A and B.
        types.filter { it.name != null }.forEach { rafflesType ->
            fragments.add(RafflesPageFragment.newInstance(rafflesType, info))
            titles.add(rafflesType.name!!)
        }

        adapter?.setData(fragments, titles)
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for non-client errors, falls back to the
        // generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    companion object {

        fun newInstance(): RafflesFragment {
            val fragment = RafflesFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
