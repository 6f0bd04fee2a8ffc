/*
 * Shows an order form for the save_time module: delivery options, address details, contact fields,
 * a product-replacement choice and price totals. The fragment is a passive Moxy view. Edits in
 * seven text fields and button taps go to the presenter, and the presenter calls back the view
 * methods below to fill options, toggle radios, show progress and errors, open dialogs and push
 * payment screens. A fragment result listener sends the replacement dialog's answer back to the
 * presenter. The view binding exists only between onCreateView and onDestroyView, and the watchers
 * are attached and removed inside that window.
 */
package ru.drarerex.save_time.ui.order

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.SaveTimeOrderDeliveryType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCheckTotal
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeMetadataPlaceHolder
import ru.drarerex.core.model.network.SaveTimeOrderMetadata
import ru.drarerex.core.model.network.SaveTimeOrderMetadataGoodsChange
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.formatToShort
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.FragmentSaveTimeOrderBinding
import ru.drarerex.save_time.ui.error.SaveTimeErrorDialogFragment
import ru.drarerex.save_time.ui.order.replace_product.SaveTimeReplaceProductDialogFragment
import ru.drarerex.save_time.ui.payment.SaveTimePaymentFragment
import ru.drarerex.save_time.ui.payment_confirm.SaveTimePaymentConfirmFragment

class SaveTimeOrderFragment : MvpAppCompatFragment(), ISaveTimeOrderFragment, IMainSubscreen {
    /**
     * Moxy builds the presenter through this lambda, which resolves it from Koin, so the fragment
     * never constructs it directly.
     */
    private val presenter by moxyPresenter {
        get<SaveTimeOrderPresenter>()
    }
    private var _binding: FragmentSaveTimeOrderBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView has cleared the field.
     */
    private val binding get() = _binding!!
    /**
     * Each watcher is kept in a field so that onDestroyView can remove the exact instance added in
     * onViewCreated.
     */
    private val nameTextWatcher = SimpleTextWatcher {
        presenter.processNameChange(it)
    }
    private val phoneTextWatcher = SimpleTextWatcher {
        presenter.processPhoneChange(it)
    }
    private val commentTextWatcher = SimpleTextWatcher {
        presenter.processCommentChange(it)
    }
    private val apartmentTextWatcher = SimpleTextWatcher {
        presenter.processApartmentChange(it)
    }
    private val entranceTextWatcher = SimpleTextWatcher {
        presenter.processEntranceChange(it)
    }
    private val intercomTextWatcher = SimpleTextWatcher {
        presenter.processIntercomChange(it)
    }
    private val floorTextWatcher = SimpleTextWatcher {
        presenter.processFloorChange(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so a result posted while the view is
        // being recreated is still delivered; only results under the "replace_product" key reach
        // processDialogResult.
        setFragmentResultListener("replace_product", presenter::processDialogResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSaveTimeOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.titleTextView.text = getString(R.string.save_time_order_title)
        binding.actionButton.setOnClickListener {
            presenter.sendOrder()
        }
        // The button must be bound to the progress library before the text animator is attached
        // and before showProgress or hideProgress run in showActionProgress.
        bindProgressButton(binding.actionButton)
        binding.actionButton.attachTextChangeAnimator()
        binding.orderScreenReplaceTextView.setOnClickListener {
            presenter.showReplaceModal()
        }
        binding.nameEditText.addTextChangedListener(nameTextWatcher)
        binding.phoneEditText.addTextChangedListener(phoneTextWatcher)
        binding.commentEditText.addTextChangedListener(commentTextWatcher)
        binding.apartmentEditText.addTextChangedListener(apartmentTextWatcher)
        binding.entranceEditText.addTextChangedListener(entranceTextWatcher)
        binding.intercomEditText.addTextChangedListener(intercomTextWatcher)
        binding.floorEditText.addTextChangedListener(floorTextWatcher)
        presenter.log()
    }

    /**
     * Watchers are removed while the binding still exists, because the binding accessor throws
     * once _binding is set to null below.
     */
    override fun onDestroyView() {
        binding.nameEditText.removeTextChangedListener(nameTextWatcher)
        binding.phoneEditText.removeTextChangedListener(phoneTextWatcher)
        binding.commentEditText.removeTextChangedListener(commentTextWatcher)
        binding.apartmentEditText.removeTextChangedListener(apartmentTextWatcher)
        binding.entranceEditText.removeTextChangedListener(entranceTextWatcher)
        binding.intercomEditText.removeTextChangedListener(intercomTextWatcher)
        binding.floorEditText.removeTextChangedListener(floorTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    /**
     * A null metadata returns at once and leaves whatever the views already show.
     */
    override fun bindView(
        metadata: SaveTimeOrderMetadata?,
        placeHolder: SaveTimeMetadataPlaceHolder?,
    ) {
        metadata ?: return
        metadata.delivery?.address?.let { binding.addressEditText.setText(it) }
        // The regular option appears only when delivery.current exists. Its labels and dates come
        // from current, while delivery.regular is handed to the radio view only through setType.
        metadata.delivery?.current?.let { current ->
            binding.regularRadioView.setType(SaveTimeOrderDeliveryType.REGULAR,
                metadata.delivery?.regular)
            // Only the regular radio gets a selectRadio callback; the express radio below receives
            // only onRadioSelected.
            binding.regularRadioView.onRadioSelected = presenter::onRadioSelected
            binding.regularRadioView.selectRadio = presenter::selectRadio
            binding.regularRadioView.setText(current.name.orEmpty())
            binding.regularRadioView.setSubTitle(current.price.orEmpty())
            binding.regularRadioView.setDate(current.start, current.end)
            binding.regularRadioView.setOnClickListener {
                presenter.selectRadio(SaveTimeOrderDeliveryType.REGULAR)
            }
            binding.regularRadioView.visible()
        } ?: run {
            binding.regularRadioView.gone()
        }
        // Like the regular option, express is made visible explicitly, so a view hidden earlier
        // reappears when express data returns.
        metadata.delivery?.express?.let { express ->
            binding.expressRadioView.setType(SaveTimeOrderDeliveryType.EXPRESS,)
            binding.expressRadioView.onRadioSelected = presenter::onRadioSelected
            binding.expressRadioView.setText(express.name.orEmpty())
            binding.expressRadioView.setSubTitle(express.price.orEmpty())
            binding.expressRadioView.setOnClickListener {
                presenter.selectRadio(SaveTimeOrderDeliveryType.EXPRESS)
            }
            binding.expressRadioView.visible()
        } ?: run {
            binding.expressRadioView.gone()
        }
        // The initial check prefers regular. Express is checked only when current is absent and
        // express is present, neither is checked when both are absent, and nothing is unchecked
        // here.
        if (metadata.delivery?.current != null) {
            binding.regularRadioView.isChecked(true)
        } else {
            if (metadata.delivery?.express != null) binding.expressRadioView.isChecked(true)
        }
        // A null placeholder empties the field. The watchers are already attached, so each setText
        // here also reports its value through the matching presenter change method.
        binding.apartmentEditText.setText(placeHolder?.apartment)
        binding.entranceEditText.setText(placeHolder?.entrance)
        binding.intercomEditText.setText(placeHolder?.intercom)
        binding.floorEditText.setText(placeHolder?.floor)
        binding.nameEditText.setText(placeHolder?.name)
        binding.phoneEditText.setText(placeHolder?.phone)
        binding.commentEditText.setText(placeHolder?.comment)
        binding.replaceProductTextView.text = metadata.goodsChange?.description
        // Only the first goods-change option's name is shown; with no options the previous text
        // stays.
        metadata.goodsChange?.options?.getOrNull(0)?.let {
            binding.replaceValueTextView.setText(it.name)
        }
        binding.costValueTextView.text = metadata.price?.order
        binding.deliveryValueTextView.text = metadata.price?.delivery
        // The total is shortened by formatToShort and every dot becomes a comma, so a result such
        // as 1250.5 becomes 1250,5 before it goes into the roubles string.
        val amountRoubles = metadata.price?.total?.formatToShort()?.replace(".", ",")
        binding.amountValueTextView.text = getString(R.string.save_time_total_roubles, amountRoubles)
    }

    /**
     * The button is disabled for as long as progress is shown, which blocks repeated sendOrder
     * taps. Hiding the progress restores the button_pay label.
     */
    override fun showActionProgress(isInProgress: Boolean) {
        binding.actionButton.isEnabled = !isInProgress
        if (isInProgress) {
            binding.actionButton.showProgress {
                progressColor = Color.WHITE
            }
        } else {
            binding.actionButton.hideProgress(R.string.button_pay)
        }
    }

    /**
     * Changes only the regular option's texts; its dates, visibility and checked state stay as
     * they are.
     */
    override fun updateRegularName(
        deliveryRegularTitle: String?,
        deliveryRegularSubtitle: String?,
    ) {
        binding.regularRadioView.setText(deliveryRegularTitle.orEmpty())
        binding.regularRadioView.setSubTitle(deliveryRegularSubtitle.orEmpty())
    }

    /**
     * Checks one radio and unchecks the other. A null type changes neither of them.
     */
    override fun selectRadio(type: SaveTimeOrderDeliveryType?) {
        when (type) {
            SaveTimeOrderDeliveryType.REGULAR -> {
                binding.regularRadioView.selectRadio()
                binding.expressRadioView.isChecked(false)
            }
            SaveTimeOrderDeliveryType.EXPRESS -> {
                binding.expressRadioView.selectRadio()
                binding.regularRadioView.isChecked(false)
            }
            else -> {}
        }
    }

    /**
     * The dialog opens only when both the options and a selected id are present; if either is null
     * the call does nothing.
     */
    override fun showReplaceProductModal(
        goodsChange: SaveTimeOrderMetadataGoodsChange?,
        selectedGoodsChangeId: Long?,
    ) {
        selectedGoodsChangeId ?: return
        goodsChange ?: return
        showParentDialogFragment(SaveTimeReplaceProductDialogFragment.newInstance(goodsChange, selectedGoodsChangeId))
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
    }

    /**
     * A null text shows no dialog and falls back to the generic connection-error toast through
     * showError.
     */
    override fun showAlert(text: String?) {
        text?.let {
            AlertDialog.Builder(requireContext())
                .setMessage(it)
                .setPositiveButton(R.string.button_ok_2) { _, _ ->
                }
                .show()
        } ?: run {
            showError(null)
        }
    }

    /**
     * A null modal is ignored; otherwise the error dialog is shown through the parent.
     */
    override fun showErrorDialog(modal: ErrorModal?) {
        modal ?: return
        showParentDialogFragment(SaveTimeErrorDialogFragment.newInstance(modal))
    }

    /**
     * The counter is visible only when at least one character is typed and a limit is known.
     * INVISIBLE keeps its layout space. The text is set even while hidden, so 12 typed out of 300
     * reads "12/300".
     */
    override fun showCommentCounter(current: Int, total: Int?) {
        binding.commentCounterTextView.visibility = if (current > 0 && total != null) View.VISIBLE else View.INVISIBLE
        binding.commentCounterTextView.text = "$current/$total"
    }

    /**
     * Both the cart id and the check data are required. The payment screen is pushed through the
     * main navigation from IMainSubscreen, and nothing happens when that navigation is null.
     */
    override fun openPaymentScreen(data: SaveTimeCheckTotal?, cartId: Long?) {
        cartId ?: return
        data ?: return
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(SaveTimePaymentFragment.newInstance(data, cartId)))
    }

    /**
     * Follows the same rules as openPaymentScreen, but pushes the confirmation screen built from
     * the confirmation data.
     */
    override fun openPaymentConfirmScreen(data: SaveTimeConfirmation?, cartId: Long?) {
        cartId ?: return
        data ?: return
        getMainNavigation(this)?.onNavigationAction(MainNavigationAction.PushFragment(SaveTimePaymentConfirmFragment.newInstance(data, cartId)))
    }

    /**
     * Called when the presenter reports a new replacement choice after the dialog result comes
     * back.
     */
    override fun updateGoodsChangeText(text: String?) {
        binding.replaceValueTextView.setText(text)
    }

    companion object {
        /**
         * The fragment takes no parameters, so its arguments bundle is created empty.
         */
        fun newInstance() = SaveTimeOrderFragment().apply {
            arguments = bundleOf()
        }
    }
}
