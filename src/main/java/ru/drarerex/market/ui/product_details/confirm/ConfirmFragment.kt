/*
 * Shows a payment confirmation screen for a product and runs a YooKassa checkout from it, acting
 * as the Moxy view for ConfirmPresenter. newInstance builds the fragment with arguments, and
 * onCreate copies them into the presenter before any view exists. The presenter then calls back
 * through IConfirmFragment to fill the screen, switch button progress, show errors or dialogs, and
 * start SDK activities. Button clicks go to the presenter. Tokenization and 3-D Secure results
 * come back through two activity result launchers to matching presenter methods. The flow ends in
 * setResult, which finishes the host activity.
 */
package ru.drarerex.market.ui.product_details.confirm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketProductDetailsConfirmBinding
import ru.yoomoney.sdk.kassa.payments.Checkout
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.Amount
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.yoomoney.sdk.kassa.payments.ui.color.ColorScheme
import java.math.BigDecimal
import java.util.Currency

class ConfirmFragment : MvpAppCompatFragment(), IConfirmFragment {

    companion object {
        /**
         * Stores the id and the confirmation under the keys onCreate reads back, so the keys must
         * match in both places. The confirmation must be Parcelable, because onCreate reads it
         * with getParcelable.
         */
        fun newInstance(confirmation: NextStepConfirmation, id: Long): ConfirmFragment {
            val fragment = ConfirmFragment()
            fragment.arguments = bundleOf(
                "product_id" to id,
                "product_confirmation" to confirmation
            )
            return fragment
        }
    }

    /**
     * Koin supplies the presenter and Moxy holds it, so it survives configuration changes while
     * the fragment is recreated.
     */
    private val presenter: ConfirmPresenter by moxyPresenter {
        get<ConfirmPresenter>()
    }

    private var _binding: FragmentMarketProductDetailsConfirmBinding? = null
    /**
     * Valid only from onCreateView onward; reading it before inflation throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Both launchers are field initializers because result launchers must be registered before the
     * fragment is started. Each passes the raw ActivityResult to the presenter unchanged.
     */
    private val yandexTokenizeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processYandexTokenizeResult(it)
    }

    private val yandex3DSecureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processYandex3DSecureResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing product id
        presenter.productId = arguments?.getLong("product_id", -1L)?.takeIf { it != -1L }
        presenter.confirmation = arguments?.getParcelable("product_confirmation")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketProductDetailsConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        // Binds the button to this fragment's lifecycle for the progress helpers that
        // showActionProgress uses.
        bindProgressButton(binding.actionButton)
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
        binding.actionButton.attachTextChangeAnimator()
    }

    /**
     * The roubles row appears only when roubles is present. Bonuses and coins share one row. If
     * both are set, coins win, because their block writes the same views last and uses the jetton
     * icon. The row is hidden only when both are null.
     */
    override fun showData(confirmation: NextStepConfirmation) = with(binding) {
        toolbarLayout.titleTextView.text = confirmation.title
        Glide.with(requireContext())
            .load(confirmation.icon)
            .into(image)
        paymentTitleTextView.text = confirmation.name
        subTitleTextView.text = confirmation.subtitle
        if (confirmation.roubles != null) {
            roublesLabelTextView.text = confirmation.roubles?.title
            roublesTextView.text = getString(
                R.string.market_payment_confirm_roubles,
                confirmation.roubles?.value
            )
            roublesLayout.visible()
        } else {
            roublesLayout.gone()
        }

        if (confirmation.bonuses != null) {
            bonusLabelTextView.text = confirmation.bonuses?.title
            bonusTextView.text = confirmation.bonuses?.value
            bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.pict_bonus_new_grey_20, 0, 0, 0
            )
            bonusLayout.visible()
        }
        if (confirmation.coins != null) {
            bonusLabelTextView.text = confirmation.coins?.title
            bonusTextView.text = confirmation.coins?.value
            bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.pict_jetton_new_grey_20, 0, 0, 0
            )
            bonusLayout.visible()
        }

        if (confirmation.bonuses == null && confirmation.coins == null) {
            bonusLayout.gone()
        }

        actionButton.text = confirmation.btnLabel
    }

    /**
     * Disables the button while busy so repeated taps cannot start another request. When progress
     * ends, the label resets to the fixed confirm string, not to the btnLabel set in showData.
     */
    override fun showActionProgress(isInProgress: Boolean) {
        binding.actionButton.isEnabled = !isInProgress
        if (isInProgress) {
            binding.actionButton.showProgress {
                progressColor = Color.WHITE
            }
        } else {
            binding.actionButton.hideProgress(R.string.button_confirm)
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun startYooKassaTokenize(yookassa: YooKasssa?) {
        // A missing order amount becomes 0.0; only bank card and Sberbank are offered, and the
        // card is not saved.
        // Without a currency no tokenization starts, so the flow ends as a cancelled one.
        val currencyCode = yookassa?.order?.currency ?: run {
            showError(null)
            presenter.processYandexTokenizeResult(ActivityResult(Activity.RESULT_CANCELED, null))
            return
        }
        // For example, an amount of 1499.5 with currency "RUB" becomes Amount(BigDecimal 1499.5,
        // RUB). Currency.getInstance throws IllegalArgumentException for a code it does not
        // recognise.
        val paymentParams = PaymentParameters(
            amount = Amount(BigDecimal.valueOf(yookassa?.order?.amount ?: 0.0), Currency.getInstance(currencyCode)),
            title = yookassa?.order?.name.toString(),
            subtitle = "",
            clientApplicationKey = yookassa?.params?.clientApplicationKey.toString(),
            shopId = yookassa?.params?.shopId.toString(),
            savePaymentMethod = SavePaymentMethod.OFF,
            paymentMethodTypes = setOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBERBANK),
            userPhoneNumber = yookassa?.user?.phone
        )

        // The purple colour from resources tints the SDK checkout screens; openYandex3DSecure
        // builds the same scheme.
        val colors = ColorScheme(ContextCompat.getColor(requireContext(), R.color.purple_5725BF))

        val uiParameters = UiParameters(
            colorScheme = colors
        )

        val intent = Checkout.createTokenizeIntent(requireContext(), paymentParams, uiParameters = uiParameters)
        yandexTokenizeLauncher.launch(intent)
    }

    /**
     * The SDK's 3-D Secure screen opens the given url, and its outcome goes to
     * processYandex3DSecureResult.
     */
    override fun openYandex3DSecure(url: String) {
        val colors = ColorScheme(ContextCompat.getColor(requireContext(), R.color.purple_5725BF))

        val intent = Checkout.create3dsIntent(requireContext(), url, colors)
        yandex3DSecureLauncher.launch(intent)
    }

    /**
     * Hands the optional modal back to the calling activity under "modal_data". The result is
     * RESULT_OK even when modal is null. It then finishes the host activity, so no further view
     * calls should follow.
     */
    override fun setResult(modal: ErrorModal?) {
        val intent = Intent().apply {
            putExtra("modal_data", modal)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }
}
