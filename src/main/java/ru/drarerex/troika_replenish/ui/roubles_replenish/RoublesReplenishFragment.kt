/*
 * Screen for adding roubles to a troika card. It shows the state the Moxy presenter pushes to it
 * (metadata, field values, the chosen bank card, loading and errors) and sends user input back to
 * that presenter, which it gets from Koin. Watchers on the troika number and amount fields are
 * added in onResume and removed in onPause, so typing reaches the presenter only while the screen
 * is resumed. Bank card choices come back through fragment result listeners, and the VTB payment
 * flow returns through an activity result launcher. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaReplenishBankCard
import ru.drarerex.core.model.network.TroikaReplenishBankCardType
import ru.drarerex.core.model.network.TroikaReplenishRoubles
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.FragmentTroikaReplenishRoublesBinding
import ru.drarerex.troika_replenish.ui.methods.MethodsDialogFragment
import ru.drarerex.troika_replenish.ui.result.ResultDialogFragment
import ru.drarerex.troika_replenish.ui.vtb.VtbActivity
import com.redmadrobot.inputmask.MaskedTextChangedListener

class RoublesReplenishFragment : MvpAppCompatFragment(), IRoublesReplenishFragment, IMainSubscreen {

    private var _binding: FragmentTroikaReplenishRoublesBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * view-touching callbacks must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * The delegate asks Koin for the presenter the first time Moxy needs one, and Moxy keeps it
     * across recreation.
     */
    private val presenter by moxyPresenter { get<RoublesReplenishPresenter>() }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; the raw result goes to the presenter unchanged.
     */
    private val vtbLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.processVtbResult(result)
    }

    /**
     * Kept in a field so onPause can remove the same instance that the last onResume created.
     */
    private var troikaNumberChangedListener: MaskedTextChangedListener? = null
    private val amountTextWatcher = SimpleTextWatcher { text ->
        presenter.processAmountInput(text)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // Both request keys go to one presenter method, which receives the key and decides how to
        // handle it. Registering in onCreate means results posted while this screen is in the back
        // stack are delivered when it returns.
        setFragmentResultListener(
            "bank_card",
            presenter::processDialogResult
        )
        setFragmentResultListener(
            "bank_card_action",
            presenter::processDialogResult
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTroikaReplenishRoublesBinding.inflate(
        inflater,
        container,
        false
    ).also { _binding = it }.root

    /**
     * The binding is dropped before super so nothing in the destroy path can touch a stale view.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Pairs with onResume: without this removal each resume would stack another watcher and
        // every keystroke would reach the presenter more than once.
        binding.troikaNumberEditText.removeTextChangedListener(troikaNumberChangedListener)
        binding.amountEditText.removeTextChangedListener(amountTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startPhoneNumberListener()
        binding.amountEditText.addTextChangedListener(amountTextWatcher)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        binding.bankCardEditText.setOnClickListener {
            presenter.processBankCardClick()
        }
        binding.actionButton.setOnClickListener {
            presenter.processActionButtonClick()
        }
        binding.metadataStateView.onRetryClick = (presenter::processMetadataRetryClick)
        presenter.log()
    }

    override fun openLinkInBrowser(
        link: String
    ) {
        startBrowserActivity(link)
    }

    override fun openMethods() {
        showParentDialogFragment(MethodsDialogFragment.newInstance())
    }

    override fun openVtb(
        roubles: TroikaReplenishRoubles
    ) {
        vtbLauncher.launch(
            VtbActivity.makeIntent(
                context = requireContext(),
                roubles = roubles
            )
        )
    }

    override fun openVtbResult(
        message: String
    ) {
        showParentDialogFragment(
            ResultDialogFragment.newInstance(
                message = message
            )
        )
        // After the result dialog is shown, this screen is popped one level; if there is no main
        // navigation, nothing is popped.
        getMainNavigation()?.onNavigationAction(
            MainNavigationAction.PopFragment(
                count = 1
            )
        )
    }

    override fun showActionAvailability(
        isAvailable: Boolean
    ) {
        binding.actionButton.isEnabled = isAvailable
    }

    override fun showActionProcessingState(
        state: LoadingState,
        isFieldRelated: Boolean,
        text: String?
    ) {
        // ERROR and NONE both show as not loading here; an error appears only through the toast
        // below.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        // The toast fires only for field-related errors, and not while Moxy is replaying saved
        // state to a recreated view, so an old error is not toasted again after rotation. A null
        // text falls back to the generic connection error string.
        if (state == LoadingState.ERROR
            && isFieldRelated
            && !presenter.isInRestoreState(this)
        ) {
            toast(
                text ?: getString(R.string.toast_connection_error)
            )
        }
    }

    override fun showAmount(
        amount: Int?
    ) {
        // A null amount clears the field.
        binding.amountEditText.setText(amount?.toString())
    }

    override fun showBankCard(
        bankCard: TroikaReplenishBankCard?
    ) {
        // A null card or a type not listed gets the grey generic icon. A null card also shows the
        // "new card" label instead of a masked PAN.
        val iconResId = when (bankCard?.type) {
            TroikaReplenishBankCardType.VISA -> R.drawable.img_replenish_card_visa_padding
            TroikaReplenishBankCardType.MASTER_CARD -> R.drawable.img_replenish_card_mc_padding
            TroikaReplenishBankCardType.MIR -> R.drawable.img_replenish_card_mir_padding
            TroikaReplenishBankCardType.UNION_PAY -> R.drawable.img_replenish_card_cup_padding
            else -> R.drawable.pict_card_grey_secondary_24
        }
        val text = if (bankCard == null) getString(R.string.troika_replenish_bank_card_new) else bankCard.maskedPAN
        binding.bankCardEditText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
        binding.bankCardEditText.setText(text)
    }

    override fun showDialog(
        dialog: DialogFragment
    ) {
        showParentDialogFragment(dialog)
    }

    override fun showFieldErrors(
        troikaNumberError: String?,
        amountError: String?
    ) {
        binding.troikaNumberTextInputLayout.error = troikaNumberError
        binding.amountTextInputLayout.error = amountError
    }

    override fun showMetadata(
        metadata: TroikaReplenishRoublesMetadata
    ) {
        requireActivity().title = metadata.title
        // The field is disabled only when readonly is exactly true; a null troika block or a null
        // flag leaves it editable.
        binding.troikaNumberEditText.isEnabled = metadata.troika?.readonly != true
        binding.amountHelperTextView.text = metadata.amountNote
        Glide.with(this).load(metadata.image).into(binding.bannerImageView)
        // Links in the HTML agreement need LinkMovementMethod to react to taps, and the URL
        // handler sends each tapped link to the presenter. If the converted text is not Spannable,
        // the handler is not attached.
        binding.agreementsTextView.text = fromHtml(requireContext(), metadata.agreement)
        binding.agreementsTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.agreementsTextView.text as? Spannable)?.setUrlHandler { link ->
            presenter.processLinkClick(link)
        }
        binding.actionButton.text = metadata.btnLabel
    }

    override fun showMetadataLoadingState(
        state: LoadingState,
        errorMessage: String?,
    ) {
        // The error text is set whatever the state; the StateView decides whether to show it.
        binding.metadataStateView.errorText = errorMessage
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showTroikaNumber(
        troikaNumber: String?
    ) {
        binding.troikaNumberEditText.setText(troikaNumber)
    }

    // Masks the troika number as groups of 4, 3 and 3 digits
    private fun startPhoneNumberListener() {
        // A new listener is built on every resume. The presenter gets the digits without the
        // mask's spaces: typing 1234567890 displays "1234 567 890" and passes "1234567890".
        troikaNumberChangedListener = MaskedTextChangedListener(
            "[0000] [000] [000]",
            binding.troikaNumberEditText,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    complete: Boolean,
                    extractPlaceholder: String?,
                    formattedValue: String?,
                ) {
                    presenter.processTroikaNumberInput(extractPlaceholder)
                }
            }
        ).also {
            // The listener is attached to the field here rather than by the mask library.
            binding.troikaNumberEditText.addTextChangedListener(it)
        }
    }

    companion object {

        fun newInstance(): RoublesReplenishFragment {
            return RoublesReplenishFragment().apply {
                // Starts with an empty arguments bundle, so the screen needs no launch parameters.
                arguments = Bundle()
            }
        }
    }
}
