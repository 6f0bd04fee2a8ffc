/*
 * Collects the recipient of a bank transfer: either a phone number or a contact name typed into
 * one masked field, plus the recipient's bank. The activity is a passive Moxy view. Every click,
 * text change, permission answer and bank chooser result goes to TransferPhoneEnterPresenter, and
 * the presenter calls back the show/open methods to update the screen. A phone number and bank
 * passed in the launch intent become the presenter's prefill before any callback runs. When the
 * flow succeeds, the chosen Payee is returned to the caller as an OK result and the screen closes.
 */
package ru.drarerex.bank.ui.transfer.phone_enter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankTransferPhoneEnterBinding
import ru.drarerex.bank.model.Bank
import ru.drarerex.bank.model.ContactItem
import ru.drarerex.bank.model.Payee
import ru.drarerex.bank.ui.transfer.bank_chooser.TransferBankChooserActivity
import ru.drarerex.bank.ui.transfer.phone_enter.adapter.ContactsAdapter
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.formatPhone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.showPermissionDenialSnackbar
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

class TransferPhoneEnterActivity : MvpAppCompatActivity(), ITransferPhoneEnterActivity {

    companion object {

        /**
         * Builds the launch intent. The extra keys "phone_number" and "bank" must match the ones
         * read in onCreate, and either value may be null.
         */
        fun makeIntent(context: Context, phoneNumber: String?, bank: Bank?): Intent {
            return Intent(context, TransferPhoneEnterActivity::class.java)
                .putExtra("phone_number", phoneNumber)
                .putExtra("bank", bank)
        }
    }

    /**
     * The presenter comes from Koin, but Moxy owns its lifetime, so the same instance survives
     * configuration changes.
     */
    private val presenter by moxyPresenter { get<TransferPhoneEnterPresenter>() }

    private val helpRouter by inject<IHelpRouter>()

    private lateinit var binding: ActivityBankTransferPhoneEnterBinding
    private var numberChangedListener: com.redmadrobot.inputmask.MaskedTextChangedListener? = null
    private lateinit var adapter: ContactsAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Both launchers are registered as field initialisers, because registration must happen before
     * the activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            showPermissionDenialSnackbar(binding.root, R.string.permission_text_contacts) { !isGranted }
            // The snackbar lambda receives the denial condition, so the snackbar only appears when
            // access was refused; the presenter is told the result either way.
            presenter.processPermissionResult(isGranted)
        }

    private val bankChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.processBankChooserResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankTransferPhoneEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The prefill is handed over before any other setup, so the presenter has it before it
        // starts issuing view commands.
        presenter.phoneNumberPrefill = (intent.getStringExtra("phone_number"))
        presenter.bankPrefill = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("bank", Bank::class.java)
            } else {
                intent.getParcelableExtra("bank")
            }
        )

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_recipient)

        val permissionTextParts = listOf(
            getString(R.string.bank_need_read_contacts_permission_1),
            getString(R.string.bank_need_read_contacts_permission_2),
        )

        val permissionText = permissionTextParts.joinToString(" ")

        val permissionTextStylized = SpannableString(permissionText)

        // This colour is applied to the second half of the permission prompt. The first half keeps
        // the view's own colour.
        val span = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                R.color.grey_1d1d1b,
            )
        )

        // Colour only the second part of the text, after the joining space
        permissionTextStylized.setSpan(
            span,
            permissionTextParts[0].length + 1,
            permissionTextStylized.length,
            0,
        )

        binding.permissionTextView.text = permissionTextStylized

        binding.permissionTextView.setOnClickListener {
            presenter.processPermissionClick()
        }

        // A tap on a contact row is passed straight to the presenter by method reference.
        adapter = ContactsAdapter(presenter::processContactClick)
        layoutManager = LinearLayoutManager(this)

        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager

            bankEditText.setOnClickListener { presenter.processBankInputClick() }

            actionButton.setOnClickListener { presenter.processActionClick() }
        }

        // Listens on the "custom_permission" key for the result of the dialog opened by
        // openCustomPermission. Binding the listener to this activity's lifecycle means it is
        // cleared when the activity is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "custom_permission",
            this
        ) { _, result ->
            presenter.processCustomPermissionResult(result)
        }

        presenter.log()
    }

    /**
     * Removes the mask listener and focus listener that onResume attached. This keeps exactly one
     * mask listener on the field at any time, even over repeated pause/resume cycles.
     */
    override fun onPause() {
        binding.numberEditText.apply {
            removeTextChangedListener(numberChangedListener)
            setOnFocusChangeListener(null)
        }
        numberChangedListener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The primary mask formats input as a phone number. The alternative format "[S][m…]"
        // accepts text starting with one letter ('S', required) followed by any letters, digits or
        // spaces ('m', optional), so contact names can be typed. With the PREFIX strategy, the
        // library picks whichever format fits the typed start better.
        numberChangedListener = com.redmadrobot.inputmask.MaskedTextChangedListener(
            "+7 ([000]) [000] [00] [00]",
            listOf("[S][m…]"),
            listOf(
                com.redmadrobot.inputmask.model.Notation(
                    'S',
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя",
                    false,
                ),
                com.redmadrobot.inputmask.model.Notation(
                    'm',
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя1234567890 ",
                    true,
                ),
            ),
            com.redmadrobot.inputmask.helper.AffinityCalculationStrategy.PREFIX,
            false,
            true,
            binding.numberEditText,
            null,
            object : com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener {

                override fun onTextChanged(
                    isChanged: Boolean,
                    value: String,
                    formatted: String,
                ) {
                    // Only the unformatted value is passed to the presenter; the formatted text
                    // shown in the field is ignored here.
                    presenter.processNumberInput(value)
                }
            },
        ).also {
            binding.numberEditText.apply {
                addTextChangedListener(it)
                // The same listener object also handles focus changes, which the mask library uses
                // to react when the field gains or loses focus.
                onFocusChangeListener = it
            }
        }
    }

    override fun openBankChooser(bankId: String?) {
        TransferBankChooserActivity.makeIntent(this, bankId).also(bankChooserLauncher::launch)
    }

    override fun openCustomPermission(type: CustomPermissionType) {
        helpRouter.getCustomPermissionDialogFragment(type).apply { this@TransferPhoneEnterActivity.showDialogFragment(this) }
    }

    override fun requestPermission() {
        Manifest.permission.READ_CONTACTS.also(permissionLauncher::launch)
    }

    override fun showAccountInfoLoadingState(loadingState: LoadingState) {
        // Only LOADING shows the progress state; ERROR and every other state show the button as
        // not loading.
        binding.actionStateView.state = when (loadingState) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }

        // During a restore, state that is set again should not raise the connection-error toast a
        // second time.
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showActionAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    override fun showBankInput(bank: Bank?) {
        binding.bankEditText.setText(bank?.nameRus)
    }

    override fun showContactSelected(phoneNumber: String?) {
        binding.numberEditText.setText(phoneNumber)
    }

    override fun showContacts(
        contacts: List<ContactItem>,
        selectedContact: ContactItem?,
        isVisible: Boolean,
    ) {
        // The field hint shows the selected contact's display name when there is one, and
        // otherwise the generic phone-or-name prompt.
        binding.numberInputLayout.hint = selectedContact?.contact?.displayName
            ?: getString(R.string.bank_phone_number_or_name)

        adapter.setItems(contacts)

        // Over-scroll glow is turned off for an empty list.
        binding.recyclerView.overScrollMode = if (contacts.isEmpty()) {
            View.OVER_SCROLL_NEVER
        } else {
            View.OVER_SCROLL_ALWAYS
        }

        // The scroll resets to the top only for fresh updates, so a restore keeps the user's
        // scroll position.
        if (!presenter.isInRestoreState(this)) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        // The empty view appears only when there are no contacts and the presenter asks for the
        // list to be visible.
        binding.emptyView.setActive(contacts.isEmpty() and isVisible)
    }

    override fun showNumberCorrect(isCorrect: Boolean) {
        binding.numberInputLayout.error = when (isCorrect) {
            true -> null
            false -> getString(R.string.bank_phone_number_not_found)
        }
    }

    override fun showNumberInputCorrectness(isCorrect: Boolean, isEmpty: Boolean) {
        binding.apply {
            // The three possible states are: correct input shows the bank field and hides the
            // prompt; empty incorrect input hides both; non-empty incorrect input shows only the
            // permission prompt.
            bankInputLayout.visibility = if (isCorrect) View.VISIBLE else View.GONE
            permissionTextView.visibility = if (!isCorrect && !isEmpty) View.VISIBLE else View.GONE
        }
    }

    override fun showPermissionStatus(isGranted: Boolean) {
        binding.numberEditText.apply {
            // With contacts access, the field accepts free text with word capitalisation so names
            // can be searched. Without it, the field accepts only digits and the characters "+() "
            // needed for phone entry.
            if (isGranted) {
                inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER
                keyListener = DigitsKeyListener.getInstance("1234567890+() ")
            }
        }
    }

    override fun showPrefill(phoneNumber: String?, bank: Bank) {
        binding.apply {
            // The prefilled number is formatted with spaces before being set, and that setText
            // also passes through the active mask listener.
            numberEditText.setText(phoneNumber?.formatPhone(" "))
            bankEditText.setText(bank.nameRus)
        }
    }

    override fun showSessionEnd() {
        finish()
    }

    /**
     * The payee travels back under the "payee" key with RESULT_OK, so the caller must read that
     * same key.
     */
    override fun showSuccess(payee: Payee) {
        Intent().apply {
            putExtra("payee", payee)
        }.let {
            setResult(RESULT_OK, it)
        }

        finish()
    }
}
