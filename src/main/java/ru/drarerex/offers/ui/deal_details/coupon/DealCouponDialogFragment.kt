/*
 * Shows one deal's coupon in a bottom sheet dialog, either as a copyable text code or as an image.
 * The deal travels in the arguments bundle, is read in onCreate and handed to the presenter. The
 * presenter then drives the view through the interface methods, and clicks are forwarded back to
 * it. The shared statusCallback turns the "copied" hint back into "click to copy" after a delay,
 * and every method that rewrites that hint cancels it first.
 */
package ru.drarerex.offers.ui.deal_details.coupon

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.DealCoupon
import ru.drarerex.core.model.network.DealCouponType
import ru.drarerex.core.model.network.DealCouponViewType
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.DialogOffersDealCouponBinding

class DealCouponDialogFragment : BaseMvpBottomSheetDialogFragment(), IDealCouponDialogFragment {

    /**
     * The presenter comes from Koin, and its deal must be assigned in onCreate, before the view
     * first attaches, because onFirstViewAttach reads it.
     */
    private val presenter by moxyPresenter { get<DealCouponPresenter>() }

    private var _binding: DialogOffersDealCouponBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Restores the "click to copy" hint; the view may already be destroyed when this runs
    private val statusCallback = Runnable {
        _binding?.codeStatusTextView?.setText(R.string.offers_click_to_copy)
        _binding?.codeStatusTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key written by newInstance; if the arguments are missing, deal stays null, so
        // the presenter shows no info and never loads a coupon.
        presenter.deal = arguments?.let {
            // API 33 and above use the typed overload, and older versions fall back to the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("deal", DealResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DealResponse>("deal")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogOffersDealCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Nulled before super so that a still-pending statusCallback finds no binding and does
        // nothing.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.couponLayout.setOnClickListener {
            presenter.processCouponClick()
        }

        binding.refreshButton.setOnClickListener {
            presenter.loadDealCoupon()
        }

        // Runs on every view creation, so a recreated view logs the open event again.
        presenter.log()
    }

    override fun finish() {
        dismiss()
    }

    override fun openLink(linkUrl: String) {
        startBrowserActivity(linkUrl)
    }

    override fun showCopyAnimation() {
        binding.codeStatusTextView.setText(R.string.offers_copied)
        binding.codeStatusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_7927eb))

        // Removing before posting restarts the 1.5 s timer, so after repeated copies "copied"
        // stays visible for 1.5 s after the last click.
        with(binding.codeStatusTextView) {
            removeCallbacks(statusCallback)
            postDelayed(statusCallback, 1_500)
        }
    }

    override fun showCoupon(coupon: DealCoupon) {
        // TEXT shows the code and its copy hint, and any other view type hides both and loads
        // coupon.image with Glide instead.
        if (coupon.view == DealCouponViewType.TEXT) {
            binding.codeTextView.visible()
            binding.codeStatusTextView.visible()
            binding.codeImageView.gone()

            binding.codeTextView.text = coupon.value
            // Cancels a pending revert from an earlier copy before the hint is reset for the new
            // code.
            binding.codeStatusTextView.removeCallbacks(statusCallback)
            binding.codeStatusTextView.setText(R.string.offers_click_to_copy)
        } else {
            binding.codeTextView.gone()
            binding.codeStatusTextView.gone()
            binding.codeImageView.visible()

            Glide.with(this)
                .load(coupon.image)
                .into(binding.codeImageView)
        }

        // Ends the refreshing state set by showCouponLoadingProgress and brings the code back to
        // full opacity.
        binding.refreshButton.refreshing = false
        setCouponInfoEnabled(true)
    }

    override fun showCouponLoadingProgress() {
        binding.refreshButton.refreshing = true
        // Cancelled so a pending revert cannot overwrite the "refreshing" text.
        binding.codeStatusTextView.removeCallbacks(statusCallback)
        binding.codeStatusTextView.setText(R.string.offers_code_refreshing)
        binding.codeStatusTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))

        setCouponInfoEnabled(false)
    }

    override fun showDealInfo(deal: DealResponse) {
        with(binding) {
            titleTextView.text = deal.couponModal?.title
            subtitleTextView.text = deal.couponModal?.subtitle

            val alert = deal.couponModal?.alert

            // A null or blank alert hides the whole alert block.
            if (alert.isNullOrBlank()) {
                binding.alertLayout.gone()
            } else {
                alertTextView.text = deal.couponModal?.alert
                binding.alertLayout.visible()
            }

            val link = deal.gotoLink?.url

            // With a link, the button reads "open site" and the presenter opens the URL; without
            // one, it reads "thanks" and the presenter dismisses the dialog.
            actionButton.setText(
                if (link != null) {
                    R.string.offers_open_site
                } else {
                    R.string.offers_thanks
                }
            )

            // Offline deals get blue tints and a white refresh icon, and all other deals get
            // yellow with a black icon.
            actionButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        if (deal.isOffline()) {
                            R.color.blue_f2f8ff
                        } else {
                            R.color.yellow_ffe249
                        }
                    )
                )

            actionButton.setOnClickListener { presenter.processActionClick() }

            // INVISIBLE rather than gone keeps the button's layout space when the coupon type is
            // UNLIMITED.
            refreshButton.visibility =
                if (deal.couponType == DealCouponType.UNLIMITED) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

            refreshButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        if (deal.isOffline()) {
                            R.color.blue_2a83ff
                        } else {
                            R.color.yellow_ffe249
                        }
                    )
                )

            refreshButton.setImageResource(
                if (deal.isOffline()) {
                    R.drawable.pict_update_white_24
                } else {
                    R.drawable.pict_update_black_24
                }
            )
        }
    }

    override fun showError(message: String?) {
        // A null message, which the presenter passes for anything that is not a ClientException,
        // falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
        binding.refreshButton.refreshing = false
        setCouponInfoEnabled(true)
    }

    /**
     * Only changes opacity, to 1 or 0.1; the coupon stays clickable while dimmed.
     */
    private fun setCouponInfoEnabled(enabled: Boolean) {
        val alpha = if (enabled) {
            1f
        } else {
            .1f
        }
        binding.codeTextView.alpha = alpha
        binding.codeImageView.alpha = alpha
    }

    companion object {

        /**
         * Stores the deal under the "deal" key that onCreate reads back.
         */
        fun newInstance(deal: DealResponse): DealCouponDialogFragment {
            return DealCouponDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("deal", deal)
                }
            }
        }
    }
}
