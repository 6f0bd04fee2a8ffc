/*
 * Bottom sheet that shows two payment methods and returns the one the user taps. newInstance
 * stores the methods in the arguments. onCreate reads them back into the presenter, which sends
 * them to showData when its view first attaches. A tap on either row goes to the presenter, which
 * calls setResult. That posts a fragment result and closes the dialog.
 */
package ru.drarerex.market.ui.payment_methods

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core.model.network.NextStepPaymentMethods
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketChoicePaymentMethodBinding

class PaymentMethodsDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    IPaymentMethodsDialogFragment {

    private val presenter: PaymentMethodsPresenter by moxyPresenter {
        get<PaymentMethodsPresenter>()
    }

    /**
     * Null until onCreateView. Reading binding before then throws.
     */
    private var _binding: DialogMarketChoicePaymentMethodBinding? = null
    private val binding: DialogMarketChoicePaymentMethodBinding get() = _binding!!

    companion object {

        fun newInstance(paymentMethods: NextStepPaymentMethods): PaymentMethodsDialogFragment {
            val fragment = PaymentMethodsDialogFragment()
            val args = Bundle().apply {
                putParcelable("payment_methods", paymentMethods)
            }
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Maps a method type to its icon, for example BONUSES to the bonus drawable. A null or other
     * type passes null to Glide, so none of the three icons is shown.
     */
    private fun loadImage(type: GorodPaymentMethodType?, imageView: ImageView) {
        val icon = when (type) {
            GorodPaymentMethodType.ROUBLES -> R.drawable.img_payment_method_rouble
            GorodPaymentMethodType.COINS -> R.drawable.img_payment_method_coin
            GorodPaymentMethodType.BONUSES -> R.drawable.img_payment_method_bonus
            else -> null
        }
        Glide.with(requireContext()).load(icon as Any?).into(imageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave paymentMethods null, and the dialog then shows no data. API 33
        // and later use the typed lookup; older versions use the untyped call.
        presenter.paymentMethods = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("payment_methods", NextStepPaymentMethods::class.java)
            } else {
                it.getParcelable<NextStepPaymentMethods>("payment_methods")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog places the returned root itself.
        _binding = DialogMarketChoicePaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The first and second rows match list entries 0 and 1, the same order showData uses.
            firstLayout.setOnClickListener {
                presenter.processFirstActionClick()
            }

            secondLayout.setOnClickListener {
                presenter.processSecondActionClick()
            }
        }

        // Logs an open event on each onViewCreated, so a recreated view logs it again.
        presenter.log()
    }

    override fun setResult(paymentMethod: GorodPaymentMethodType) {
        // A listener registered under this key receives the chosen type in the bundle under
        // "payment_method".
        setFragmentResult(
            "choice_payment_method",
            bundleOf("payment_method" to paymentMethod)
        )
        // Allowing state loss lets the dialog close even after its state has been saved.
        dismissAllowingStateLoss()
    }

    override fun showData(paymentMethod: NextStepPaymentMethods) {
        binding.titleTextView.text = paymentMethod.title
        // Expects at least two methods. A null list or a missing or null first or second entry
        // leaves the names and icons unset, while the title is still shown.
        val firstAction = paymentMethod.methods?.getOrNull(0) ?: return
        val secondAction = paymentMethod.methods?.getOrNull(1) ?: return
        binding.apply {
            firstNameTextView.text = firstAction.name
            secondNameTextView.text = secondAction.name

            // Each icon follows its own entry's type, so rows may show the same or no icon.
            loadImage(firstAction.type, firstImageView)
            loadImage(secondAction.type, secondImageView)
        }
    }
}
