/*
 * Shows the details of one order, driven by a Moxy presenter. The fragment passes the order id
 * from its arguments to the presenter and forwards refresh, retry, button, code and
 * cancel-confirmation actions to it. It then renders whatever the presenter pushes back through
 * the view interface. showData rebuilds the item list and the button bar each time by inflating
 * one small binding per item, row, value and button into plain containers. The view binding exists
 * only between onCreateView and onDestroyView, and the callbacks that touch views read it through
 * the non-null accessor.
 */
package ru.drarerex.market.ui.orders.order

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CurrenciesType
import ru.drarerex.core.model.network.LeClickBookingCancelModal
import ru.drarerex.core.model.network.OrderButton
import ru.drarerex.core.model.network.OrderCouponViewType
import ru.drarerex.core.model.network.OrderDetails
import ru.drarerex.core.model.network.OrderItem
import ru.drarerex.core.model.network.OrderItemRow
import ru.drarerex.core.model.network.OrderItemType
import ru.drarerex.core.model.network.OrderItemValue
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startExternalBrowser
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.showMicroNotification
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketScreenOrderBinding
import ru.drarerex.market.databinding.ItemMarketOrderButtonBinding
import ru.drarerex.market.databinding.ItemMarketScreenOrderCouponItemBinding
import ru.drarerex.market.databinding.ItemMarketScreenOrderDescriptionItemBinding
import ru.drarerex.market.databinding.ItemMarketScreenOrderRowItemBinding
import ru.drarerex.market.databinding.ItemMarketScreenOrderRowItemElementBinding
import ru.drarerex.market.databinding.ItemMarketScreenOrderRowItemElementItemBinding
import ru.drarerex.market.databinding.ItemMarketScreenOrderStatusItemBinding
import ru.drarerex.market.ui.orders.order.booking_cancelling_success.BookingCancellingSuccessDialogFragment
import ru.drarerex.market.ui.orders.order.code.CodeDialogFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class OrderFragment : MvpAppCompatFragment(), IOrderFragment, IMainSubscreen {

    companion object {

        /**
         * Stores the id under the "order_id" key, which onCreate reads back, so the key string
         * must match in both places.
         */
        fun newInstance(orderId: Long): OrderFragment {
            return OrderFragment().apply {
                arguments = Bundle().also {
                    it.putLong("order_id", orderId)
                }
            }
        }
    }

    /**
     * Nulled in onDestroyView; the accessor below throws if a view is touched outside the view
     * lifecycle.
     */
    private var _binding: FragmentMarketScreenOrderBinding? = null
    private val binding get() = _binding!!

    /**
     * Obtained from Koin through get() and kept by Moxy's delegate for this fragment.
     */
    private val presenter: OrderPresenter by moxyPresenter { get() }

    /**
     * Returns true for every instance of this screen.
     */
    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter receives null; with arguments but no key, Bundle.getLong
        // yields 0.
        presenter.orderId = arguments?.getLong("order_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketScreenOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.market_coupon_title)

        // Lets the pull-to-refresh gesture start only when the recycler view is at its top;
        // canScrollVertically(-1) stays true while content above can still scroll, which blocks
        // the refresh.
        binding.swipeRefreshLayout.setOnChildScrollUpCallback { parent: SwipeRefreshLayout?, child: View? ->
            return@setOnChildScrollUpCallback binding.recyclerView.canScrollVertically(-1)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.processRefresh()
        }
        binding.stateView.onRetryClick = {
            presenter.processRetryClick()
        }

        presenter.log()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showLoadingState(loadingState: LoadingState) {
        // Stops the swipe spinner for NONE and ERROR, so a pull ends on both success and failure;
        // during LOADING the spinner is left as it is.
        if (loadingState != LoadingState.LOADING) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // Every LoadingState value maps to its own StateView state, so the when needs no else
        // branch.
        binding.stateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showBookingCancellingState(loadingState: LoadingState, errorMessage: String?) {
        // Only LOADING shows the overlay on actionStateView; NONE and ERROR both hide it.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // When Moxy replays commands to a re-attached view, the error toast is skipped so an old
        // failure is not shown again.
        if (!presenter.isInRestoreState(this)) {
            if (loadingState == LoadingState.ERROR) {
                toast(errorMessage ?: getString(R.string.toast_connection_error))
            }
        }
    }

    override fun showData(data: OrderDetails) {
        requireActivity().title = data.title

        // The image view is hidden when there is no logo; the Glide request below runs either way.
        if (data.logo == null) {
            binding.logoImageView.gone()
        } else {
            binding.logoImageView.visible()
        }
        // The dimension is cut to whole pixels, and center crop runs before rounding so the
        // corners belong to the cropped bitmap.
        val corner = resources.getDimension(R.dimen.size_12).toInt()
        val transforms = com.bumptech.glide.load.MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop(), jp.wasabeef.glide.transformations.RoundedCornersTransformation(corner, 0))
        Glide.with(requireContext())
            .load(data.logo)
            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transforms))
            .into(binding.logoImageView)

        binding.nameTextView.text = data.name

        val items = data.items
        // The container is emptied before refilling so a refresh replaces old items; with a null
        // or empty list, old views stay in place but hidden.
        if (items != null && items.isNotEmpty()) {
            binding.itemsContainer.removeAllViews()
            // Here the lambda's data is the current OrderItem, not the OrderDetails parameter;
            // item types outside the four handled ones add nothing.
            items.forEach { data ->
                when (data.type) {
                    OrderItemType.STATUS -> {
                        addBoundStatusItem(binding.itemsContainer, data)
                    }

                    OrderItemType.COUPON -> {
                        addBoundCouponItem(binding.itemsContainer, data)
                    }

                    OrderItemType.ROWS -> {
                        addBoundRowItem(binding.itemsContainer, data)
                    }

                    OrderItemType.DESCRIPTION -> {
                        addBoundDescriptionItem(binding.itemsContainer, data)
                    }

                    else -> {}
                }
            }
            binding.itemsContainer.visible()
        } else {
            binding.itemsContainer.gone()
        }

        if (data.note != null) {
            binding.noteTextView.visible()
            binding.noteTextView.text = data.note
        } else {
            binding.noteTextView.gone()
        }

        // The button bar and the gradient above it appear together, only when there is at least
        // one button.
        binding.buttonsLayout.visibility =
            if (data.buttons.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.gradientImageView.visibility =
            if (data.buttons.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Cleared whether or not buttons exist, so with no buttons the hidden bar also ends up
        // empty.
        binding.buttonsLayout.removeAllViews()
        data.buttons?.forEach {
            addBoundButtonItem(binding.buttonsLayout, it)
        }
    }

    override fun showError(message: String) {
        // An empty message is replaced by the generic connection error text.
        toast(message.ifEmpty { getString(R.string.toast_connection_error) })
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        // When mainNavigation is null, the action is dropped.
        mainNavigation?.onNavigationAction(action)
    }

    override fun openInBrowser(url: String) {
        startExternalBrowser(url)
    }

    /**
     * Shows the "copied" notification first, then puts the code on the clipboard with the label
     * "code"; if the clipboard service is not found, only the notification appears.
     */
    override fun copy(code: String) {
        binding.root.showMicroNotification(
            getString(R.string.market_copied),
            null,
            R.drawable.rect_purple_b16,
            R.drawable.pict_check_mark_white_24,
            -1,
        )

        ContextCompat.getSystemService(
            requireContext(),
            ClipboardManager::class.java
        )?.setPrimaryClip(
            ClipData.newPlainText("code", code)
        )
    }

    override fun openImageCode(
        image: String,
        type: OrderCouponViewType
    ) {
        showParentDialogFragment(CodeDialogFragment.newInstance(image, type))
    }

    /**
     * The success dialog is shown through showParentDialogFragment before this screen leaves via
     * the back dispatcher.
     */
    override fun openBookingCancellingSuccess(modal: LeClickBookingCancelModal) {
        if (modal != null) {
            showParentDialogFragment(BookingCancellingSuccessDialogFragment.newInstance(modal))
        }
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Only the Yes button forwards the id to the presenter; No just closes the dialog.
     */
    override fun showBookingCancelConfirmation(id: Long) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.market_purchase_history_booking_booking_cancel)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                presenter.processBookingCancelConfirm(id)
            }
            .setNegativeButton(R.string.button_no) { _, _ -> }
            .show()
    }

    private fun addBoundButtonItem(
        parent: ViewGroup,
        data: OrderButton
    ) {
        // Inflated with the parent for layout params but not attached, then added explicitly at
        // the end.
        val binding = ItemMarketOrderButtonBinding.inflate(layoutInflater, parent, false)
        binding.root.text = data.label

        // A null primary counts as not primary: primary buttons get the purple background and
        // white text, the others no background and dark text.
        if (data.primary == true) {
            binding.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            binding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_ffffff
                )
            )
        } else {
            binding.root.background = null
            binding.root.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_1d1d1b
                )
            )
        }

        binding.root.setOnClickListener {
            // The button's link goes to the presenter unchanged.
            presenter.processButtonClick(data.link)
        }

        parent.addView(binding.root)
    }

    private fun addBoundCouponItem(parent: ViewGroup, data: OrderItem) {
        val binding = ItemMarketScreenOrderCouponItemBinding.inflate(layoutInflater, parent, false)
        // Each of the three code blocks shows only if its field is non-null; a null coupon hides
        // all of them.
        if (data.coupon?.code != null) {
            binding.codeLabelTextView.visible()
            binding.codeLayout.visible()
            binding.codeTextView.text = data.coupon?.code
        } else {
            binding.codeLabelTextView.gone()
            binding.codeLayout.gone()
        }
        if (data.coupon?.secretCode != null) {
            binding.secretCodeLabelTextView.visible()
            binding.secretCodeLayout.visible()
            binding.secretCodeTextView.text = data.coupon?.secretCode
        } else {
            binding.secretCodeLabelTextView.gone()
            binding.secretCodeLayout.gone()
        }
        if (data.coupon?.image != null) {
            Glide.with(requireContext())
                .load(data.coupon?.image)
                .into(binding.codeImageView)
            binding.imageCodeLayout.visible()
        } else {
            binding.imageCodeLayout.gone()
        }

        // The view type decides last. Null or TEXT hides the image block even when an image URL
        // exists. BARCODE sizes it wide and low (size_196 by size_40), and QR makes it square
        // (size_105). If the image was null, the earlier hide still holds for both.
        when (data.coupon?.view) {
            null -> binding.imageCodeLayout.gone()
            OrderCouponViewType.TEXT -> binding.imageCodeLayout.gone()
            OrderCouponViewType.BARCODE -> {
                val layoutParams = binding.codeImageView.layoutParams
                layoutParams.height = parent.resources.getDimension(R.dimen.size_40).toInt()
                layoutParams.width = parent.resources.getDimension(R.dimen.size_196).toInt()
                binding.codeImageView.layoutParams = layoutParams
                binding.codeImageView.requestLayout()
            }

            OrderCouponViewType.QR -> {
                val layoutParams = binding.codeImageView.layoutParams
                layoutParams.height = parent.resources.getDimension(R.dimen.size_105).toInt()
                layoutParams.width = parent.resources.getDimension(R.dimen.size_105).toInt()
                binding.codeImageView.layoutParams = layoutParams
                binding.codeImageView.requestLayout()
            }
        }

        // The handlers pass no coupon data, only which block was tapped.
        binding.codeLayout.setOnClickListener {
            presenter.processCodeClick()
        }
        binding.secretCodeLayout.setOnClickListener {
            presenter.processSecretCodeClick()
        }
        binding.imageCodeLayout.setOnClickListener {
            presenter.processImageCodeClick()
        }
        parent.addView(binding.root)
    }

    private fun addBoundDescriptionItem(parent: ViewGroup, data: OrderItem) {
        val binding =
            ItemMarketScreenOrderDescriptionItemBinding.inflate(layoutInflater, parent, false)
        // A description item shows only its value field.
        binding.descriptionTextView.text = data.value
        parent.addView(binding.root)
    }

    private fun addBoundRowItem(parent: ViewGroup, data: OrderItem) {
        val binding = ItemMarketScreenOrderRowItemBinding.inflate(layoutInflater, parent, false)
        // Removes any children the row layout declares, so only the rows added below remain.
        binding.root.removeAllViews()
        data.rows?.forEach {
            addBoundRowItemElement(binding.root, it)
        }
        parent.addView(binding.root)
    }

    private fun addBoundRowItemElement(parent: ViewGroup, data: OrderItemRow) {
        val binding =
            ItemMarketScreenOrderRowItemElementBinding.inflate(layoutInflater, parent, false)
        binding.nameTextView.text = data.name
        binding.valuesContainer.removeAllViews()
        // Puts a slash between values: for values a, b, c it adds a / b / c. The i < size - 1
        // check leaves no trailing slash, and a single value gets no divider.
        data.values.forEachIndexed { i, values ->
            addBoundRowItemElementItem(binding.valuesContainer, values)
            if (i < data.values.size - 1) {
                addBoundRowItemElementDivider(binding.valuesContainer)
            }
        }
        parent.addView(binding.root)
    }

    private fun addBoundRowItemElementItem(parent: ViewGroup, data: OrderItemValue) {
        val binding = ItemMarketScreenOrderRowItemElementItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        binding.root.text = data.value
        // The currency icon is drawn at the end side of the text; a null currency, or one without
        // a matching icon, leaves the text without an icon.
        data.currency?.let {
            val drawable = when (it) {
                CurrenciesType.BONUS -> R.drawable.pict_bonus_fill_black_16
                CurrenciesType.ROUBLE -> R.drawable.pict_rouble_fill_black_16
                CurrenciesType.COIN -> R.drawable.pict_jetton_fill_black_16
                else -> return@let
            }
            binding.root.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                drawable,
                0
            )
        }
        parent.addView(binding.root)
    }

    private fun addBoundRowItemElementDivider(parent: ViewGroup) {
        // Created in code, so it gets the container's default layout params rather than params
        // from a layout file.
        val imageView = ImageView(parent.context)
        imageView.setImageResource(R.drawable.pict_slash_black_18)
        parent.addView(imageView)
    }

    private fun addBoundStatusItem(parent: ViewGroup, data: OrderItem) {
        val binding = ItemMarketScreenOrderStatusItemBinding.inflate(layoutInflater, parent, false)
        // A status item shows the item's name and value side by side in its own layout.
        binding.nameTextView.text = data.name
        binding.valueTextView.text = data.value
        parent.addView(binding.root)
    }
}
