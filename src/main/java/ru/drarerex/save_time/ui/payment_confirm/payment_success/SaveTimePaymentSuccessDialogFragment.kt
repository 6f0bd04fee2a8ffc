/*
 * Shows a bottom-sheet dialog built from a SaveTimeOrderSuccessModal that is passed in as a
 * parcelable argument. newInstance stores the modal in the arguments, and onCreate reads it back
 * and hands it to the presenter, which later calls bindData. bindData fills in the icon, title and
 * body, shows or hides the account block, and rebuilds the button list. Each button sends its
 * clicks to the presenter, which answers with makeNavigationAction (forward the action, then
 * dismiss) or with dismissDialog.
 */
package ru.drarerex.save_time.ui.payment_confirm.payment_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModal
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModalButton
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.save_time.databinding.DialogSaveTimePaymentSuccessBinding
import ru.drarerex.save_time.databinding.ItemSaveTimeButtonNonPrimaryBinding
import ru.drarerex.save_time.databinding.ItemSaveTimeButtonPrimaryBinding

class SaveTimePaymentSuccessDialogFragment : BaseMvpBottomSheetDialogFragment(), ISaveTimePaymentSuccessDialogFragment,
    IMainSubscreen {

    val stateMode: Int? = BottomSheetBehavior.STATE_EXPANDED
    fun useDefaultStyle() = false

    private var _binding: DialogSaveTimePaymentSuccessBinding? = null
    /**
     * Throws IllegalStateException if read outside the span from onCreateView to onDestroyView,
     * while _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    private val presenter by moxyPresenter {
        get<SaveTimePaymentSuccessPresenter>()
    }

    companion object {
        private const val MODAL_DATA = "modal_data"

        fun newInstance(modal: SaveTimeOrderSuccessModal): SaveTimePaymentSuccessDialogFragment {
            return SaveTimePaymentSuccessDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MODAL_DATA, modal)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument fails at once, and the modal is set on the presenter here so it is
        // already in place when the presenter passes it to bindData.
        val modal = arguments?.getParcelable<SaveTimeOrderSuccessModal>(MODAL_DATA) ?: throw IllegalArgumentException("modal argument required")
        presenter.modal = modal
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSaveTimePaymentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    /**
     * A null modal still binds: Glide gets a null model, the texts become null, the account block
     * is hidden and no buttons are added.
     */
    override fun bindData(modal: SaveTimeOrderSuccessModal?) {
        Glide.with(requireActivity())
            .load(modal?.icon)
            .into(binding.imageView)

        binding.titleTextView.text = modal?.title
        binding.bodyTextView.text = modal?.body

        val account = modal?.account
        if (account != null) {
            binding.infoTitleTextView.text = account.title
            binding.oldValueTextView.text = account.oldValue
            binding.newValueTextView.text = account.newValue

            binding.accountData.visible()
        } else {
            binding.accountData.gone()
        }

        // Removes earlier buttons so that a repeated bindData call does not add them twice.
        binding.buttonsContainer.removeAllViews()

        // A null or empty list leaves the container empty, and a primary flag of null is treated
        // like false.
        modal?.buttons?.takeIf { it.isNotEmpty() }?.forEach { button ->
            if (button.primary == true) {
                addBoundPrimaryButtonItem(binding.buttonsContainer, button)
            } else {
                addBoundNonPrimaryButtonItem(binding.buttonsContainer, button)
            }
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        getMainNavigation(this)?.onNavigationAction(action)
        // Dismisses even when getMainNavigation returns null, so in that case the action is
        // dropped but the dialog still closes.
        dismiss()
    }

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * Inflates without attaching and then adds the view itself; a button with a link navigates,
     * and one without a link only dismisses.
     */
    private fun addBoundPrimaryButtonItem(container: ViewGroup, button: SaveTimeOrderSuccessModalButton) {
        ItemSaveTimeButtonPrimaryBinding
            .inflate(layoutInflater, container, false)
            .apply {
                this.button.text = button.label
                if (button.link != null) {
                    this.button.setOnClickListener {
                        presenter.processLinkButtonClick(button.link!!)
                    }
                } else {
                    this.button.setOnClickListener {
                        presenter.processDismissButtonClick()
                    }
                }
            }.root
            .also { root -> container.addView(root) }
    }

    /**
     * Same binding rules as the primary variant, but with the non-primary button layout.
     */
    private fun addBoundNonPrimaryButtonItem(container: ViewGroup, button: SaveTimeOrderSuccessModalButton) {
        ItemSaveTimeButtonNonPrimaryBinding
            .inflate(layoutInflater, container, false).apply {
                this.button.text = button.label
                if (button.link != null) {
                    this.button.setOnClickListener {
                        presenter.processLinkButtonClick(button.link!!)
                    }
                } else {
                    this.button.setOnClickListener {
                        presenter.processDismissButtonClick()
                    }
                }
            }.root
            .also { root -> container.addView(root) }
    }

}
