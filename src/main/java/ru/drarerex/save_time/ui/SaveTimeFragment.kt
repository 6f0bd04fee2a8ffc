/*
 * Renders a shop dashboard as a Moxy MVP view: the presenter calls the show and open methods here,
 * and taps on list blocks, the address link, the basket button and the search menu item are passed
 * back to presenter methods. The view binding exists only between onCreateView and onDestroyView,
 * so methods that touch it depend on being called in that window. Two results return to the
 * presenter: the address-picking activity's result through an activity-result launcher, and the
 * empty-address dialog's result through a fragment result listener. Metadata and delivery updates
 * share one helper for the address row.
 */
package ru.drarerex.save_time.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeDashboard
import ru.drarerex.core.model.network.SaveTimeDelivery
import ru.drarerex.core.model.network.SaveTimeMetaData
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeBinding
import ru.drarerex.save_time.ui.adapter.BlocksAdapter
import ru.drarerex.save_time.ui.address.ChooseAddressActivity
import ru.drarerex.save_time.ui.empty_address.SaveTimeEmptyAddressDialogFragment

class SaveTimeFragment :
    MvpAppCompatFragment(),
    ISaveTimeFragment,
    IMainSubscreen {

    /**
     * Moxy creates the presenter through Koin's get and keeps it across view recreation.
     */
    private val presenter by moxyPresenter {
        get<SaveTimePresenter>()
    }

    private var _binding: FragmentSaveTimeBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, so showDashboard or showProductsChanged before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BlocksAdapter

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires; the presenter receives the raw ActivityResult and interprets
     * it.
     */
    private val chooseAddressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processChooseAddress(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
        // The key must equal the one the empty-address dialog uses when it sets its result, or the
        // presenter never hears back.
        setFragmentResultListener(
            "save_time_empty_address",
            presenter::processDialogResult
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The six callbacks are positional, so their order must match the BlocksAdapter
        // constructor parameters.
        adapter = BlocksAdapter(
            presenter::processBannerClick,
            presenter::processCategoryClick,
            presenter::processProductClick,
            presenter::processProductActionClick,
            presenter::processButtonClick,
            presenter::processMoreClick
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        presenter.log()
        binding.addressChangeTextView.setOnClickListener {
            presenter.processAddressChangeClick()
        }
        binding.basketLayout.basketButton.setOnClickListener {
            presenter.processBasketClick()
        }
    }

    private fun setupToolbar() {
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_save_time, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_search -> {
                presenter.processSearchClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun showMetadata(metadata: SaveTimeMetaData) {
        bindAddress(metadata.delivery?.address)
        // The radius comes from a dimension resource, truncated to whole pixels, with zero margin.
        val cornersTransformation = RoundedCornersTransformation(
            resources.getDimension(R.dimen.size_6).toInt(),
            0
        )
        Glide.with(this)
            .load(metadata.logo)
            .apply(RequestOptions.bitmapTransform(cornersTransformation))
            .into(binding.shopLogoImageView)
    }

    override fun showDashboard(dashboard: SaveTimeDashboard) {
        binding.toolbarLayout.titleTextView.text = dashboard.title
        // A null block list is shown as an empty list rather than skipped.
        adapter.setItems(dashboard.blocks ?: emptyList())
    }

    override fun showBasketCounter(count: Int) {
        binding.basketLayout.basketCounterTextView.text = count.toString()
        // The row is hidden for zero or negative counts; for example 3 shows "3" and the row is
        // visible.
        binding.basketLayout.root.isVisible = count > 0
    }

    override fun showDelivery(delivery: SaveTimeDelivery) {
        bindAddress(delivery.address)
        binding.deliveryTimeTextView.text = delivery.nearestInterval
        binding.deliveryMinCostTextView.text = delivery.minOrderCost
        binding.deliveryCostTextView.text = delivery.cost
    }

    override fun showProductsChanged() {
        // Rebinds every row without replacing the adapter's list.
        adapter.notifyDataSetChanged()
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        showParentDialogFragment(
            SaveTimeEmptyAddressDialogFragment.newInstance(
                modal,
                productId
            )
        )
    }

    override fun openChooseAddress(productId: Long?) {
        // The product id, possibly null, goes into the intent; the result comes back through
        // chooseAddressLauncher.
        chooseAddressLauncher.launch(ChooseAddressActivity.makeIntent(requireContext(), productId))
    }

    override fun openRegulations(type: String) {
        showParentDialogFragment(get<IHelpRouter>().getRegulationsDialogFragment(type))
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // If getMainNavigation returns null the action is ignored without error.
        getMainNavigation(this)?.onNavigationAction(action)
    }

    private fun bindAddress(address: String?) {
        // The text is set even for null or blank values; for "  " the value view is then hidden
        // and the link reads as choose-address.
        binding.addressValueTextView.text = address
        if (address.isNullOrBlank()) {
            binding.addressValueTextView.gone()
            binding.addressChangeTextView.text = getString(R.string.save_time_choose_address)
        } else {
            binding.addressValueTextView.visible()
            binding.addressChangeTextView.text = getString(R.string.button_change)
        }
    }

    companion object {
        fun newInstance() = SaveTimeFragment().apply {
            // An empty arguments bundle; the fragment reads nothing from it.
            arguments = Bundle()
        }
    }
}
