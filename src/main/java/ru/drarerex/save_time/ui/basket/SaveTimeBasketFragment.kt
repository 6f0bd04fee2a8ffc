/*
 * Shows the shopping basket screen. User actions from the list adapter, buttons and options menu
 * go to the presenter, which answers by calling this fragment's show and open methods. Those
 * methods fill the views, show confirmation dialogs or navigate. The binding exists only between
 * onCreateView and onDestroyView. showBasket sets isClearAvailable, and onPrepareOptionsMenu reads
 * it after invalidateOptionsMenu.
 */
package ru.drarerex.save_time.ui.basket

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.SaveTimeCart
import ru.drarerex.core.model.network.SaveTimeDelivery
import ru.drarerex.core.model.network.SaveTimeMetaData
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeBasketBinding
import ru.drarerex.save_time.ui.SaveTimeFragment
import ru.drarerex.save_time.ui.address.ChooseAddressActivity
import ru.drarerex.save_time.ui.basket.adapter.BasketAdapter
import ru.drarerex.save_time.ui.order.SaveTimeOrderFragment

class SaveTimeBasketFragment : MvpAppCompatFragment(), ISaveTimeBasketFragment, IMainSubscreen {

    companion object {

        fun newInstance() = SaveTimeBasketFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: FragmentSaveTimeBasketBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Moxy creates the presenter through the Koin lookup and keeps it across configuration
     * changes.
     */
    private val presenter by moxyPresenter { get<SaveTimeBasketPresenter>() }

    private lateinit var adapter: BasketAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Starts false, so the clear menu item stays hidden until showBasket reports a non-empty cart.
     */
    private var isClearAvailable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSaveTimeBasketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.save_time_basket)

        // The three callbacks go straight to the presenter in the order delete, decrement,
        // increment.
        adapter = BasketAdapter(
            presenter::processItemDeleteClick,
            presenter::processItemDecrementItemClick,
            presenter::processItemIncrementClick
        )
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        presenter.log()
        // Called only after adapter and layoutManager are assigned, because showBasket uses both
        // lateinit fields.
        presenter.loadBasket()
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        binding.addressChangeTextView.setOnClickListener {
            presenter.processAddressChangeClick()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_save_time_basket, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Reads the flag set by showBasket, which calls invalidateOptionsMenu so this runs again
        // with the new value.
        menu.findItem(R.id.item_clear).isVisible = isClearAvailable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_clear) {
            presenter.processClearClick()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which can outlive its view, holds no reference to
        // the destroyed views.
        _binding = null
        super.onDestroyView()
    }

    // ISaveTimeBasketFragment

    override fun showMetadata(metadata: SaveTimeMetaData) {
        // Radius in pixels from a dimension resource; the second transformation argument is a
        // margin of 0.
        val cornersRadius = resources.getDimension(R.dimen.size_6).toInt()
        Glide.with(this)
            .load(metadata.logo)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(cornersRadius, 0)))
            .into(binding.shopLogoImageView)
    }

    override fun showBasket(cart: SaveTimeCart, byItemsChange: Boolean) {
        // A null item list counts as empty, the same as an empty list.
        val isCartEmpty = cart.items.isNullOrEmpty()
        // The placeholder appears only when the cart carries empty-state text. For example, items
        // = [] with empty = null hides both the placeholder and the delivery block.
        if (isCartEmpty && cart.empty != null) {
            binding.emptyLayout.visible()
            binding.emptyTitleTextView.text = cart.empty?.name
            binding.emptySubtitleTextView.text = cart.empty?.body
        } else {
            binding.emptyLayout.gone()
        }

        binding.deliveryLayout.visibility = if (isCartEmpty) View.GONE else View.VISIBLE

        isClearAvailable = !isCartEmpty
        activity?.invalidateOptionsMenu()

        if (isCartEmpty) {
            // An empty cart always gets an enabled button with the local catalog label, ignoring
            // cart.button.
            binding.actionButton.isEnabled = true
            binding.actionButton.setText(R.string.save_time_open_catalog)
        } else {
            // Enabled only when disabled is explicitly false, so a null button or a null flag
            // leaves it disabled.
            binding.actionButton.isEnabled = cart.button?.disabled == false
            binding.actionButton.text = cart.button?.label
        }

        adapter.setData(cart.items.orEmpty(), cart.bonuses)
        // Jumps to the top only on a fresh load, not while Moxy restores state or after a quantity
        // change, so the user keeps their scroll position.
        if (!presenter.isInRestoreState(this) && !byItemsChange) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun showAddress(saveTimeDelivery: SaveTimeDelivery) {
        val address = saveTimeDelivery.address
        binding.addressValueTextView.text = address

        // A null or blank address hides the value and turns the link into a prompt to choose an
        // address.
        if (address.isNullOrBlank()) {
            binding.addressValueTextView.gone()
            binding.addressChangeTextView.text = getString(R.string.save_time_choose_address)
        } else {
            binding.addressValueTextView.visible()
            binding.addressChangeTextView.text = getString(R.string.button_change)
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showClearConfirmation() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.save_time_clear_basket_message)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                presenter.processClearConfirm()
            }
            .setNegativeButton(R.string.button_no) { _, _ -> }
            .show()
    }

    /**
     * The position is passed back unchanged on confirm; "no" only closes the dialog.
     */
    override fun showItemDeleteConfirmation(position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.save_time_remove_basket_message)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                presenter.processItemDeleteConfirm(position)
            }
            .setNegativeButton(R.string.button_no) { _, _ -> }
            .show()
    }

    override fun openChooseAddress() {
        startActivity(ChooseAddressActivity.makeIntent(requireContext()))
    }

    override fun openOrder() {
        // The safe call makes this a no-op when no main navigation is found.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(SaveTimeOrderFragment.newInstance()))
    }

    override fun openDashboard() {
        // Navigates with ClearTo, which targets the SaveTimeFragment class rather than pushing a
        // new screen.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.ClearTo(SaveTimeFragment::class.java))
    }
}
