/*
 * Renders a payment screen from a SimPayment: title, logo, name, an optional colored message, a
 * top-up amount field, an optional bonus range made of an edit text and a seek bar, an optional
 * HTML agreement and an action button. User input from the seek bar, both edit texts and the
 * clicks goes to the Moxy presenter. The presenter answers through the IPaymentFragment callbacks
 * below, such as showCurrentProgress, showReplenish, showReplenishError and startShake, which
 * rewrite the views. The action flow can end in openYooKassa, whose activity result goes back to
 * the presenter. All view access depends on the binding, which exists only between onCreateView
 * and onDestroyView.
 */
package ru.drarerex.sim.ui.purchase.payment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimPayment
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.applyMapScreenSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.setOnSingleClickListener
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.FragmentSimPaymentBinding
import ru.drarerex.sim.model.PurchaseNavigationAction
import ru.drarerex.sim.ui.purchase.IPurchaseSubscreen
import ru.drarerex.sim.ui.yookassa.YooKassaActivity

class PaymentFragment :
    MvpAppCompatFragment(),
    IPaymentFragment,
    IPurchaseSubscreen {

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle state to be rebuilt.
         */
        fun newInstance() = PaymentFragment()
    }

    private var _binding: FragmentSimPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Delayed or asynchronous code
     * below reads _binding with a null check instead.
     */
    private val binding get() = _binding!!

    /**
     * The presenter instance comes from Koin through get and is kept by moxyPresenter, so it is
     * not built again each time the view is recreated.
     */
    private val presenter by moxyPresenter { get<PaymentPresenter>() }
    private val helpRouter: IHelpRouter by inject()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. Every result, whether canceled or not, is handed
     * to the presenter unchanged.
     */
    private val yooKassaWebViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processYooKassaWebViewResult(it)
        }

    private val seekbarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only changes made by the user reach the presenter. The progress set in
            // showCurrentProgress, showData and startShake has fromUser false, so it does not loop
            // back.
            if (fromUser) {
                // Dragging the bar takes focus and the keyboard away from the typed bonus value,
                // so the field and the bar are not edited at the same time.
                binding.rangeEditText.clearFocus()
                binding.root.hideKeyboard()
                presenter.processSeekbarChange(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    }

    /**
     * Attached only inside showCurrentProgress, around its own setText. Until the presenter first
     * calls that method, typing in the range field does not reach the presenter.
     */
    private val rangeEditTextWatcher = SimpleTextWatcher {
        presenter.processRangeInput(it)
    }

    private val replenishEditTextWatcher = SimpleTextWatcher {
        presenter.processReplenishInput(it)
    }

    /**
     * Loaded in onViewCreated. Its listener colors the range field red while the shake runs and
     * restores the normal look when it ends.
     */
    private var rangeShakeAnimation: Animation? = null

    private val replenishEditTextFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The 200 ms delay gives the layout time to settle, for example after the keyboard
                // opens, before the scroll target is measured. The null check on _binding skips
                // the scroll if the view was destroyed during the delay.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        _binding?.let { binding ->
                            val scrollBounds = Rect()
                            binding.scrollView.getDrawingRect(scrollBounds)
                            // Centers the edit text in the visible part of the scroll view,
                            // treating the edit text's top and bottom as relative to
                            // replenishAmountLayout. For example, a layout top of 800, an edit
                            // text from 20 to 68 (middle 44) and a visible height of 1000 give y =
                            // 800 + 44 − 500 = 344.
                            val y =
                                (
                                        binding.replenishAmountLayout.top +
                                                ((binding.replenishEditText.bottom + binding.replenishEditText.top) / 2) -
                                                (scrollBounds.height() / 2)
                                        )
                            binding.scrollView.smoothScrollTo(0, y)
                        }
                    },
                    200,
                )
            }
        }

    /**
     * Works like the top-up focus listener, but centers rangeEditText within rangeLayout.
     */
    private val rangeEditTextFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        _binding?.let { binding ->
                            val scrollBounds = Rect()
                            binding.scrollView.getDrawingRect(scrollBounds)
                            val y =
                                (
                                        binding.rangeLayout.top +
                                                ((binding.rangeEditText.bottom + binding.rangeEditText.top) / 2) -
                                                (scrollBounds.height() / 2)
                                        )
                            binding.scrollView.smoothScrollTo(0, y)
                        }
                    },
                    200
                )
            }
        }

    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        // If getPurchaseNavigation finds no navigation handler for this fragment, the action is
        // dropped.
        getPurchaseNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSimPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches every listener set on the views and stops the shake before the binding is released,
     * so the discarded views hold no references back to this fragment or its presenter.
     */
    override fun onDestroyView() {
        binding.seekBar.setOnSeekBarChangeListener(null)
        binding.replenishEditText.removeTextChangedListener(replenishEditTextWatcher)
        binding.replenishEditText.onFocusChangeListener = null
        binding.rangeEditText.removeTextChangedListener(rangeEditTextWatcher)
        binding.rangeEditText.onFocusChangeListener = null
        binding.rangeEditText.clearAnimation()
        _binding = null
        super.onDestroyView()
    }

    /**
     * The top-up watcher is attached here, but the range watcher is not, so text set on
     * rangeEditText before showCurrentProgress does not reach the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        binding.root.applyMapScreenSystemBarsInsetsForApi36Plus(
            binding.appBarLayout,
            binding.totalAmountLayout,
        )
        binding.messageLayout.setOnClickListener {
            presenter.processMessageClick()
        }
        binding.seekBar.setOnSeekBarChangeListener(seekbarChangeListener)
        binding.actionButton.setOnSingleClickListener {
            presenter.processActionClick()
        }
        // Passes a method reference, so retrying the metadata load is decided entirely by the
        // presenter.
        binding.metaDataStateView.onRetryClick = (presenter::processRetryClick)
        binding.replenishEditText.addTextChangedListener(replenishEditTextWatcher)
        binding.replenishEditText.onFocusChangeListener = replenishEditTextFocusChangeListener
        binding.rangeEditText.onFocusChangeListener = rangeEditTextFocusChangeListener
        // loadAnimation returns a non-null Animation, so the safe call always runs apply and sets
        // the listener.
        rangeShakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)?.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Every step checks _binding because the animation can start or end after the
                    // view has been torn down.
                    _binding?.let {
                        it.rangeEditText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_F64E62
                            )
                        )
                    }
                    _binding?.let {
                        it.rangeEditText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.pict_bonus_fill_red_alert_16,
                            0,
                            0,
                            0
                        )
                    }
                    _binding?.let {
                        it.rangeEditText.setBackgroundResource(R.drawable.rect_red2_8)
                    }
                }

                // Puts back the same text color, drawable and background that showData uses when
                // bonuses are available.
                override fun onAnimationEnd(animation: Animation?) {
                    _binding?.let {
                        it.rangeEditText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_1d1d1b
                            )
                        )
                    }
                    _binding?.let {
                        it.rangeEditText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.pict_bonus_fill_black_16,
                            0,
                            0,
                            0
                        )
                    }
                    _binding?.let {
                        it.rangeEditText.setBackgroundResource(R.drawable.rect_grey7_8)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // do nothing
                }
            })
        }
    }

    override fun openRegulations(symName: String) {
        showParentDialogFragment(helpRouter.getRegulationsDialogFragment(symName))
    }

    override fun openYooKassa(yookassa: YooKasssa) {
        yooKassaWebViewLauncher.launch(
            YooKassaActivity.makeIntent(
                requireContext(),
                yookassa
            )
        )
    }

    override fun showActionLoadingState(loadingState: LoadingState) {
        // Any state other than LOADING, including ERROR, shows the button as not loading.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    /**
     * A null bonuses value leaves the field empty and puts the bar at 0. The watcher is removed
     * around setText so that presenter-driven text does not return to the presenter as new input.
     * The cursor is then moved to the end.
     */
    override fun showCurrentProgress(bonuses: Int?, roubles: Int?, maxBonuses: Int) {
        binding.rangeMaxTextView.text = "$maxBonuses"
        binding.seekBar.max = maxBonuses
        binding.seekBar.progress = bonuses ?: 0
        binding.rangeEditText.removeTextChangedListener(rangeEditTextWatcher)
        binding.rangeEditText.setText("${bonuses?.toString() ?: ""}")
        binding.rangeEditText.addTextChangedListener(rangeEditTextWatcher)
        binding.rangeEditText.setSelection(binding.rangeEditText.length())
        // Null bonuses or roubles count as 0. Bonuses are subtracted one-for-one from roubles.
        val totalAmount = (roubles ?: 0) - (bonuses ?: 0)
        // The two spaces after each number are placeholders, and the first of each pair is
        // replaced by an icon span. For bonuses 150 and roubles 500, the text is "150" + "  " + "
        // и " + "350" + "  ", 13 characters. The bonus icon covers index 3 and the rouble icon
        // covers index 11.
        val trPart = SpannableStringBuilder()
        if ((bonuses ?: 0) > 0) {
            trPart.append("$bonuses")
            trPart.append("  ")
            trPart.append(" и ")
        }
        trPart.append("$totalAmount")
        trPart.append("  ")
        val bonusesSpan = CenteredImageSpan(
            requireContext(),
            R.drawable.pict_bonus_fill_black_18,
            resources.getDimension(R.dimen.size_3),
            0f
        )
        val roublesSpan = CenteredImageSpan(
            requireContext(),
            R.drawable.pict_rouble_fill_black_18,
            resources.getDimension(R.dimen.size_3),
            0f
        )
        // The bonus icon starts right after the bonus digits, which is the first placeholder
        // space.
        if ((bonuses ?: 0) > 0) {
            trPart.setSpan(
                bonusesSpan,
                "$bonuses".length,
                "$bonuses".length + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // The rouble icon always goes on the next-to-last character, the first of the two trailing
        // spaces. With no bonuses, the text is just the total, for example "500  ", and the icon
        // sits at index 3.
        trPart.setSpan(
            roublesSpan,
            trPart.length - 2,
            trPart.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.amountValueTextView.text = trPart
    }

    override fun showData(data: SimPayment) {
        // A null title clears the activity title instead of keeping the previous one.
        requireActivity().title = data.title ?: ""
        Glide.with(requireActivity()).load(data.logo).into(binding.logoImageView)
        binding.nameTextView.text = data.name
        // Inside the message block, the title and body are each shown only when non-null. The
        // arrow appears only when the message has a link. A missing color leaves whatever tint or
        // text color the views already had.
        if (data.message != null) {
            if (data.message?.title != null) {
                binding.messageTitleTextView.text = data.message?.title
                binding.messageTitleTextView.visible()
            } else {
                binding.messageTitleTextView.gone()
            }
            if (data.message?.body != null) {
                binding.messageBodyTextView.text = data.message?.body
                binding.messageBodyTextView.visible()
            } else {
                binding.messageBodyTextView.gone()
            }
            // When present, backgroundColor and textColor must be strings Color.parseColor accepts,
            // such as #RRGGBB. It throws IllegalArgumentException otherwise.
            data.message?.backgroundColor?.let { backgroundColor ->
                binding.messageLayout.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(backgroundColor))
            }
            data.message?.textColor?.let { textColor ->
                binding.messageTitleTextView.setTextColor(
                    Color.parseColor(
                        textColor
                    )
                )
                binding.messageBodyTextView.setTextColor(
                    Color.parseColor(
                        textColor
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.messageArrowImageView,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            textColor
                        )
                    )
                )
            }
            if (data.message?.link != null) {
                binding.messageArrowImageView.visible()
            } else {
                binding.messageArrowImageView.gone()
            }
            binding.messageLayout.visible()
        } else {
            binding.messageLayout.gone()
        }
        binding.replenishHint.text = data.amount?.title
        // The top-up watcher is attached at this point, so this value also reaches the presenter
        // through processReplenishInput.
        binding.replenishEditText.setText(data.amount?.value?.toString() ?: "")
        // When bonuses are available, the field, the title and the bar use the active colors and
        // the bar is set to value out of max. When they are not available, the field is disabled,
        // greyed out, and the bar and maximum label are hidden. rangeLayout is shown in both cases
        // and hidden only when bonuses is null.
        if (data.bonuses != null) {
            if (data.bonuses?.available == true) {
                binding.rangeTitleTextView.text = data.bonuses?.title
                // The range watcher may not be attached yet, so this text is not guaranteed to
                // reach the presenter.
                binding.rangeEditText.setText(data.bonuses?.value?.toString())
                binding.rangeEditText.setBackgroundResource(R.drawable.rect_grey7_8)
                binding.rangeEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_1d1d1b
                    )
                )
                binding.rangeEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_bonus_fill_black_16,
                    0,
                    0,
                    0
                )
                binding.rangeTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_707c9b
                    )
                )
                binding.seekBar.max = data.bonuses?.max ?: 0
                binding.seekBar.progress = data.bonuses?.value ?: 0
                binding.rangeMaxTextView.text = data.bonuses?.max.toString()
            } else {
                binding.rangeTitleTextView.text = data.bonuses?.title
                binding.rangeEditText.setText(data.bonuses?.value?.toString())
                binding.rangeEditText.setBackgroundResource(R.drawable.rect_grey7_8)
                binding.rangeEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_CAD3DE
                    )
                )
                binding.rangeEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_bonus_fill_grey_disabled_16,
                    0,
                    0,
                    0
                )
                binding.rangeEditText.isEnabled = false
                binding.rangeTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_CAD3DE
                    )
                )
                binding.seekBar.gone()
                binding.rangeMaxTextView.gone()
            }
            binding.rangeLayout.visible()
        } else {
            binding.rangeLayout.gone()
        }
        // LinkMovementMethod makes the links in the HTML text clickable. setUrlHandler then sends
        // link clicks to the presenter. If the resulting text is not a Spannable, the handler is
        // not installed.
        if (data.agreement != null) {
            binding.agreementTextView.visible()
            binding.agreementTextView.text =
                fromHtml(requireContext(), data.agreement?.body)
            binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            (binding.agreementTextView.text as? Spannable)?.setUrlHandler(presenter::processLinkClick)
        } else {
            binding.agreementTextView.gone()
        }
        binding.actionButton.text = data.btnLabel
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    ) {
        // The error text is set on every call, including non-error states.
        binding.metaDataStateView.errorText = (errorMessage)
        // Used as an expression, this when must cover every LoadingState. Adding a new state
        // therefore needs a new branch here.
        binding.metaDataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    /**
     * The watcher is removed and added back around setText for the same reason as in
     * showCurrentProgress.
     */
    override fun showReplenish(roubles: Int?) {
        binding.replenishEditText.removeTextChangedListener(replenishEditTextWatcher)
        binding.replenishEditText.setText("${roubles?.toString() ?: ""}")
        binding.replenishEditText.addTextChangedListener(replenishEditTextWatcher)
        binding.replenishEditText.setSelection(binding.replenishEditText.length())
    }

    override fun showReplenishError(
        error: String,
        note: String
    ) {
        // An error takes priority over a note and disables the action button. A note re-enables
        // it. When both strings are empty, the helper text, its color and the button state all
        // stay as they were.
        when {
            error.isNotEmpty() -> {
                binding.replenishHelper.text = error
                binding.replenishHelper.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_F64E62
                    )
                )
                binding.actionButton.isEnabled = false
            }

            note.isNotEmpty() -> {
                binding.replenishHelper.text = note
                binding.replenishHelper.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_A9B0C3
                    )
                )
                binding.actionButton.isEnabled = true
            }
        }
    }

    /**
     * The bar is moved to the given maximum without calling the presenter, because fromUser is
     * false. A null maximum leaves the bar where it is. The animation listener colors the field
     * red for the length of the shake.
     */
    override fun startShake(maxAvailableBonuses: Int?) {
        if (maxAvailableBonuses != null) {
            binding.seekBar.progress = maxAvailableBonuses
        }
        binding.rangeEditText.startAnimation(rangeShakeAnimation)
    }
}
