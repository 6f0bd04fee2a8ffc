/*
 * Runs a bank flow whose logic lives in BankPresenter. The activity loads the required launch
 * parameters into the presenter and then only carries out the presenter's view commands: it
 * launches child activities, shows bottom-sheet dialogs or closes. Each child activity has its own
 * result launcher, and each dialog reports back under a fragment result key, so every outcome
 * reaches a matching presenter method. Closing belongs to the presenter, since the overridden
 * finish only forwards to it.
 */
package ru.drarerex.bank.ui.bank

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankBinding
import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.bank.ui.bank.no_bound_card.NoBoundCardDialogFragment
import ru.drarerex.bank.ui.card_activation.CardActivationActivity
import ru.drarerex.bank.ui.chat.ChatActivity
import ru.drarerex.bank.ui.dkbo.DkboActivity
import ru.drarerex.bank.ui.landing.LandingActivity
import ru.drarerex.bank.ui.main_screens.accounts.AccountsDialogFragment
import ru.drarerex.bank.ui.otp_login.OtpLoginActivity
import ru.drarerex.bank.ui.result.ResultDialogFragment
import ru.drarerex.bank.ui.troika_bind.TroikaBindActivity
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.model.network.BankAuthInfoModal
import ru.drarerex.core_ui.utils.showDialogFragment
import ru.dorlevan.mbdg.android.credit.card.CreditCardData

internal class BankActivity : MvpAppCompatActivity(), IBankActivity {
    override fun showFragment(fragment: androidx.fragment.app.Fragment) {
        // Adds the fragment only while the container is empty, so a repeated call or one after the
        // fragment manager restores fragments on recreation keeps the existing fragment.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }

    private lateinit var binding: ActivityBankBinding

    /**
     * Moxy keeps this presenter across configuration changes, and Koin supplies the instance on
     * first use.
     */
    private val presenter: BankPresenter by moxyPresenter {
        get<BankPresenter>()
    }

    /**
     * Launchers are created as fields because AndroidX allows registerForActivityResult only
     * before the activity is started. Each launcher passes the raw ActivityResult straight to its
     * presenter handler.
     */
    private val landingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processLandingResult(it)
    }

    private val troikaBindingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processTroikaBindingResult(it)
    }

    private val otpLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processOtpLoginResult(it)
    }

    private val dkboLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processDkboResult(it)
    }

    private val cardActivationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processCardActivationResult(it)
    }

    private val chatLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.processChatResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launch params are required, so a missing extra stops creation with
        // IllegalArgumentException. The typed overload exists from API 33, and older versions use
        // the deprecated untyped call.
        presenter.launchParams = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "launch_params",
                    BankLaunchParams::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("launch_params")
            } ?: throw IllegalArgumentException("LaunchParams argument required")
        )

        // Orientation is not locked on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Each key must match the key the dialog passes to setFragmentResult.
        // NoBoundCardDialogFragment.showResult sets "bank_no_bound_card". Results are delivered
        // while this activity is at least started.
        supportFragmentManager.setFragmentResultListener(
            "bank_no_bound_card",
            this
        ) { _, bundle ->
            presenter.processNoBoundCardDialogResult(bundle)
        }
        supportFragmentManager.setFragmentResultListener(
            "bank_result",
            this
        ) { _, bundle ->
            presenter.processResultDialogResult(bundle)
        }
        supportFragmentManager.setFragmentResultListener(
            "bank_accounts",
            this
        ) { _, bundle ->
            presenter.processAccountsDialogResult(bundle)
        }
    }

    /**
     * Calls super.finish directly because the overridden finish below would only forward to the
     * presenter. The zero transitions keep the close unanimated, like the launch.
     */
    override fun showCancelled() {
        setResult(RESULT_CANCELED)
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Same close path as showCancelled, but the caller receives RESULT_OK.
     */
    override fun showSuccess() {
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun showSessionEnd() {

    }

    override fun openLanding(url: String, title: String) {
        landingLauncher.launch(LandingActivity.makeIntent(this, url, title))
    }

    override fun openTroikaBinding() {
        troikaBindingLauncher.launch(TroikaBindActivity.makeIntent(this))
    }

    override fun openOtpLogin(phone: String) {
        otpLoginLauncher.launch(OtpLoginActivity.makeIntent(this, phone))
    }

    override fun openDkbo() {
        dkboLauncher.launch(DkboActivity.makeIntent(this))
    }

    /**
     * A null card number or payment system is passed on as an empty string.
     */
    override fun openCardActivation(creditCardData: CreditCardData) {
        cardActivationLauncher.launch(
            CardActivationActivity.makeIntent(
                this,
                creditCardData.id,
                creditCardData.number.orEmpty(),
                creditCardData.paymentSystem.orEmpty()
            )
        )
    }

    override fun openChat() {
        chatLauncher.launch(ChatActivity.makeIntent(this))
    }

    override fun openNoBoundCard(modal: BankAuthInfoModal) {
        showDialogFragment(NoBoundCardDialogFragment.newInstance(modal))
    }

    override fun openResult(type: ResultDialogType) {
        showDialogFragment(ResultDialogFragment.newInstance(type))
    }

    override fun openAccounts() {
        showDialogFragment(AccountsDialogFragment.newInstance())
    }

    /**
     * Every finish call, from code or from the framework, goes to the presenter instead of
     * closing. Only showCancelled and showSuccess actually end the activity.
     */
    override fun finish() {
        presenter.processFinish()
    }

    companion object {
        /**
         * Stores the params under "launch_params", the key onCreate requires.
         */
        fun makeIntent(context: Context, params: BankLaunchParams): Intent {
            return Intent(context, BankActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra("launch_params", params)
        }
    }

}
