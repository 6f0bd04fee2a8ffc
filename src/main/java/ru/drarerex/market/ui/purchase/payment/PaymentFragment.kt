/*
 * Renders one step of a purchase: either a combination, where the user picks how much of a bonus
 * or coin balance to spend using a seek bar or a text field, or a confirmation that shows a fixed
 * amount to pay. The arguments set by newInstance are copied onto PaymentPresenter in onCreate.
 * User input from the seek bar, text field, action button and shake animation goes to the
 * presenter, which calls back through IPaymentFragment to update the views. The YooKassa web view
 * is started through an activity result launcher, and its result is handed back to the presenter.
 */
package ru.drarerex.market.ui.purchase.payment

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.CurrenciesType
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core_ui.utils.applyMapScreenSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketPaymentBinding
import ru.drarerex.market.model.PurchaseNavigationAction
import ru.drarerex.market.ui.purchase.IPurchaseSubscreen
import ru.drarerex.market.ui.yookassa.YooKassaActivity
import java.text.DecimalFormat

internal class PaymentFragment :
    MvpAppCompatFragment(),
    IPaymentFragment,
    IPurchaseSubscreen {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    companion object {
        private const val ARG_ID = "id"
        private const val ARG_COMBINATION = "payment_combination"
        private const val ARG_CONFIRMATION = "payment_confirmation"
        private const val ARG_PAYMENT_METHOD = "payment_method"

        fun newInstance(
            id: Long?,
            combination: NextStepCombination?,
            confirmation: NextStepConfirmation?,
            paymentMethod: String?
        ) = PaymentFragment().apply {
            arguments = Bundle().apply {
                // Bundle.getLong cannot return null, so a null id is encoded by leaving the key
                // out. onCreate reads a missing key as -1 and turns it into null, which means a
                // real id of -1 would also come back as null.
                if (id != null) {
                    putLong(ARG_ID, id)
                }
                // The other three arguments are stored even when they are null, and in that case
                // they read back as null.
                putParcelable(ARG_COMBINATION, combination)
                putParcelable(ARG_CONFIRMATION, confirmation)
                putString(ARG_PAYMENT_METHOD, paymentMethod)
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws, which is why showRangeSate and the delayed scroll use _binding instead.
     */
    private var _binding: FragmentMarketPaymentBinding? = null
    private val binding get() = _binding!!

    /**
     * The presenter comes from Koin through Moxy's delegate, so it outlives configuration changes
     * while this fragment instance is recreated.
     */
    private val presenter by moxyPresenter {
        get<PaymentPresenter>()
    }

    /**
     * Prints at most two decimals and adds no trailing zeros: 2.0 prints as 2 and 2.5 prints as
     * 2.5. Grouping separators follow the default locale.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    /**
     * Stays null until onViewCreated loads it.
     */
    private var rangeShakeAnimation: Animation? = null

    /**
     * Registered as a property initializer because the launcher has to be registered before the
     * fragment is created.
     */
    private val yooKassaWebViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> presenter.processYooKassaWebViewResult(result) }

    private val seekbarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // showCurrentProgress sets the progress from code, which triggers this callback with
            // fromUser false. Ignoring that case stops the presenter from receiving its own update
            // back.
            if (!fromUser) return
            presenter.processSeekbarChange(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit

    }

    /**
     * Passes each edit of the range field to the presenter as raw text. It is attached only inside
     * showCurrentProgress, never in onViewCreated.
     */
    private val pinCodeWatcher = SimpleTextWatcher { s ->
        presenter.processRangeInput(s)
    }

    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        // Does nothing when purchaseNavigation is null.
        purchaseNavigation?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The -1 default marks an id that was never stored, as written by newInstance.
        presenter.id = (
            arguments?.getLong(ARG_ID, -1)?.let { if (it == -1L) null else it }
        )
        presenter.combination = (
            arguments?.let {
                // From API 33 the typed getParcelable overload is used. Older releases fall back
                // to the deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_COMBINATION, NextStepCombination::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ARG_COMBINATION)
                }
            }
        )
        presenter.confirmation = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_CONFIRMATION, NextStepConfirmation::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ARG_CONFIRMATION)
                }
            }
        )
        presenter.paymentMethod = (
            arguments?.getString(ARG_PAYMENT_METHOD)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMarketPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the watcher and stops the shake before the binding is released, so neither
        // touches a view that has been destroyed.
        binding.rangeEditText.removeTextChangedListener(pinCodeWatcher)
        binding.rangeEditText.clearAnimation()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.market_payment_confirm_title)

        binding.root.applyMapScreenSystemBarsInsetsForApi36Plus(
            binding.appBarLayout,
            binding.totalAmountLayout
        )

        binding.seekBar.setOnSeekBarChangeListener(seekbarChangeListener)

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        // Tapping outside the range field drops its focus. performClick is called so accessibility
        // click handling still runs.
        binding.scrollView.setOnTouchListener { v, event ->
            binding.rangeEditText.clearFocus()
            v.performClick()
        }

        // A tap on the range field queues a scroll that waits for the next layout pass, such as a
        // resize when the keyboard opens.
        binding.rangeEditText.setOnTouchListener { v, event ->
            scrollToRangeEditText()
            v.performClick()
        }

        rangeShakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        // The start and end of the shake are reported so the presenter can track whether it is
        // still running.
        rangeShakeAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                presenter.processRangeShakeAnimationStarted()
            }

            override fun onAnimationEnd(animation: Animation?) {
                presenter.processRangeShakeAnimationEnded()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
        })

        presenter.log()
    }

    /**
     * Adds a one-shot layout listener to the scroll view. On the next layout change it removes
     * itself, waits 200 ms, then centres the range field in the visible area. If no layout change
     * ever happens, the listener stays attached until one does.
     */
    private fun scrollToRangeEditText() {
        binding.scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                Handler(Looper.getMainLooper()).postDelayed({
                    // The view may have been destroyed during the delay, and reading binding then
                    // would throw.
                    if (_binding == null) return@postDelayed

                    var scrollBounds = Rect()
                    binding.scrollView.getDrawingRect(scrollBounds)

                    // This target is the field's vertical centre inside rangeLayout minus half the
                    // visible height. For example, with rangeLayout.top 800, field top 20 and
                    // bottom 120, the centre is 870. With a visible height of 600, the scroll
                    // target is 570.
                    val top = binding.rangeLayout.top + (binding.rangeEditText.bottom + binding.rangeEditText.top) / 2 - scrollBounds.height() / 2
                    binding.scrollView.smoothScrollTo(0, top)
                }, 200L)
            }
        })
    }

    override fun openYooKassa(confirmationUrl: String, successUrls: ArrayList<String>, returnUrls: ArrayList<String>) {
        yooKassaWebViewLauncher.launch(YooKassaActivity.makeIntent(requireContext(), confirmationUrl, successUrls, returnUrls))
    }

    override fun showCombination(combination: NextStepCombination) {
        // Fills the shared header (title, name, logo and price) and then sets up the range
        // controls that only combinations have.
        requireActivity().title = combination.title

        binding.nameTextView.text = combination.name

        Glide
            .with(requireContext())
            .load(combination.logo)
            .into(binding.logoImageView)

        binding.costValueTextView.text = decimalFormat.formatSafe(combination.price?.new)

        // Adds one icon per currency with a slash between neighbours: [BONUS, ROUBLE] gives a
        // bonus icon, a slash, then a rouble icon. All of them are red when an old price exists.
        combination.price?.currencies?.forEachIndexed { index, currency ->
            if (index != 0) {
                binding.currenciesContainer.addBindingDividerItem(combination.price?.old != null)
            }
            binding.currenciesContainer.addBoundCurrencyItem(currency, combination.price?.old != null)
        }

        // With an old price, the new price turns red and the struck-through old price is shown.
        // Without one, both old-price views are hidden.
        if (combination.price?.old != null) {
            binding.costValueTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_F64E62))
            binding.costOldValueTextView.text = decimalFormat.formatSafe(combination.price?.old)
            binding.costOldValueTextView.visible()
            binding.oldValueLineView.visible()
        } else {
            binding.costValueTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            binding.costOldValueTextView.gone()
            binding.oldValueLineView.gone()
        }

        // Cashback views are only made visible here and are never hidden when cashback is absent.
        // The icon is the bonus drawable for BONUS and the coin drawable for any other currency.
        if (combination.cashback != null) {
            binding.cashbackTextView.visible()
            binding.cashbackValueTextView.visible()
            binding.cashbackValueTextView.text = combination.cashback?.text
            binding.cashbackValueTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (combination.cashback?.currency == CurrenciesType.BONUS) {
                    R.drawable.pict_bonus_fill_purple_15
                } else {
                    R.drawable.pict_jetton_fill_purple_15
                },
                0
            )
        }

        if (combination.message != null) {
            binding.messageTextView.text = combination.message
            binding.messageTextView.visible()
        } else {
            binding.messageTextView.gone()
        }

        binding.rangeLayout.visible()

        // range
        binding.rangeTitleTextView.text = combination.range?.title
        binding.actionButton.text = combination.btnLabel
        // The field starts at the range maximum, meaning the whole allowed amount is spent at
        // first.
        binding.rangeEditText.setText(combination.range?.max.toString())
        binding.rangeEditText.setCompoundDrawablesWithIntrinsicBounds(
            if (combination.range?.currency == CurrenciesType.BONUS) R.drawable.pict_bonus_fill_black_16 else R.drawable.pict_jetton_fill_black_16,
            0,
            0,
            0
        )

        // Requires range and range.max to be non-null, otherwise this line throws. The seek bar
        // then runs from 0 to that maximum.
        binding.seekBar.max = combination.range?.max!!
        binding.rangeMaxTextView.text = decimalFormat.formatSafe(combination.range?.max)
    }

    override fun showConfirmation(confirmation: NextStepConfirmation) {
        // Shares the header logic with showCombination, but has no range controls. Instead it
        // shows the fixed payment amount with its currency icon.
        requireActivity().title = confirmation.title

        binding.nameTextView.text = confirmation.name

        Glide
            .with(requireContext())
            .load(confirmation.logo)
            .into(binding.logoImageView)

        binding.costValueTextView.text = decimalFormat.formatSafe(confirmation.price?.new)

        confirmation.price?.currencies?.forEachIndexed { index, currency ->
            if (index != 0) {
                binding.currenciesContainer.addBindingDividerItem(confirmation.price?.old != null)
            }
            binding.currenciesContainer.addBoundCurrencyItem(currency, confirmation.price?.old != null)
        }

        if (confirmation.price?.old != null) {
            binding.costValueTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_F64E62))
            binding.costOldValueTextView.text = decimalFormat.formatSafe(confirmation.price?.old)
            binding.costOldValueTextView.visible()
            binding.oldValueLineView.visible()
        } else {
            binding.costValueTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            binding.costOldValueTextView.gone()
            binding.oldValueLineView.gone()
        }

        if (confirmation.cashback != null) {
            binding.cashbackTextView.visible()
            binding.cashbackValueTextView.visible()
            binding.cashbackValueTextView.text = confirmation.cashback?.text
            binding.cashbackValueTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (confirmation.cashback?.currency == CurrenciesType.BONUS) {
                    R.drawable.pict_bonus_fill_purple_15
                } else {
                    R.drawable.pict_jetton_fill_purple_15
                },
                0
            )
        }

        // Shows the amount as plain text, with the currency icon placed to its right.
        binding.amountValueTextView.text = confirmation.payment?.amount.toString()
        binding.amountValueTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (confirmation.payment?.currency == CurrenciesType.BONUS) {
                R.drawable.pict_bonus_fill_black_18
            } else {
                R.drawable.pict_jetton_fill_black_18
            },
            0
        )

        binding.actionButton.text = confirmation.btnLabel
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun showCurrentProgress(progress: Int, priceNew: Int, currency: CurrenciesType) {
        // Keeps the seek bar and the text field in sync with the presenter's value.
        binding.seekBar.progress = progress

        // The watcher is removed around setText so the presenter is not told about its own value.
        // Adding it back here is also the first time it gets attached.
        binding.rangeEditText.removeTextChangedListener(pinCodeWatcher)
        binding.rangeEditText.setText(progress.toString())
        binding.rangeEditText.addTextChangedListener(pinCodeWatcher)
        // Places the cursor at the end of the new text.
        binding.rangeEditText.setSelection(binding.rangeEditText.length())

        // The rouble remainder is the price minus the part covered by the balance. For example,
        // priceNew 500 and progress 200 give 300.
        val priceDisplay = decimalFormat.formatSafe(priceNew - progress)
        val discountedPriceDisplay = decimalFormat.formatSafe(progress)

        // With progress 200 and priceNew 500, the text becomes "200", two spaces, the joining
        // word, "300", then two spaces. Each two-space gap holds one image span. When progress is
        // 0, only the price and its trailing gap are built.
        val builder = SpannableStringBuilder().apply {
            if (progress > 0) {
                append(discountedPriceDisplay)
                append("  ")
                append(" и ")
            }
            append(priceDisplay.toString())
            append("  ")
        }

        val marketBonus = CenteredImageSpan(
            requireContext(),
            if (currency == CurrenciesType.BONUS) {
                R.drawable.pict_bonus_fill_black_18
            }  else {
                R.drawable.pict_jetton_fill_black_18
            },
            resources.getDimension(R.dimen.size_3),
            0f
        )
        val rouble = CenteredImageSpan(
            requireContext(),
            R.drawable.pict_rouble_fill_black_18,
            resources.getDimension(R.dimen.size_3),
            0f
        )

        if (progress > 0) {
            // Places the bonus or coin icon on the first space right after the spent amount. The
            // code treats formatSafe as able to return null, and a null result anchors the icon at
            // index 0.
            builder.setSpan(
                marketBonus,
                discountedPriceDisplay?.length ?: 0,
                (discountedPriceDisplay?.length ?: 0) + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // The rouble icon goes on the first of the two trailing spaces. In "500  " that is index
        // 3.
        builder.setSpan(
            rouble,
            builder.length - 2,
            builder.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.amountValueTextView.text = builder
    }

    override fun showError(message: String) {
        // An empty message falls back to the generic connection error text.
        toast(message.ifEmpty { getString(R.string.toast_connection_error) })
    }

    /**
     * Only LOADING shows the spinner, and every other state maps to NOT_LOADING.
     */
    override fun showLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    /**
     * Uses _binding with safe calls, so a call that arrives after onDestroyView changes nothing.
     * An error switches the text, icon and background to their red variants.
     */
    override fun showRangeSate(isBonus: Boolean, isError: Boolean) {
        if (isError) {
            _binding?.rangeEditText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_F64E62))
            _binding?.rangeEditText?.setCompoundDrawablesWithIntrinsicBounds(
                if (isBonus) R.drawable.pict_bonus_fill_red_alert_16 else R.drawable.pict_jetton_fill_red_alert_16,
                0,
                0,
                0
            )
            _binding?.rangeEditText?.setBackgroundResource(R.drawable.rect_red2_8)
        } else {
            _binding?.rangeEditText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            _binding?.rangeEditText?.setCompoundDrawablesWithIntrinsicBounds(
                if (isBonus) R.drawable.pict_bonus_fill_black_16 else R.drawable.pict_jetton_fill_black_16,
                0,
                0,
                0
            )
            _binding?.rangeEditText?.setBackgroundResource(R.drawable.rect_grey7_8)
        }
    }

    override fun startShake() {
        // Each run fires the listener set in onViewCreated, so the presenter hears about both the
        // start and the end.
        binding.rangeEditText.startAnimation(rangeShakeAnimation)
    }

    /**
     * Adds the slash placed between currency icons. It is red when an old price is shown, to match
     * the struck-through price styling.
     */
    private fun ViewGroup.addBindingDividerItem(hasOldPrice: Boolean) {
        addView(
            ImageView(requireContext()).apply {
                setImageResource(if (hasOldPrice) R.drawable.pict_slash_red_18 else R.drawable.pict_slash_black_18)
            }
        )
    }

    /**
     * Maps each of the three currency types to its icon, choosing the red or black variant in the
     * same way as the divider.
     */
    private fun ViewGroup.addBoundCurrencyItem(currency: CurrenciesType, hasOldPrice: Boolean) {
        addView(
            ImageView(requireContext()).apply {
                setImageResource(
                    when (currency) {
                        CurrenciesType.BONUS -> if (hasOldPrice) R.drawable.pict_bonus_fill_red_18 else R.drawable.pict_bonus_fill_black_18
                        CurrenciesType.ROUBLE -> if (hasOldPrice) R.drawable.pict_rouble_fill_red_18 else R.drawable.pict_rouble_fill_black_18
                        CurrenciesType.COIN -> if (hasOldPrice) R.drawable.pict_jetton_fill_red_18 else R.drawable.pict_jetton_fill_black_18
                    }
                )
            }
        )
    }

}
