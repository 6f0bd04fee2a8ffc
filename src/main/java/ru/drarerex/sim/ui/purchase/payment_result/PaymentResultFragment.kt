/*
 * Shows the outcome of a SIM balance payment and lets the user pick follow-up buttons. The result
 * arrives as a parcelable argument from newInstance, and onCreate hands it to the presenter. The
 * presenter calls showData, which picks a success or result layout by type and rebuilds the button
 * list. Clicks on the close icon and on buttons go back to the presenter, which calls
 * makeNavigationAction or processBack here.
 */
package ru.drarerex.sim.ui.purchase.payment_result

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.SimButton
import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.core.model.network.SimPaymentType
import ru.drarerex.core_ui.utils.applyFullscreenResultSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.FragmentSimPaymentResultBinding
import ru.drarerex.sim.databinding.ItemSimPaymentButtonBinding
import ru.drarerex.sim.model.PurchaseNavigationAction
import ru.drarerex.sim.ui.purchase.IPurchaseSubscreen

class PaymentResultFragment : MvpAppCompatFragment(), IPaymentResultFragment, IPurchaseSubscreen {

    private var _binding: FragmentSimPaymentResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<PaymentResultPresenter>() }

    override fun getPurchaseNavigation(fragment: Fragment) = super<IPurchaseSubscreen>.getPurchaseNavigation(fragment)

    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        // If no purchase navigation is found, the action is dropped without effect.
        getPurchaseNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter's first view attach, because onFirstViewAttach reads
        // information. From API 33 the class-typed getParcelable is used, and the deprecated form
        // below it. Missing arguments leave information null, so nothing is shown.
        presenter.information = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(KEY_INFORMATION, SimPaymentResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<SimPaymentResult>(KEY_INFORMATION)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSimPaymentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view hierarchy while the fragment and presenter may outlive it; showData
        // after this point would throw.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyFullscreenResultSystemBarsInsetsForApi36Plus()
        binding.closeImageView.setOnClickListener {
            presenter.processCloseClick()
        }
    }

    override fun processBack() {
        // Goes through the activity's back dispatcher, so registered back callbacks handle it like
        // a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun showData(data: SimPaymentResult) {
        when(data.type) {
            SimPaymentType.SUCCESS -> {
                binding.successLayout.visible()
                binding.ckeckMarkImageView.visible()
                binding.resultLayout.gone()

                binding.titleTextView.text = SpannableStringBuilder().apply {
                    append("+")
                    append(data.amount)
                    append("  ")
                    // Covers the first of the two trailing spaces with the rouble icon. For amount
                    // "100", "+100  " has length 6, so the span is [4,5). The second space
                    // separates the icon from the text appended next.
                    setSpan(
                        CenteredImageSpan(
                            requireContext(),
                            R.drawable.pict_rouble_fill_black_20,
                            resources.getDimension(R.dimen.size_5),
                            0f
                        ),
                        length - 2,
                        length - 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    append(" ")
                    append("на баланс")
                }

                // Label and number are shown or hidden together; a null or empty phone hides both.
                if (data.phone.isNullOrEmpty().not()) {
                    binding.phoneNumberLabelTextView.visible()
                    binding.phoneNumberTextView.visible()
                    binding.phoneNumberTextView.text = data.phone
                } else {
                    binding.phoneNumberLabelTextView.gone()
                    binding.phoneNumberTextView.gone()
                }
            }

            SimPaymentType.FAILURE -> {
                binding.successLayout.gone()
                binding.ckeckMarkImageView.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_exclamation_point_120)
            }

            else -> {
                binding.successLayout.gone()
                binding.ckeckMarkImageView.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_watiing_120)
            }
        }

        // Clears buttons from an earlier showData call so repeated calls do not stack duplicates;
        // a null buttons list leaves the container empty.
        binding.buttonsContainer.removeAllViews()
        data.buttons?.forEach {
            addBoundButtonItem(binding.buttonsContainer, it)
        }
    }

    private fun addBoundButtonItem(container: ViewGroup, item: SimButton) {
        ItemSimPaymentButtonBinding.inflate(layoutInflater, container, false).apply {
            root.text = item.label
            // A null primary counts as not primary and gets the plain grey style.
            if (item.primary == true) {
                root.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
                root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
            } else {
                root.background = null
                root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            }
            root.setOnClickListener {
                // item.link may be null; the presenter then does nothing.
                presenter.processButtonClick(item.link)
            }
            container.addView(root)
        }
    }

    companion object {

        private const val KEY_INFORMATION = "information"

        /**
         * Stores the result in arguments so onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(data: SimPaymentResult): PaymentResultFragment {
            return PaymentResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_INFORMATION, data)
                }
            }
        }

    }

}
