/*
 * Shows one product card by reading a product id from the fragment arguments and giving it to a
 * Moxy presenter, which pushes back product details, buy-button state, the basket counter, errors
 * and notifications through the view methods. Clicks on the buy and basket buttons go to the
 * presenter. The presenter then calls the navigation methods here to push the basket screen,
 * launch the address chooser activity or show the empty-address dialog. Results from that activity
 * and from the dialog's fragment result come back into the presenter. The binding exists only
 * between onCreateView and onDestroyView, so any view-updating call outside that window throws.
 */
package ru.drarerex.save_time.ui.card

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager.widget.ViewPager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeCardBinding
import ru.drarerex.save_time.ui.address.ChooseAddressActivity
import ru.drarerex.save_time.ui.basket.SaveTimeBasketFragment
import ru.drarerex.save_time.ui.card.adapter.ImagesAdapter
import ru.drarerex.save_time.ui.card.adapter.SaveTimeCardPagerAdapter
import ru.drarerex.save_time.ui.card.info.SaveTimeCardInfoFragment
import ru.drarerex.save_time.ui.empty_address.SaveTimeEmptyAddressDialogFragment

class SaveTimeCardFragment : MvpAppCompatFragment(), ISaveTimeCardFragment,
    ISaveTimeCardNavigation, IMainSubscreen {

    companion object {

        /**
         * Key under which newInstance stores the product id and onCreate reads it back.
         */
        private const val PRODUCT_ID_ARGUMENT = "product_id"

        fun newInstance(
            productId: Long,
        ): SaveTimeCardFragment {
            val fragment = SaveTimeCardFragment()
            val args = Bundle()
            args.putLong(PRODUCT_ID_ARGUMENT, productId)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentSaveTimeCardBinding? = null
    /**
     * Throws a NullPointerException when used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    private val presenter by moxyPresenter {
        // The presenter instance is resolved from Koin inside the Moxy delegate rather than
        // constructed here.
        get<SaveTimeCardPresenter>()
    }
    private lateinit var imagesAdapter: ImagesAdapter
    private lateinit var pagesAdapter: SaveTimeCardPagerAdapter

    /**
     * Collapses the app bar whenever a tab page is selected; the other two callbacks do nothing.
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Uses _binding with safe calls, so a late callback with no view does nothing instead
            // of throwing.
            _binding?.appBarLayout?.setExpanded(false)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
    /**
     * Registered as a field initializer, so it is in place before the fragment starts, as the
     * Activity Result API requires.
     */
    private val chooseAddressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.processChooseAddress(result)
    }

    override fun getMainNavigation(fragment: Fragment): IMainNavigation? {
        return super.getMainNavigation(fragment)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onStackCleared(onRoot: Boolean) {
        super.onStackCleared(onRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both a missing arguments bundle and a missing key give -1. For example, a fragment
        // created without newInstance ends up with productId -1.
        presenter.productId = arguments?.getLong(PRODUCT_ID_ARGUMENT, -1) ?: -1
        // Only results posted under this request key reach the presenter. The key is passed along
        // with the result bundle.
        setFragmentResultListener("save_time_empty_address") { requestKey, result ->
            presenter.processDialogResult(requestKey, result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSaveTimeCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        imagesAdapter = ImagesAdapter()
        binding.imagesViewPager.adapter = imagesAdapter
        // Binding the indicator to the image pager and registering its observer makes the dots
        // follow later setData calls on the images adapter.
        binding.indicator.setViewPager(binding.imagesViewPager)
        imagesAdapter.registerDataSetObserver(binding.indicator.dataSetObserver)
        // childFragmentManager nests the tab fragments inside this fragment, so they are tied to
        // its lifecycle.
        pagesAdapter = SaveTimeCardPagerAdapter(childFragmentManager, requireContext())
        binding.tabLayout.setupWithViewPager(binding.pagesViewPager)
        binding.pagesViewPager.adapter = pagesAdapter
        binding.pagesViewPager.addOnPageChangeListener(onPageChangeListener)
        binding.buyTextView.setOnClickListener {
            presenter.processActionClick()
        }
        binding.basketLayout.basketButton.setOnClickListener {
            presenter.processBasketClick()
        }
    }

    override fun onDestroyView() {
        // The listener is removed before _binding is cleared, since the binding getter would throw
        // afterwards.
        binding.pagesViewPager.removeOnPageChangeListener(onPageChangeListener)
        _binding = null
        super.onDestroyView()
    }

    override fun showProduct(product: SaveTimeProduct) {
        binding.toolbarLayout.titleTextView.text = product.name
        binding.productNameTextView.text = product.name
        // Copying to a local lets the null check smart-cast. When images is null, the pager keeps
        // whatever data it already had.
        val unnullImages = product.images
        if (unnullImages != null) {
            imagesAdapter.setData(unnullImages)
        }
        // Builds one info tab. The items and titles lists pair up by index, so they must stay the
        // same length.
        val items = listOf(SaveTimeCardInfoFragment.newInstance(product))
        val titles = listOf(getString(ru.drarerex.save_time.R.string.save_time_tab_info))
        pagesAdapter.setData(items, titles)
        binding.costLayout.visible()
        binding.newPriceTextView.text = product.price
        // The old price text and the strike image are shown or hidden together, so the strike
        // never appears without a price.
        if (product.oldPrice != null) {
            binding.oldPriceTextView.text = product.oldPrice
            binding.oldPriceTextView.visible()
            binding.strikeImageView.visible()
        } else {
            binding.oldPriceTextView.gone()
            binding.strikeImageView.gone()
        }
        if (product.badge != null) {
            binding.discountTextView.text = product.badge
            binding.discountTextView.visible()
        } else {
            binding.discountTextView.gone()
        }
    }

    override fun showStatus(product: SaveTimeProduct) {
        binding.buyTextView.text = product.btnLabel
        // A null cartItem gets white text on the purple background; any cart item switches to grey
        // text on the grey background.
        if (product.cartItem == null) {
            binding.buyTextView.setTextColor(Color.WHITE)
            binding.buyTextView.setBackgroundResource(R.drawable.rect_purple2_6)
        } else {
            binding.buyTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_707c9b)
            )
            binding.buyTextView.setBackgroundResource(R.drawable.rect_grey4_6)
        }
    }

    override fun showBasketCounter(count: Int) {
        binding.basketLayout.basketCounterTextView.text = count.toString()
        // Zero or a negative count hides the whole badge layout, while a count of 3 shows "3".
        binding.basketLayout.root.visibility = if (count <= 0) View.GONE else View.VISIBLE
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        // The dialog's answer returns through the fragment result listener set in onCreate.
        showParentDialogFragment(SaveTimeEmptyAddressDialogFragment.newInstance(modal, productId))
    }

    override fun showReviewChanged(microNotification: MicroNotification) {
        // view is nullable here, so nothing is shown when the fragment has no view.
        view?.showMicroNotification(
            title = microNotification.title,
            body = microNotification.body,
            backgroundRes = R.drawable.rect_purple_b16,
            iconRes = R.drawable.ic_check_2,
            textColor = Color.WHITE
        )
    }

    override fun isBottomNavigationHidden(): Boolean {
        // This card always hides the main bottom navigation.
        return true
    }

    override fun openBasket() {
        // If no main navigation is found, the call does nothing and the basket is not opened.
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(SaveTimeBasketFragment.newInstance()))
    }

    override fun onFeedbackResult(
        rating: GoodsProductRating?,
        feedbackMicroNotification: MicroNotification?,
    ) {
        // The rating argument is ignored; only the notification goes to the presenter.
        presenter.processFeedbackResult(feedbackMicroNotification)
    }

    override fun openChooseAddress(productId: Long?) {
        // The activity's result arrives in the chooseAddressLauncher callback and is forwarded to
        // the presenter.
        chooseAddressLauncher.launch(ChooseAddressActivity.makeIntent(requireContext(), productId))
    }
}
