/*
 * Shows a purchased coupon order in an expanded bottom sheet: its logo, titles, status, an
 * optional countdown, and the coupon's code image and texts. The presenter is injected and handed
 * the copy click, while the view methods showOrderDetails and onCopyClick update the screen and
 * the clipboard. The view binding lives only between onCreateView and onDestroyView. A single
 * CountDownTimer field is shared between startTimer, its callbacks and onDestroyView, which
 * cancels the timer during teardown.
 */
package ru.drarerex.market.ui.purchase_history.modal.coupon_order

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.concurrent.TimeUnit

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.max

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.network.OrderCouponViewType as OrderViewType
import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketOrderBinding

class OrderDialogFragment : BaseBottomSheetDialogFragment<IOrderDialogFragment>(), IOrderDialogFragment {

    private var _binding: DialogMarketOrderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     * Every access to the views goes through it, timer callbacks included.
     */
    private val binding: DialogMarketOrderBinding
        get() = _binding!!
    private val presenter: OrderDialogPresenter by inject()
    private var countDownTimer: CountDownTimer? = null

    companion object {
        private const val ORDER_ID = "order_id"

        /**
         * Puts the order id into the arguments bundle, which Android keeps when the fragment is
         * recreated.
         */
        fun newInstance(orderId: Long) = OrderDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(ORDER_ID, orderId)
            }
        }
    }

    override fun getMvpPresenter(): OrderDialogPresenter {
        return presenter
    }

    override fun getMvpView(): OrderDialogFragment {
        return this
    }

    override fun getStateMode(): Int? {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMarketOrderBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The fragment does not read the code here. Copying happens in onCopyClick, which
            // receives the code as an argument.
            copyLayout.setOnClickListener {
                presenter.onCopyClick()
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        // Cancelling stops later onTick and onFinish calls, which would otherwise read binding
        // after _binding was cleared and throw.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun showOrderDetails(orderDetails: ShopOrderDetails) {
        binding.apply {
            // Crops the image to fill the view, then rounds its corners with the size_18 radius
            // and no margin.
            val transformations = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    resources.getDimension(R.dimen.size_18).toInt(), 0
                )
            )

            Glide.with(requireActivity())
                .load(orderDetails.images?.small)
                .apply(RequestOptions.bitmapTransform(transformations))
                .into(logoImageView)

            titleTextView.text = orderDetails.name
            subtitleTextView.text = orderDetails.subtitle
            statusNameTextView.text = orderDetails.statusName
            // Shows endAt reformatted as a date. The value is null when there is no countdown, no
            // endAt, or an endAt that does not parse. A running timer overwrites this text on its
            // ticks.
            timerTextView.text = orderDetails.countdown?.endAt?.let {
                it.parseDate(DatePattern.PATTERN_DEFAULT)?.let { date ->
                    date.format(DatePattern.PATTERN_15)
                }
            }

            if (orderDetails.countdown != null) {
                countDownTimerLabel.text = orderDetails.countdown?.title
                // Only true counts as active. Null or false take the grey branch.
                if (orderDetails.countdown?.active == true) {
                    timerTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_yellow_4)
                    timerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_000000))
                    timerBlock.visible()
                    orderDetails.countdown?.endAt?.let { startTimer(it) }
                } else {
                    timerTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_grey_4)
                    timerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_6d718b))
                    // an inactive countdown gets its timer stopped right after it starts
                    orderDetails.countdown?.endAt?.let { startTimer(it) }
                    countDownTimer?.cancel()
                    timerBlock.visible()
                }
            } else {
                timerBlock.gone()
            }

            // With no coupon, none of the code views are touched, so they keep whatever visibility
            // they already had.
            orderDetails.coupon?.let { coupon ->
                codeLayout.visible()
                // QR and BARCODE both load coupon.image into the same view, and TEXT hides that
                // view. Any other value leaves the image view as it was.
                when (coupon.view) {
                    OrderViewType.QR -> {
                        Glide.with(requireActivity())
                            .load(coupon.image)
                            .into(codeImageView)
                        codeImageView.visible()

                    }

                    OrderViewType.BARCODE -> {
                        Glide.with(requireActivity())
                            .load(coupon.image)
                            .into(codeImageView)
                        codeImageView.visible()
                    }

                    OrderViewType.TEXT -> {
                        codeImageView.gone()
                    }

                    else -> {}
                }

                // The code and its label show or hide together. The same pattern follows for the
                // secret code and for the details text.
                coupon.code?.let {
                    codeTextView.text = it
                    codeTextView.visible()
                    codeLabelTextView.visible()
                } ?: kotlin.run {
                    codeTextView.gone()
                    codeLabelTextView.gone()
                }

                coupon.secretCode?.let {
                    secretCodeTextView.text = it
                    secretCodeTextView.visible()
                    secretCodeLabelTextView.visible()
                } ?: kotlin.run {
                    secretCodeTextView.gone()
                    secretCodeLabelTextView.gone()
                }

                coupon.details?.let {
                    codeDetailsTextView.text = it
                    codeDetailsTextView.visible()
                } ?: kotlin.run {
                    codeDetailsTextView.gone()
                }

                scissorsImageView.visible()
            }
        }
    }

    private fun startTimer(endAt: String) {
        // An endAt that does not parse leaves countDownTimer unchanged and starts nothing.
        val time = endAt.parseDate(DatePattern.PATTERN_DEFAULT)?.time ?: return
        // A past endAt gives a duration of zero or less, which CountDownTimer finishes at once,
        // hiding the timer block.
        val timeDifference = time - System.currentTimeMillis()
        val step = TimeUnit.SECONDS.toMillis(1)

        countDownTimer = object : CountDownTimer(timeDifference, step) {

            override fun onFinish() {
                binding.timerBlock.gone()
            }

            override fun onTick(milliseconds: Long) {
                // Example: 93,780,000 ms left gives 1 day; the remainder of 7,380,000 gives 2
                // hours; the remainder of 180,000 gives 3 minutes. Seconds are dropped.
                val correctedMilliseconds = max(0L, milliseconds)
                val days = (correctedMilliseconds / TimeUnit.DAYS.toMillis(1)).toInt()
                val hours = (correctedMilliseconds % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()
                val minutes = (correctedMilliseconds % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)).toInt()
                bindTimer(days, hours, minutes)
            }
        }

        countDownTimer?.start()
    }

    private fun bindTimer(days: Int, hours: Int, minutes: Int) {
        // With under one minute left, all three values are zero and no branch matches. The last
        // text then stays on screen until onFinish hides the block.
        when {
            days > 0 -> binding.timerTextView.text = getString(R.string.market_timer_alert_1, days, hours, minutes)
            hours > 0 -> binding.timerTextView.text = getString(R.string.market_timer_alert_2, hours, minutes)
            minutes > 0 -> binding.timerTextView.text = getString(R.string.market_timer_alert_3, minutes)
        }
    }

    override fun onCopyClick(code: String?) {
        binding.copyTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))
        binding.copyTextView.text = getString(R.string.market_copied)
        binding.copyImageView.setImageResource(R.drawable.ic_done)

        // If no ClipboardManager is returned, nothing is copied, though the button already shows
        // its copied state.
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        val clip = ClipData.newPlainText("code", code)
        clipboard?.setPrimaryClip(clip)
    }
}
