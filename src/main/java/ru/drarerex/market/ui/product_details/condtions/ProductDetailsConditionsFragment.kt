/*
 * Shows a product's purchase conditions as a list: a header row with the product name followed by
 * the condition groups, with the product title in the toolbar. The product id travels in the
 * arguments bundle, and an injected presenter loads the conditions and calls back into showData or
 * showError. Taps on a buy button go to the presenter, and follow-up screens are pushed through
 * the surrounding product-details steps navigation. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.drarerex.market.ui.product_details.condtions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.network.ProductConditions
import ru.drarerex.core.model.network.ProductGroupTitle
import ru.drarerex.core.model.network.StepsItem
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketCouponStepBinding
import ru.drarerex.market.ui.product_details.condtions.adapter.ConditionsAdapter
import ru.drarerex.market.ui.product_details.purchase.IProductDetailsPurchaseSubscreen

class ProductDetailsConditionsFragment :
    BaseFragment<IProductDetailsConditionsFragment>(),
    IProductDetailsConditionsFragment,
    IProductDetailsPurchaseSubscreen {

    companion object {
        /**
         * The id is stored under the same "product_id" key that the presenter reads in onExtras,
         * so changing the key on only one side leaves the presenter without an id.
         */
        fun newInstance(id: Long): ProductDetailsConditionsFragment {
            return ProductDetailsConditionsFragment().apply {
                arguments = Bundle().apply {
                    putLong("product_id", id)
                }
            }
        }
    }

    private val presenter: ProductDetailsConditionsPresenter by inject()

    private var _binding: FragmentMarketCouponStepBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ConditionsAdapter

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketCouponStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit adapter is assigned before super.onViewCreated, so it already exists by the
        // time data arrives through showData.
        adapter = ConditionsAdapter(
            mutableListOf(),
            onBuyClick = { presenter.onBuyConditition(it) },
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBarToActivity(toolbar)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showData(it: ProductConditions) {
        binding.toolbarLayout.titleTextView.text = it.title

        val items = arrayListOf<StepsItem>()
        // The header row always comes first, and when groups is null it is the only row shown.
        items.add(ProductGroupTitle(it.name))
        it.groups?.let { items.addAll(it) }

        adapter.setData(
            items,
            it.user
        )
    }

    override fun showFragment(fragment: Fragment) {
        // Does nothing when no steps navigation is available.
        getProductDetailsStepsNavigation()?.pushFragment(fragment)
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for every error other than ClientException,
        // falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
