/*
 * Shows the payment step for one product combination, where the user picks how many bonuses or
 * coins to apply with a seek bar. onCreate copies the product id and combination from the
 * arguments into the presenter. The presenter then drives the UI through the IPaymentFragment
 * calls, and seek-bar moves and action clicks go back to it. Each bonus update recomputes the
 * roubles figure as the amount minus the chosen bonuses. A returned confirmation is pushed onto
 * the product details step navigation.
 */
package ru.drarerex.market.ui.product_details.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.PaymentRangeUnitType
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.market.R
import ru.drarerex.market.databinding.FragmentMarketProductDetailsPaymentBinding
import ru.drarerex.market.ui.product_details.confirm.ConfirmFragment
import ru.drarerex.market.ui.product_details.purchase.IProductDetailsPurchaseSubscreen

class PaymentFragment : MvpAppCompatFragment(),
    IPaymentFragment, IProductDetailsPurchaseSubscreen {

    /**
     * Koin supplies the PaymentPresenter, and moxyPresenter keeps it across configuration changes,
     * so its state outlives this fragment instance.
     */
    private val presenter by moxyPresenter { get<PaymentPresenter>() }

    private var _binding: FragmentMarketProductDetailsPaymentBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter reads combination in onFirstViewAttach, so both fields are set here,
        // before Moxy attaches the view later in the lifecycle.
        presenter.combination = arguments?.getParcelable(PRODUCT_COMBINATION)
        // A stored -1 means no product id was passed
        presenter.productId =
            arguments?.getLong(PRODUCT_ID, NO_PRODUCT_ID)?.takeIf { it != NO_PRODUCT_ID }
    }

    companion object {

        private const val PRODUCT_ID = "product_id"
        private const val PRODUCT_COMBINATION = "product_combination"
        private const val NO_PRODUCT_ID = -1L

        /**
         * Packs the id and the parcelable combination into the arguments bundle, which onCreate
         * reads back under the same keys.
         */
        fun newInstance(combination: NextStepCombination, id: Long) =
            PaymentFragment().apply {
                arguments = bundleOf(
                    PRODUCT_ID to id,
                    PRODUCT_COMBINATION to combination
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketProductDetailsPaymentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded. updateBonuses sets progress from code, and
                // forwarding those changes would send the same value back to the presenter in a
                // loop.
                if (fromUser) {
                    presenter.setBonuses(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun showData(data: NextStepCombination, bonuses: Int) {
        Glide.with(requireContext()).load(data.icon).into(binding.imageView)
        binding.toolbarLayout.titleTextView.text = data.title
        binding.subtitleTextView.text = data.subtitle
        binding.amountLabelTextView.text = data.name
        binding.minAmountTextView.text = data.amountNote
        binding.actionButton.text = data.btnLabel
        val range = data.range
        binding.bonusLabelTextView.text = range?.title
        val unitType = range?.unitType
        // When the range is missing, max is 0, so the seek bar cannot move and the max label reads
        // 0.
        val max = range?.max ?: 0
        binding.maxBonusTextView.text = max.toString()
        when (unitType) {
            PaymentRangeUnitType.BONUSES -> binding.seekBar.thumb =
                ContextCompat.getDrawable(requireContext(), R.drawable.pict_bonus_thumb)
            PaymentRangeUnitType.COINS -> binding.seekBar.thumb =
                ContextCompat.getDrawable(requireContext(), R.drawable.pict_jetton_thumb)
            else -> {}
        }
        // The max is set before updateBonuses writes progress, because SeekBar clamps progress to
        // its current max.
        binding.seekBar.max = max
        // This call goes straight to the fragment rather than through the view state, so the first
        // split is not queued as a separate command.
        updateBonuses(bonuses, data.amount ?: 0.0)
    }

    override fun updateBalance(account: AccountResponse?, unitType: PaymentRangeUnitType?) {
        // Bonus units show availableBonuses with the bonus icon, and coin units show experience
        // with the coin icon. Any other unit leaves the toolbar balance untouched.
        when (unitType) {
            PaymentRangeUnitType.BONUSES -> {
                binding.toolbarLayout.balanceTextView.text =
                    account?.availableBonuses.toString()
                binding.toolbarLayout.balanceTextView
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.pict_bonus_new,
                        0
                    )
            }

            PaymentRangeUnitType.COINS -> {
                binding.toolbarLayout.balanceTextView.text = account?.experience?.toString()
                binding.toolbarLayout.balanceTextView
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.pict_jetton_black_14,
                        0
                    )
            }

            else -> {}
        }
    }

    /**
     * The presenter sends a null message for failures that are not client errors, and the generic
     * connection error text is shown instead.
     */
    override fun showError(message: String?) {
        toast(
            message ?: getString(R.string.toast_connection_error)
        )
    }

    override fun updateBonuses(bonuses: Int, total: Double) {
        binding.bonusTextView.text = bonuses.toString()
        // For example, a total of 500.0 with 120 bonuses shows 380.0 roubles, formatted by
        // formatToShort.
        binding.roublesTextView.text = (total - bonuses).formatToShort()
        binding.seekBar.progress = bonuses
    }

    override fun showConfirmation(confirmation: NextStepConfirmation?, productId: Long) {
        (confirmation ?: return).let {
            getProductDetailsStepsNavigation()?.pushFragment(
                ConfirmFragment.newInstance(
                    it,
                    productId
                )
            )
        }
    }
}
