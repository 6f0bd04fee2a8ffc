/*
 * Runs a payment confirmation screen whose state and decisions live in a Moxy presenter, while
 * this fragment only renders and forwards events. In onCreate the cart id and confirmation from
 * the arguments are handed to the presenter. After that the presenter drives the view through the
 * interface methods: filling data, toggling button progress, showing errors or dialogs, starting
 * the payment activity and navigating. Button clicks, agreement checkbox clicks, link clicks and
 * the payment activity's result all flow back into the presenter. View access is valid only
 * between onCreateView and onDestroyView.
 */
package ru.drarerex.save_time.ui.payment_confirm

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeAgreement
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModal
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeConfirmPaymentBinding
import ru.drarerex.save_time.ui.SaveTimeFragment
import ru.drarerex.save_time.ui.error.SaveTimeErrorDialogFragment
import ru.drarerex.save_time.ui.payment_confirm.payment_success.SaveTimePaymentSuccessDialogFragment
import ru.drarerex.save_time.ui.tinkoff.TinkoffActivity
import ru.drarerex.save_time.widgets.SaveTimeCheckBoxView

class SaveTimePaymentConfirmFragment : MvpAppCompatFragment(), ISaveTimePaymentConfirmFragment, IMainSubscreen {

    private var _binding: FragmentSaveTimeConfirmPaymentBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, so view
     * methods must not be called outside that window.
     */
    private val binding: FragmentSaveTimeConfirmPaymentBinding get() = _binding!!

    /**
     * The presenter instance comes from Koin and is kept by the Moxy delegate.
     */
    private val presenter by moxyPresenter {
        get<SaveTimePaymentConfirmPresenter>()
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. Every result code other than RESULT_OK, including a
     * cancelled activity, reaches the presenter as false.
     */
    private val tinkoffLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processPaymentResult(it.resultCode == Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pass the screen arguments to the presenter
        presenter.cartId = arguments?.getLong(ARG_CART_ID)
        // A missing or non-matching parcelable becomes null through the safe cast. For the id,
        // getLong yields 0 rather than null when arguments exist but lack the key, so cartId is
        // null only when there are no arguments.
        presenter.confirmation = arguments?.getParcelable(ARG_CONFIRMATION) as? SaveTimeConfirmation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSaveTimeConfirmPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        binding.toolbarLayout.titleTextView.text = getString(R.string.save_time_payment_confirm_title)

        presenter.log()

        // Prepares the button for the showProgress and hideProgress calls made in
        // showActionProgress.
        bindProgressButton(binding.actionButton)

        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        // Animates the swap between the button label and the progress indicator.
        binding.actionButton.attachTextChangeAnimator()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(
        confirmation: SaveTimeConfirmation,
        checkBoxes: Map<String, Int>
    ) {
        Glide.with(requireActivity()).load(confirmation.icon).into(binding.image)
        binding.paymentTitleTextView.text = confirmation.title
        binding.subTitleTextView.text = confirmation.body
        binding.bonusTextView.text = confirmation.bonuses
        binding.roublesTextView.text =
            getString(R.string.save_time_order_delivery_roubles, confirmation.roubles)

        // Clearing first means a repeated showData call replaces the agreement rows instead of
        // appending duplicates. Null agreements leave the container empty.
        binding.agreementContainer.removeAllViews()
        confirmation.agreements?.forEach { addBoundShortInfoItem(binding.agreementContainer, it, checkBoxes) }
    }

    override fun showActionProgress(isInProgress: Boolean) {
        // The button is disabled while in progress, which blocks repeated clicks from reaching the
        // presenter.
        binding.actionButton.isEnabled = !isInProgress

        if (isInProgress) {
            binding.actionButton.showProgress { progressColor = Color.WHITE }
        } else {
            // The label is always restored to button_confirm, whatever text the button had before.
            binding.actionButton.hideProgress(R.string.button_confirm)
        }
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection error text.
        toast(if (message != null) message else getString(R.string.toast_connection_error))
    }

    override fun showErrorDialog(modal: ErrorModal) {
        showParentDialogFragment(SaveTimeErrorDialogFragment.newInstance(modal))
    }

    override fun showPaymentSuccess(successModal: SaveTimeOrderSuccessModal) {
        showParentDialogFragment(SaveTimePaymentSuccessDialogFragment.newInstance(successModal))
    }

    override fun openTinkoff(url: String) {
        tinkoffLauncher.launch(TinkoffActivity.makeIntent(requireContext(), url))
    }

    override fun openRegulations(symName: String) {
        showParentDialogFragment(get<IHelpRouter>().getRegulationsDialogFragment(symName))
    }

    override fun openDashboard() {
        // If getMainNavigation returns null, the call is skipped and nothing happens.
        getMainNavigation(this)?.onNavigationAction(
            MainNavigationAction.ClearTo(SaveTimeFragment::class.java)
        )
    }

    /**
     * Builds one checkbox row for an agreement. The checkBoxes map is keyed by agreement name.
     */
    private fun addBoundShortInfoItem(
        parent: ViewGroup,
        item: SaveTimeAgreement,
        checkBoxes: Map<String, Int?>
    ) {
        val view = SaveTimeCheckBoxView(requireContext()).apply {
            // Each callback captures its own item, so the presenter knows which agreement was
            // toggled or which link was tapped.
            onCheckBoxClick = { bound -> presenter.processCheckBoxClick(item, bound) }

            onLinkClick = { presenter.processLinkClick(item, it) }

            this.setName(item.body)

            // A name that is absent from the map, or mapped to null, is shown with state 0.
            this.isChecked(checkBoxes[item.name] ?: 0)
        }
        parent.addView(view)
    }

    companion object {
        private const val ARG_CONFIRMATION = "confirmation"
        private const val ARG_CART_ID = "cart_id"

        /**
         * Storing the data in arguments lets it survive fragment recreation, and onCreate reads it
         * back.
         */
        fun newInstance(
            data: SaveTimeConfirmation,
            cartId: Long
        ): SaveTimePaymentConfirmFragment {
            return SaveTimePaymentConfirmFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIRMATION, data)
                    putLong(ARG_CART_ID, cartId)
                }
            }
        }
    }
}
