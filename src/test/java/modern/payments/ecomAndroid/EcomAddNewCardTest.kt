/*
 * Sets up EcomSdk on a plain FragmentActivity as the Troika top-up does, starts a payment, and
 * checks the card-entry screen and its view model. The two UI tests add the fragment, type into
 * its fields and press the pay button. They then read the step layouts, the error text and the
 * payment graph's state store and card data. The third test builds EcomAddNewCardViewModel from
 * the graph's own dependencies and sends form events directly to check the expiry and CVC rules.
 * setup must run before startPayment, and the graph exists only after startPayment.
 */
package modern.payments.ecomAndroid

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.binding.EcomAddNewCardFragment
import app.factories.CardField
import app.factories.CardFormEvent
import app.factories.CardValidationError
import app.factories.EcomAddNewCardViewModel
import app.stage.PaymentEnvironment
import com.miletra.gorod.R
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import payment.state.PaymentState

// Card entry on the graph EcomSdk builds as the Troika top-up starts it: the screen walks number,
// expiry and CVC, pays with a complete card and shows the error of the field that holds it back.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcomAddNewCardTest {

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity

    @Before
    fun startPayment() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so that views inflated during creation resolve the app's
        // theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        EcomSdk.getInstance().setup(
            EcomSdkSetupConfig(context = activity, stage = PaymentEnvironment.PROD, disabledFeatures = listOf(EcomSdkFeature.RESULT_VIEW), callback = {})
        )
        EcomSdk.getInstance().startPayment(
            EcomSdkMerchantOptionsConfig(
                context = activity, bankInvoiceId = UUID.randomUUID().toString(), apiKey = "key", merchantLogin = "troika",
                orderNumber = "1", appPackageName = activity.packageName, preferredSPayMethod = EcomSPayMethod.Default, callback = {},
            )
        )
    }

    @After
    fun end() {
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openScreen() {
        // commitNow creates the fragment's view at once, so findViewById works right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EcomAddNewCardFragment.create()).commitNow()
        idle()
    }

    private fun type(id: Int, text: String) {
        // Setting the text fires the field's text watchers; idle then runs the work they post.
        activity.findViewById<TextView>(id).text = text
        idle()
    }

    private fun pay() {
        activity.findViewById<View>(R.id.ecomEfancEbvPay).performClick()
        idle()
    }

    @Test
    fun aCompleteCardTurnsNextIntoPayAndPaysWithTheEnteredCard() {
        openScreen()
        val payButton = activity.findViewById<TextView>(R.id.ecomEfancEbvPay)
        assertEquals(activity.getString(R.string.ecom_next), payButton.text.toString())

        // Sixteen digits complete the number: the expiry step appears, and the number is shortened
        // to its last four digits.
        type(R.id.ecomCvdCardNumberEditText, "4276123412341234")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ecomCvdCardDateLayout).visibility)
        assertEquals("•• 1234", activity.findViewById<TextView>(R.id.ecomCvdCardNumberShortText).text.toString())
        // Four digits of month and year finish the expiry and reveal the CVC field; once the CVC
        // is entered, the button reads Pay.
        type(R.id.ecomCvdCardDateEditText, "1230")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ecomCvdCardCvvLayout).visibility)
        type(R.id.ecomCvdCardCvcEditText, "123")
        assertEquals(activity.getString(R.string.ecom_pay), payButton.text.toString())

        pay()
        val graph = EcomSdk.getPaymentFlowSubcomponent()!!
        // Paying leaves a PaymentToken event with no binding id in the state store, and the card
        // data holds the values exactly as typed.
        assertEquals(PaymentState.ThreeDsEvent.PaymentToken(bindingId = null), graph.stateStore.state.value.peekContent())
        val card = graph.cardDataManager.cardData()
        assertEquals(listOf("4276123412341234", "1230", "123"), listOf(card.number, card.expiry, card.cvv))
    }

    @Test
    fun aShortNumberShowsItsErrorAndStaysOnTheNumber() {
        openScreen()
        // Four digits are too short: pressing the button on the number step shows ShortNumber and
        // does not advance.
        type(R.id.ecomCvdCardNumberEditText, "4276")
        pay()

        val error = activity.findViewById<TextView>(R.id.ecomEfancCardErrorMessageTextView)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(CardValidationError.ShortNumber.message, error.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ecomCvdCardDateLayout).visibility)
        // Nothing has been paid, because the state store holds no PaymentToken.
        assertFalse(EcomSdk.getPaymentFlowSubcomponent()!!.stateStore.state.value.peekContent() is PaymentState.ThreeDsEvent.PaymentToken)

        // Any further typing in the number field hides the error again.
        type(R.id.ecomCvdCardNumberEditText, "42761")
        assertEquals(View.GONE, error.visibility)
    }

    // The rules Next applies on the expiry and CVC steps: a short or impossible date and a short
    // CVC hold the step with their error; a three-digit CVC completes the form.
    @Test
    fun expiryAndCvcRulesHoldTheStepUntilMet() {
        val graph = EcomSdk.getPaymentFlowSubcomponent()!!
        // Built by hand from the graph's dependencies, so the form's events can be sent without
        // the views.
        val viewModel = with(graph) {
            EcomAddNewCardViewModel(reducer, paymentSession, cardDataManager, sdkConfigRepository, metricReporter, paymentFlowApi)
        }
        val errors = mutableListOf<CardValidationError?>()
        // Collects every error the view model emits, including null, so errors.last() is the
        // latest one.
        viewModel.viewModelScope.launch { viewModel.errors.collect { errors += it } }
        fun send(event: CardFormEvent) { viewModel.handleEvent(event); idle() }
        fun next() = send(CardFormEvent.OnNextButtonClickedEvent)

        send(CardFormEvent.OnCardNumberModifiedEvent("4276123412341234"))
        // Month "1" with an empty year is ShortDate when Next is pressed.
        send(CardFormEvent.OnDateModifiedEvent("1", ""))
        next()
        assertEquals(CardValidationError.ShortDate, errors.last())
        // Month 13 is IncorrectMonth, and the step stays on EXPIRED_DATE.
        send(CardFormEvent.OnDateModifiedEvent("13", "3"))
        next()
        assertEquals(CardValidationError.IncorrectMonth, errors.last())
        assertEquals(CardField.EXPIRED_DATE, viewModel.step.value)

        send(CardFormEvent.OnDateModifiedEvent("12", "30"))
        // With the valid date 12/30, a two-digit CVC gives ShortCvv and keeps the step on CVV.
        send(CardFormEvent.OnCvvModifiedEvent("12"))
        next()
        assertEquals(CardValidationError.ShortCvv, errors.last())
        assertEquals(CardField.CVV, viewModel.step.value)
        // first() reads the form's current validity without waiting for a change.
        assertFalse(runBlocking { viewModel.formValid.first() })

        send(CardFormEvent.OnCvvModifiedEvent("123"))
        idle()
        // A three-digit CVC clears the error to null and makes the form valid.
        assertEquals(null, errors.last())
        assertTrue(runBlocking { viewModel.formValid.first() })
    }
}
