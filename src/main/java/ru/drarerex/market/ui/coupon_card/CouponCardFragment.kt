/*
 * Shows a coupon card whose id arrives in the arguments bundle set by newInstance and is handed to
 * CouponCardViewModel through Koin. Clicks go to the view model as process* calls. Its LiveData
 * streams are observed for the view's lifetime and either rendered by the show* methods or turned
 * into navigation, dialogs, browser, dialer, share and payment screens. Payment screens return
 * through two activity-result launchers and the payment-method dialog through a fragment result,
 * and all three results go back to the view model. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.drarerex.market.ui.coupon_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.PurchaseData
import ru.drarerex.core.model.entity.Timer
import ru.drarerex.core.model.network.Coupon
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startSharing
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.market.databinding.FragmentCouponCardBinding
import ru.drarerex.market.model.CouponsData

/**
 * One coupon's card (written from its callers: MarketRouter, the *Ref observers and CouponCardViewModel):
 * the view model, given the coupon id, loads it; this fragment shows its state and carries out its events.
 */
class CouponCardFragment : Fragment(), IMainSubscreen {

    private var _binding: FragmentCouponCardBinding? = null
    /**
     * Throws NullPointerException outside that window; the observers below are tied to
     * viewLifecycleOwner, so they stop before the binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access; requireArguments() throws if the fragment was made without
     * newInstance or another arguments bundle.
     */
    private val viewModel: CouponCardViewModel by viewModel { parametersOf(requireArguments().getLong(ID)) }
    private val marketRouter: IMarketRouter by inject()

    /**
     * Registered as field initialisers because launchers must be registered before the fragment
     * reaches STARTED; each result is forwarded unchanged.
     */
    private val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.processPurchaseResult(it)
    }
    private val yooKassaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.processYooKassaWebViewResult(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCouponCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the listener is removed with the view; only results set
        // on the child manager under PAYMENT_METHOD_KEY arrive, and the key is passed on with the
        // bundle.
        childFragmentManager.setFragmentResultListener(PAYMENT_METHOD_KEY, viewLifecycleOwner) { key, data ->
            viewModel.processDialogResult(key, data)
        }
        // Goes through the dispatcher so any registered back callbacks run before the default pop.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.metadataStateView.onRetryClick = { viewModel.processRetryClick() }
        binding.actionButton.setOnClickListener { viewModel.processActionClick() }
        binding.partnerLayout.setOnClickListener { viewModel.processPartnerClick() }
        binding.messageLayout.setOnClickListener { viewModel.processMessageClick() }
        binding.mapTextView.setOnClickListener { viewModel.processMapClick() }
        binding.couponsShowMoreButton.setOnClickListener { viewModel.processLoadMoreCoupons() }

        with(viewModel) {
            coupon.observe(viewLifecycleOwner, ::showCoupon)
            coupons.observe(viewLifecycleOwner, ::showCoupons)
            favourite.observe(viewLifecycleOwner, ::showFavourite)
            timerData.observe(viewLifecycleOwner, ::showTimer)
            metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
            metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataErrorMessage)
            actionLoadingState.observe(viewLifecycleOwner, ::showActionLoadingState)
            makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
            openDialogEvent.observe(viewLifecycleOwner, ::showDialog)
            openLinkInBrowserEvent.observe(viewLifecycleOwner, ::openLinkInBrowser)
            openDialEvent.observe(viewLifecycleOwner, ::openDial)
            shareEvent.observe(viewLifecycleOwner, ::openShare)
            // The first element may be null; it becomes an empty string to fit openYooKassa, so
            // (null, a, b) opens with ("", a, b).
            openYooKassaEvent.observe(viewLifecycleOwner) { openYooKassa(Triple(it.first.orEmpty(), it.second, it.third)) }
            openPurchaseEvent.observe(viewLifecycleOwner, ::openPurchase)
            errorEvent.observe(viewLifecycleOwner, ::showError)
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stopped in onDestroy, not onDestroyView, so the timer keeps going while only the view is
        // torn down, such as on the back stack.
        viewModel.destroyTimer()
        super.onDestroy()
    }

    fun showCoupon(coupon: Coupon) = with(binding) {
        Glide.with(this@CouponCardFragment).load(coupon.image).into(mainImageView)
        nameTextView.text = coupon.name ?: coupon.title
        // Shows the new price if there is one, else value. The old price and its strike line
        // appear only when old and new are both present: old 500 with new 300 shows both, while
        // old 500 with no new shows value alone.
        costValueTextView.text = coupon.price?.new ?: coupon.price?.value
        costOldValueTextView.text = coupon.price?.old
        costOldValueTextView.isVisible = coupon.price?.old != null && coupon.price?.new != null
        oldValueLineView.isVisible = costOldValueTextView.isVisible
        cashbackValueTextView.text = coupon.cashback?.text
        cashbackTextView.isVisible = coupon.cashback?.text != null
        cashbackValueTextView.isVisible = cashbackTextView.isVisible
        purchasesCountValueTextView.text = coupon.buyersCount?.toString()
        purchasesCountTextView.isVisible = coupon.buyersCount != null
        purchasesCountValueTextView.isVisible = purchasesCountTextView.isVisible
        descriptionTextView.text = fromHtml(requireContext(), coupon.description)
        descriptionTitleTextView.isVisible = !coupon.description.isNullOrBlank()
        descriptionTextView.isVisible = descriptionTitleTextView.isVisible
        // Prefers the text form; a list ["Show code", "Pay"] becomes two lines. When both are null
        // the text is empty, and both how-to views hide.
        howToTextViewValue.text = coupon.howToAsText ?: coupon.howToAsList?.joinToString("\n")
        howToTextView.isVisible = howToTextViewValue.text.isNotBlank()
        howToTextViewValue.isVisible = howToTextView.isVisible
        termsValueTextView.text = fromHtml(requireContext(), coupon.terms)
        termsTextView.isVisible = !coupon.terms.isNullOrBlank()
        termsValueTextView.isVisible = termsTextView.isVisible
        Glide.with(this@CouponCardFragment).load(coupon.partner?.logo).into(partnerLogoImageView)
        partnerNameTextView.text = coupon.partner?.name
        partnerLayout.isVisible = coupon.partner != null
        messageTitleTextView.text = coupon.message?.title
        messageBodyTextView.text = coupon.message?.body
        messageLayout.isVisible = coupon.message != null
        actionButton.text = coupon.btnLabel
        // A null available counts as available; only an explicit false disables the button.
        actionButton.isEnabled = coupon.available != false
        bottomBarContainer.isVisible = coupon.btnLabel != null
    }

    fun showCoupons(data: CouponsData) = with(binding) {
        couponsTitleTextView.text = data.title
        // Rebuilt from scratch on each update, so repeated emissions do not stack views.
        couponsContainer.removeAllViews()
        // Each element is a pair shown as up to two coupons, and listOfNotNull drops a null half.
        // For [(A, B), (C, null)], clicking B calls onCouponClick(0, false) and clicking C calls
        // onCouponClick(1, true); the flag is true for the first view built from the pair.
        data.elements.forEachIndexed { index, pair ->
            listOfNotNull(pair.first, pair.second).forEachIndexed { column, product ->
                val holder = CouponHolder.create(
                    couponsContainer,
                    null,
                    { viewModel.onCouponClick(index, column == 0) },
                    { viewModel.onCouponLikeClick(index, column == 0) },
                )
                holder.bind(product)
                couponsContainer.addView(holder.itemView)
            }
        }
        couponsLayout.isVisible = data.elements.isNotEmpty()
        couponsShowMoreButton.isVisible = data.hasMore
    }

    fun showFavourite(favourite: Boolean) {
        // Looks the like item up by id 1 in the toolbar menu; nothing happens if the menu has no
        // such item.
        binding.toolbar.menu.findItem(LIKE_ITEM)?.isChecked = favourite
    }

    fun showTimer(timer: Timer?) = with(binding) {
        // Days are unpadded and the rest use two digits: 1 day 2 h 3 min 4 s reads 1:02:03:04. A
        // null timer hides both views.
        timerValueTextView.text = timer?.let { "%d:%02d:%02d:%02d".format(it.days, it.hours, it.minutes, it.seconds) }
        timerTextView.isVisible = timer != null
        timerValueTextView.isVisible = timer != null
    }

    fun showMetadataLoadingState(state: LoadingState) {
        binding.metadataStateView.state = state.toStateViewState()
    }

    fun showMetadataErrorMessage(message: String?) {
        binding.metadataStateView.errorText = message
    }

    fun showActionLoadingState(state: LoadingState?) {
        // A null state is shown as NONE; the button hides only while LOADING and reappears on both
        // ERROR and NONE.
        binding.actionStateView.state = (state ?: LoadingState.NONE).toStateViewState()
        binding.actionButton.isVisible = state != LoadingState.LOADING
    }

    fun makeNavigationAction(action: MainNavigationAction) {
        // Does nothing when mainNavigation is null.
        mainNavigation?.onNavigationAction(action)
    }

    fun showDialog(dialogFragment: DialogFragment) = showChildDialogFragment(dialogFragment)

    fun openLinkInBrowser(link: String) = startBrowserActivity(link)

    fun openDial(phone: String) = startDialActivity(phone)

    fun openShare(text: String) = startSharing(text)

    fun showError(message: String?) {
        // A null message shows no toast.
        message?.let { toast(it) }
    }

    fun openYooKassa(data: Triple<String, ArrayList<String>, ArrayList<String>>) {
        // The router builds the intent; its result returns through yooKassaLauncher to
        // processYooKassaWebViewResult.
        yooKassaLauncher.launch(marketRouter.getYooKassa(requireContext(), data.first, data.second, data.third))
    }

    fun openPurchase(data: PurchaseData) {
        purchaseLauncher.launch(
            marketRouter.getPurchaseActivity(
                requireContext(), data.id, data.combination, data.confirmation, data.paymentMethod,
                data.orderId, data.paymentResult, data.subscriptionPaymentId,
            )
        )
    }

    /**
     * Maps the view model's loading state one to one onto StateView's states; the when is
     * exhaustive, so a new LoadingState value will not compile until it is mapped here.
     */
    private fun LoadingState.toStateViewState() = when (this) {
        LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
        LoadingState.LOADING -> StateView.Companion.State.LOADING
        LoadingState.ERROR -> StateView.Companion.State.ERROR
    }

    companion object {
        private const val ID = "id"
        private const val LIKE_ITEM = 1
        /**
         * Fragment result key the payment-method dialog must use for its choice to reach the view
         * model.
         */
        private const val PAYMENT_METHOD_KEY = "choice_payment_method"

        /**
         * Puts the id in the arguments that the viewModel delegate reads with the same key.
         */
        fun newInstance(id: Long) = CouponCardFragment().apply { arguments = bundleOf(ID to id) }
    }
}
