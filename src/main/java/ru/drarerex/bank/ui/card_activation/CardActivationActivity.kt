/*
 * Hosts the card activation flow. It reads the card id, number and payment system from the launch
 * intent into the presenter. It then carries out the presenter's commands by swapping fragments in
 * one container, returning a result type to the caller, or closing. Fragments report navigation
 * through onNavigationAction, and the presenter turns each action back into one of these view
 * calls.
 */
package ru.drarerex.bank.ui.card_activation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankCardActivationBinding
import ru.drarerex.bank.model.CardActivationNavigationAction
import ru.drarerex.core.model.entity.ResultType

class CardActivationActivity : MvpAppCompatActivity(),
    ICardActivationActivity,
    ICardActivationNavigation {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityBankCardActivationBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        // A missing extra throws, so the activity cannot run without all three values; the
        // presenter reads them when it builds the first step.
        presenter.cardId = intent.getStringExtra(EXTRA_CARD_ID)
            ?: throw IllegalArgumentException("CardId argument required")
        presenter.cardNumber = intent.getStringExtra(EXTRA_CARD_NUMBER)
            ?: throw IllegalArgumentException("CardNumber argument required")
        presenter.paymentSystem = intent.getStringExtra(EXTRA_PAYMENT_SYSTEM)
            ?: throw IllegalArgumentException("PaymentSystem argument required")
    }

    override fun onNavigationAction(action: CardActivationNavigationAction) {
        presenter.processNavigationAction(action)
    }

    override fun performBack() {
        finish()
    }

    /**
     * The launching screen gets RESULT_OK with the outcome stored under EXTRA_RESULT_TYPE, and
     * only then does this screen close.
     */
    override fun processCardActivation(type: ResultType) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT_TYPE, type))
        finish()
    }

    /**
     * Replaces the current step and records it on the back stack, so system back returns to the
     * previous step instead of leaving the activity.
     */
    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showInitFragment(fragment: Fragment) {
        // Adds the first step only when the container is empty; after recreation the fragment
        // manager has already restored a fragment, and adding again would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }

    /**
     * Session end closes the screen without setting any result.
     */
    override fun showSessionEnd() {
        finish()
    }

    companion object {

        private const val EXTRA_CARD_ID = "card_id"
        private const val EXTRA_CARD_NUMBER = "card_number"
        private const val EXTRA_PAYMENT_SYSTEM = "payment_system"
        private const val EXTRA_RESULT_TYPE = "result_type"

        /**
         * Builds the launch intent onCreate expects, carrying all three extras it requires.
         */
        fun makeIntent(
            context: Context,
            cardId: String,
            cardNumber: String,
            paymentSystem: String,
        ) = Intent(context, CardActivationActivity::class.java)
            .putExtra(EXTRA_CARD_ID, cardId)
            .putExtra(EXTRA_CARD_NUMBER, cardNumber)
            .putExtra(EXTRA_PAYMENT_SYSTEM, paymentSystem)

    }

    private var binding: ActivityBankCardActivationBinding? = null

    private val presenter by moxyPresenter { get<CardActivationPresenter>() }

}
