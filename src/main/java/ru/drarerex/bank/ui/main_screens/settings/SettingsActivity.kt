/*
 * Hosts the settings screen for one bank product. makeIntent packs the product type, the id and an
 * optional list of setting names into extras, and onCreate unpacks them into the presenter and
 * wires each row's click to a presenter handler. The presenter then drives the screen through the
 * ISettingsActivity methods. Results come back two ways: the change-PIN screen through an
 * activity-result launcher, and dialogs through the "bank_result" fragment result key. Both are
 * passed straight to the presenter.
 */
package ru.drarerex.bank.ui.main_screens.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankSettingsBinding
import ru.drarerex.bank.model.AvailableSettings
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.bank.ui.chat.ChatActivity
import ru.drarerex.bank.ui.main_screens.settings.change_pin.ChangePinActivity
import ru.drarerex.bank.ui.main_screens.settings.requisites.RequisitesActivity
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.drarerex.core_ui.utils.visible

class SettingsActivity : MvpAppCompatActivity(), ISettingsActivity {

    private lateinit var binding: FragmentBankSettingsBinding

    private val presenter: SettingsPresenter by moxyPresenter { get<SettingsPresenter>() }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The result is not read here; it goes to the presenter.
     */
    private val changePinCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.processChangePinResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBankSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dialogs shown through showDialog report on this key. The listener is bound to this
        // activity's lifecycle, so results arrive only while it is at least started.
        supportFragmentManager.setFragmentResultListener("bank_result", this) { _, result ->
            presenter.processResultDialogResult(result)
        }
        binding.apply {
            this@SettingsActivity.setSupportActionBarToActivity(toolbar, R.string.bank_settings_title)
            // API 33 and up uses the typed overload. Older versions use the untyped call with a
            // safe cast, so a missing extra or one of another type leaves the type null.
            presenter.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_TYPE, BankAccountsType::class.java)
            } else {
                intent.getSerializableExtra(KEY_TYPE) as? BankAccountsType
            }
            presenter.id = intent.getStringExtra(KEY_ID)
            // Names that AvailableSettings.map turns into null are dropped, and a missing extra
            // becomes an empty list. For example, two names of which one maps to null give a
            // one-element list.
            presenter.availableSettings = intent.getStringArrayListExtra(KEY_AVAILABLE_SETTINGS)?.mapNotNull { item ->
                AvailableSettings.map(item)
            }.orEmpty()
            cardNotificationTextView.setOnClickListener {
                presenter.onCardNotificationClick()
            }
            setLimitsTextView.setOnClickListener {
                presenter.onSetLimitsClick()
            }
            blockCardTextView.setOnClickListener {
                presenter.onBlockCardClick()
            }
            changePinCodeTextView.setOnClickListener {
                presenter.onChangePinCodeClick()
            }
            reissueCardTextView.setOnClickListener {
                presenter.onReissueCardClick()
            }
            statementsAndReferencesTextView.setOnClickListener {
                presenter.onStatementsClick()
            }
            requisitesTextView.setOnClickListener {
                presenter.onRequisitesClick()
            }
        }
        // Runs after type is set above, so the logged screen event matches the product type.
        presenter.log()
    }

    /**
     * For credit cards, the card block and statements are shown, and the requisites and change-PIN
     * rows appear only when listed (a null list hides both). Both account types hide the card
     * block and statements and leave the other rows untouched. Any other type changes nothing.
     */
    override fun initView(type: BankAccountsType, availableSettings: List<AvailableSettings>?) {
        when (type) {
            BankAccountsType.CREDIT_CARD -> {
                binding.apply {
                    cardSettingsLayout.visible()
                    statementsAndReferencesTextView.visible()
                    if (availableSettings?.contains(AvailableSettings.REQUISITES) == true) {
                        requisitesTextView.visible()
                    } else {
                        requisitesTextView.gone()
                    }
                    if (availableSettings?.contains(AvailableSettings.CHANGE_PIN_CODE) == true) {
                        changePinCodeTextView.visible()
                    } else {
                        changePinCodeTextView.gone()
                    }
                }
            }

            BankAccountsType.CREDIT_ACCOUNT,
            BankAccountsType.CURRENT_ACCOUNT -> {
                binding.apply {
                    cardSettingsLayout.gone()
                    statementsAndReferencesTextView.gone()
                }
            }

            else -> {}
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        showDialogFragment(dialog)
    }

    override fun openChangePinCode() {
        changePinCodeLauncher.launch(ChangePinActivity.makeIntent(this))
    }

    override fun openRequisites(id: String?, type: BankAccountsType?) {
        startActivity(RequisitesActivity.makeIntent(this, id, type))
    }

    override fun openChat() {
        startActivity(ChatActivity.makeIntent(this))
    }

    override fun showSessionEnd() {
        finish()
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ID = "id"
        private const val KEY_AVAILABLE_SETTINGS = "available_settings"

        fun makeIntent(
            context: Context,
            type: BankAccountsType,
            id: String?,
            availableSettings: List<String>? = null,
        ): Intent {
            // The list is copied into an ArrayList so onCreate can read it back with
            // getStringArrayListExtra. When the list is null, no extra is written and onCreate
            // falls back to an empty list.
            return Intent(context, SettingsActivity::class.java).putExtra(KEY_TYPE, type)
                .putExtra(KEY_ID, id).apply {
                    availableSettings?.let {
                        putExtra(KEY_AVAILABLE_SETTINGS, ArrayList(it))
                    }
                }
        }
    }
}
