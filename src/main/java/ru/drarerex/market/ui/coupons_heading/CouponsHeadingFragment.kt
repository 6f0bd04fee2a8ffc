/*
 * Shows a coupon heading screen. The fragment reads a heading id and optional category and
 * payment-method filters from its arguments, hands them to a Moxy presenter, and then only renders
 * what the presenter pushes back through the view interface. List clicks other than heading
 * clicks, the paging load trigger and the results of the two child filter dialogs are all
 * forwarded to the presenter rather than handled here. The filters are stored on the presenter in
 * onCreate, before any view exists, while the adapter and pager are built again each time the view
 * is created.
 */
package ru.drarerex.market.ui.coupons_heading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.Paging2
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketCouponHeadingBinding
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.market.ui.coupons_dashboard.adapter.BlocksAdapter
import ru.drarerex.market.ui.coupons_dashboard.categories.CouponsCategoriesDialogFragment
import ru.drarerex.market.ui.coupons_dashboard.payment_methods.CouponsPaymentMethodsDialogFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class CouponsHeadingFragment : MvpAppCompatFragment(), ICouponsHeadingFragment, IMainSubscreen {

    companion object {

        /**
         * Packs the arguments under the keys onCreate reads back. A null list is left out of the
         * bundle rather than stored empty, and onCreate turns a missing entry into an empty list,
         * so null and empty filters end up the same.
         */
        fun newInstance(
            id: Long,
            categories: List<Long>? = null,
            paymentMethods: List<String>? = null
        ): CouponsHeadingFragment {
            return CouponsHeadingFragment().also {
                it.arguments = Bundle().apply {
                    putLong("id", id)
                    categories?.let { putLongArray("categories", it.toLongArray()) }
                    paymentMethods?.let { putStringArrayList("payment_methods", ArrayList(it)) }
                }
            }
        }

    }

    /**
     * The Koin lookup runs inside Moxy's presenter delegate, which decides when the presenter is
     * created and when it is kept.
     */
    private val presenter: CouponsHeadingPresenter by moxyPresenter {
        get<CouponsHeadingPresenter>()
    }

    private var _binding: FragmentMarketCouponHeadingBinding? = null
    /**
     * This accessor is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws on the null backing field.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: BlocksAdapter

    private var paging: Paging2? = null

    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id argument gives the presenter -1 as the heading id.
        presenter.headingId = arguments?.getLong("id", -1) ?: -1
        presenter.categoryIds = arguments?.getLongArray("categories")?.toList() ?: emptyList()
        presenter.paymentMethods = arguments?.getStringArrayList("payment_methods") ?: emptyList()
        // Both listeners pass the result key along with the bundle, so the presenter tells a
        // categories result from a payment-method result by its key. Passing this fragment as the
        // owner ties delivery to its lifecycle.
        childFragmentManager.setFragmentResultListener("categories", this) { key, bundle ->
            presenter.processDialogResult(key, bundle)
        }
        childFragmentManager.setFragmentResultListener("payment_method", this) { key, bundle ->
            presenter.processDialogResult(key, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMarketCouponHeadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the binding does not outlive its views, since the fragment itself can survive
        // while its view is torn down and recreated.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        // Heading clicks are ignored on this screen, and every other list action goes to the
        // matching presenter method.
        adapter = BlocksAdapter(
            onHeadingClick = { _, _ -> },
            onFiltersClearClick = presenter::processFiltersClearClick,
            onCategoriesClick = presenter::processCategoriesClick,
            onCategoriesClearClick = presenter::processCategoriesClearClick,
            onPaymentMethodsClick = presenter::processPaymentMethodsClick,
            onPaymentMethodsClearClick = presenter::processPaymentMethodsClearClick,
            onPartnerClick = presenter::processPartnerClick,
            onPartnerCouponClick = presenter::processPartnerCouponClick,
            onPartnerCouponsMoreClick = presenter::processPartnerCouponsMoreClick,
            onCouponClick = presenter::processCouponClick
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        paging = Paging2.Builder(binding.recyclerView, presenter::processLoadMore)
            .setLoadingTriggerThreshold(2)
            .build()

        presenter.log()
    }

    override fun openCategories(
        categoryIds: List<Long>,
        paymentMethods: ArrayList<String>,
        headingId: Long
    ) {
        showChildDialogFragment(
            CouponsCategoriesDialogFragment.newInstance(
                categoryIds,
                paymentMethods,
                headingId
            )
        )
    }

    override fun openPaymentMethods(paymentMethods: ArrayList<String>) {
        showChildDialogFragment(
            CouponsPaymentMethodsDialogFragment
                .newInstance(paymentMethods)
        )
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showHeading(heading: CouponsHeading) {
        // Carriage returns and line feeds are removed so a multi-line name shows as one title
        // line. A null name sets the title to null.
        requireActivity().title = heading.name?.replace("\n", "")?.replace("\r", "")
    }

    override fun showHeadingLoadingState(state: LoadingState, errorText: String?) {
        binding.stateView.errorText = (errorText)
        // The when is used as a value and covers all three loading states, so adding a
        // LoadingState value stops compilation here until it is mapped.
        binding.stateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showItems(items: List<CouponsDashboardItem>) {
        // The adapter is lateinit and created in onViewCreated, so items pushed before the view
        // exists would throw.
        adapter.setItems(items)
    }

}
