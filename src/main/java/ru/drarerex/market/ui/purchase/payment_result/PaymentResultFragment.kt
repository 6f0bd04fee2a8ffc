/*
 * Shows the outcome of a purchase or subscription payment and passes the user's choices on to
 * purchase navigation. newInstance packs an order id, a subscription payment id and a ready
 * Information into arguments, and onCreate unpacks them into the presenter before it attaches; the
 * presenter then calls showData. showData switches between a success layout and a general result
 * layout and rebuilds the button list. Each button sends its link back to the presenter, which
 * answers through makeNavigationAction or processBack.
 */
package ru.drarerex.market.ui.purchase.payment_result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.InformationButton
import ru.drarerex.core.model.network.InformationType
import ru.drarerex.core_ui.utils.applyFullscreenResultSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketPaymentSuccessBinding
import ru.drarerex.market.databinding.ItemMarketPaymentSuccessButtonBinding
import ru.drarerex.market.model.PurchaseNavigationAction
import ru.drarerex.market.ui.purchase.IPurchaseNavigation
import ru.drarerex.market.ui.purchase.IPurchaseSubscreen

class PaymentResultFragment : MvpAppCompatFragment(), IPaymentResultFragment, IPurchaseSubscreen {

    companion object {

        /**
         * Null ids are left out of the bundle so onCreate can tell they are absent, while
         * paymentResult is stored even when null.
         */
        fun newInstance(id: Long?, paymentResult: Information?, subscriptionPaymentId: Long?) : PaymentResultFragment {
            val instance = PaymentResultFragment()
            instance.arguments = Bundle().apply {
                if (id != null) putLong("id", id)
                if (subscriptionPaymentId != null) putLong("payment_id", subscriptionPaymentId)
                putParcelable("payment_result", paymentResult)
            }
            return instance
        }
    }

    private val presenter by moxyPresenter {
        get<PaymentResultPresenter>()
    }

    private var _binding: FragmentMarketPaymentSuccessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * When purchaseNavigation is null the action is dropped.
     */
    override fun makeNavigationAction(action: PurchaseNavigationAction) {
        val purchaseNavigation = purchaseNavigation
        purchaseNavigation?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns -1 when the key is absent, and -1 is mapped to null, so a stored id of
        // -1 also becomes null.
        presenter.id = arguments?.getLong("id", -1)?.takeIf { id -> id != -1L }
        // containsKey is checked first because getLong would otherwise return 0 for a missing key.
        presenter.subscriptionPaymentId =  arguments?.takeIf { args -> args.containsKey("payment_id") }?.getLong("payment_id")
        // From API 33 the class-typed getParcelable is used; older releases use the untyped form.
        presenter.paymentResult = arguments?.let { arguments -> if (Build.VERSION.SDK_INT >= 33) arguments.getParcelable("payment_result", Information::class.java) else arguments.getParcelable("payment_result") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketPaymentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy isn't held while the fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyFullscreenResultSystemBarsInsetsForApi36Plus()

        binding.closeImageView.setOnClickListener {
            presenter.processCloseClick()
        }

        presenter.log()
    }

    override fun processBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun showData(data: Information) {
        // SUCCESS uses the success layout; FAILURE and every other type share the result layout
        // and differ only in the image: an exclamation mark for FAILURE and a waiting image for
        // the rest.
        when (data.type) {
            InformationType.SUCCESS -> {
                binding.successLayout.visible()
                binding.resultLayout.gone()

                binding.titleTextView.text = data.title
                binding.subtitleTextView.text = data.subtitle
            }
            InformationType.FAILURE -> {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_exclamation_point_120)
            }
            else -> {
                binding.successLayout.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_watiing_120)
            }
        }

        // Old buttons are removed first, so a second showData call replaces the buttons instead of
        // appending to them.
        binding.buttonsContainer.removeAllViews()

        // A null button list leaves the container empty.
        data.buttons?.forEach { button ->
            addBoundButtonItem(binding.buttonsContainer, button)
        }
    }

    private fun addBoundButtonItem(parent: ViewGroup, item: InformationButton) {
        val itemBinding = ItemMarketPaymentSuccessButtonBinding.inflate(layoutInflater, parent, false)
        itemBinding.root.text = item.label
        // primary is nullable; only true gets the purple filled style, while null or false gets no
        // background and dark text.
        if (item.primary == true) {
            itemBinding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_purple_10)
            itemBinding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            itemBinding.root.background = null
            itemBinding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
        }
        // The button's link, possibly null, goes to the presenter, which chooses the navigation.
        itemBinding.root.setOnClickListener {
            presenter.processButtonClick(item.link)
        }
        parent.addView(itemBinding.root)
    }
}
