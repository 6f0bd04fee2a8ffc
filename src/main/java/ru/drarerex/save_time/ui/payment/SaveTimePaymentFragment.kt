/*
 * Renders the bonus-payment step for an order and forwards user input to a presenter that
 * moxyPresenter obtains from Koin. newInstance packs the order data and cart id into the fragment
 * arguments, and onCreate copies them into the presenter. The presenter then calls the view
 * methods to draw the amounts, move the slider, toggle progress, report errors or push the
 * confirmation screen. Slider drags and button clicks go back to the presenter.
 */
package ru.drarerex.save_time.ui.payment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCheckTotal
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimePaymentBinding
import ru.drarerex.save_time.ui.error.SaveTimeErrorDialogFragment
import ru.drarerex.save_time.ui.payment_confirm.SaveTimePaymentConfirmFragment

class SaveTimePaymentFragment : MvpAppCompatFragment(), ISaveTimePaymentFragment, IMainSubscreen {

    private var _binding: FragmentSaveTimePaymentBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws, because _binding is null there.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<SaveTimePaymentPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, both fields become null; if only the key is missing, getLong
        // returns 0 rather than null.
        presenter.cartId = arguments?.getLong(ARG_CART_ID)
        // as? leaves orderData null when the parcelable is missing or is of another type.
        presenter.orderData = arguments?.getParcelable<SaveTimeCheckTotal>(ARG_ORDER) as? SaveTimeCheckTotal
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSaveTimePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.save_time_payment_title)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser check prevents a loop: updateBonuses sets the progress from code,
                // which fires this listener again with fromUser false.
                if (fromUser) presenter.setBonuses(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // No-op
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // No-op
            }
        })

        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        bindProgressButton(binding.actionButton)
        binding.actionButton.attachTextChangeAnimator()

        presenter.log()
    }

    override fun onDestroyView() {
        // This releases the view hierarchy so the fragment does not keep it after the view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun updateCurrentBonuses(currentUserBonuses: Int?) {
        // A null balance leaves the text empty.
        binding.toolbarLayout.balanceTextView.text = currentUserBonuses?.toString().orEmpty()
    }

    override fun showData(data: SaveTimeCheckTotal, bonuses: Int) {
        binding.amountLabelTextView.text = getString(
            R.string.save_time_order_amount_label,
            data.price?.total?.formatToShort()
        )
        // A missing price or maxBonuses gives 0, which leaves the slider no range to move.
        val maxBonuses = data.price?.maxBonuses ?: 0
        binding.maxBonusTextView.text = maxBonuses.toString()
        // The max is set before updateBonuses sets the progress because SeekBar clamps progress to
        // its current max. For example, with an old max of 100, a progress of 150 would be cut to
        // 100.
        binding.seekBar.max = maxBonuses
        binding.minAmountTextView.text = data.description
        updateBonuses(bonuses, data.price?.total ?: 0.0)
    }

    override fun updateBonuses(bonuses: Int, total: Double) {
        binding.bonusTextView.text = bonuses.toString()
        // The amount left to pay is total minus bonuses. For example, a total of 500.0 with 120
        // bonuses shows 380.0 as formatted by formatToShort.
        binding.roublesTextView.text = (total - bonuses).formatToShort()
        binding.seekBar.progress = bonuses
    }

    override fun openPaymentConfirm(data: SaveTimeConfirmation, cartId: Long?) {
        // Without a cart id nothing is pushed, and the call ends silently.
        if (cartId == null) return
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.PushFragment(
                SaveTimePaymentConfirmFragment.newInstance(data, cartId)
            )
        )
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun showErrorDialog(modal: ErrorModal) {
        showParentDialogFragment(SaveTimeErrorDialogFragment.newInstance(modal))
    }

    override fun showActionProgress(isInProgress: Boolean) {
        // Disabling the button while in progress blocks repeated processActionClick calls;
        // hideProgress puts the button_pay label back.
        binding.actionButton.isEnabled = !isInProgress
        if (isInProgress) {
            binding.actionButton.showProgress { progressColor = Color.WHITE }
        } else {
            binding.actionButton.hideProgress(R.string.button_pay)
        }
    }

    companion object {
        private const val ARG_CART_ID = "cart_id"
        private const val ARG_ORDER = "check_total"

        fun newInstance(data: SaveTimeCheckTotal, cartId: Long): SaveTimePaymentFragment {
            return SaveTimePaymentFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = bundleOf(ARG_ORDER to data, ARG_CART_ID to cartId)
            }
        }
    }
}
