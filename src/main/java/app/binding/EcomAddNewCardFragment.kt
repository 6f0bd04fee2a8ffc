/*
 * Renders a card-entry payment screen and forwards the user's input and button taps to
 * EcomAddNewCardViewModel as form events and analytics events. Each view-model flow (order,
 * validity, input step, errors, icon, card-number completeness, keyboard state) is collected in
 * its own coroutine and written into the matching views. onLayoutReady attaches the text watchers
 * and click listeners and then applies fonts, colours and button styles from config. Keyboard
 * state drives an animated bottom margin so the form stays above the keyboard.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ecom.ext.animateBottomMargin
import app.ecom.ext.applyFont
import app.ecom.ext.dimenToPx
import app.event.ButtonEvent
import app.factories.CardFormEvent
import app.factories.EcomAddNewCardViewModel
import app.payment.api.UiStyleProvider
import app.payment.api.colorPreferences
import ecom.ui.KeyboardAwareFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R
import ui.binding.AddNewCardBinding

/**
 * The base class supplies viewModel, binding and config and calls the lifecycle hooks overridden
 * here.
 */
internal class EcomAddNewCardFragment :
    KeyboardAwareFragment<CardFormEvent, EcomAddNewCardViewModel, AddNewCardBinding>() {

    /**
     * The base class uses this class to obtain the view model instance.
     */
    override fun getViewModelClass(): Class<EcomAddNewCardViewModel> = EcomAddNewCardViewModel::class.java

    companion object {
        fun create(): EcomAddNewCardFragment = EcomAddNewCardFragment()
    }

    override fun inject() {
        // With the safe call, injection is skipped when the SDK has no payment-flow subcomponent.
        EcomSdk.paymentFlowSubcomponent?.injectAddNewCardFragment(this)
    }

    override fun createBinding(): AddNewCardBinding {
        return AddNewCardBinding.inflate(layoutInflater)
    }

    /**
     * Each button first reports an analytics event, then sends the form event that acts on the
     * tap.
     */
    override fun onViewReady() {
        binding.apply {
            payButton.setOnClickListener {
                viewModel.handleAnalyticalEvent(ButtonEvent.OnPayClick)
                viewModel.handleEvent(CardFormEvent.OnNextButtonClickedEvent)
            }
            cancelButton.setOnClickListener {
                viewModel.handleAnalyticalEvent(ButtonEvent.OnCancelClick)
                viewModel.handleEvent(CardFormEvent.OnCancelButtonClickedEvent)
            }
        }
    }

    override fun onViewBound() {
        binding.apply {
            super.onViewBound()
            // Every collector runs under repeatOnLifecycle(STARTED), so it is cancelled when the
            // fragment drops below STARTED and relaunched when it starts again.
            val orderState = viewModel.orderState
            val lifecycleState = Lifecycle.State.STARTED
            lifecycleScope.launch {
                repeatOnLifecycle(lifecycleState) {
                    orderState.collect {
                        // Missing merchant info shows an empty name, and the logo loader is given
                        // an empty URL (it shows its placeholder).
                        clientNameText.text = it.merchantInfo?.merchantName.orEmpty()
                        amountText.text = it.orderAmount.formatWithCurrency(requireContext())
                        merchantLogo.loadMerchantLogo(it.merchantInfo?.merchantLogoUrl.orEmpty())
                    }
                }
            }
            val formValid = viewModel.formValid
            lifecycleScope.launch {
                repeatOnLifecycle(lifecycleState) {
                    formValid.collect {
                        // A valid form labels the button with the pay string, otherwise with the
                        // next string, while the same OnNextButtonClickedEvent is sent either way.
                        payButton.setText(if (it) R.string.ecom_pay else R.string.ecom_next)
                    }
                }
            }
            val step = viewModel.step
            lifecycleScope.launch {
                repeatOnLifecycle(lifecycleState) {
                    step.collect {
                        // The current step value from the view model sets which input mode the
                        // card selection view shows.
                        cardSelection.setInputMode(it)
                    }
                }
            }
            val errors = viewModel.errors
            lifecycleScope.launch {
                repeatOnLifecycle(lifecycleState) {
                    errors.collect {
                        // A null error clears both the field error and the message line; a
                        // non-null one feeds both.
                        if (it == null) {
                            cardSelection.hideError()
                            errorMessage.visibility = View.GONE
                        } else {
                            cardSelection.showError(it)
                            errorMessage.text = it.message
                            errorMessage.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // distinctUntilChanged skips repeated equal values, and null values leave the current
            // icon in place.
            val cardIcon = viewModel.cardHolderName
                .distinctUntilChanged()
            lifecycleScope.launch {
                repeatOnLifecycle(lifecycleState) {
                    cardIcon.collect { icon ->
                        icon?.let { cardSelection.setCardIcon(it) }
                    }
                }
            }

            // The icon is shown only while the card number is complete and is hidden again as soon
            // as it is not.
            val cardNumberComplete = viewModel.cardNumberComplete
                .distinctUntilChanged()
            lifecycleScope.launch {
                repeatOnLifecycle(lifecycleState) {
                    cardNumberComplete.collect { complete ->
                        if (complete) {
                            cardSelection.showIcon()
                        } else {
                            cardSelection.hideIcon()
                        }
                    }
                }
            }
            val keyboardState = viewModel.state
            lifecycleScope.launch {
                repeatOnLifecycle(lifecycleState) {
                    keyboardState.collect {
                        // The margin is read when each state arrives, before posting, so the hide
                        // animation starts from the margin in place at that moment.
                        val currentMargin =
                            (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

                        // Move the content above the keyboard, or back to its margin when it hides
                        if (it.keyboardVisible) {
                            requireView().post {
                                // For example, with a keyboard height of 800 px and 46dp worth 92
                                // px, the margin animates from 16dp to 708 px over 100 ms.
                                animateBottomMargin(
                                    contentLayout,
                                    requireContext().dimenToPx(R.dimen.ecom_16dp),
                                    it.height - requireContext().dimenToPx(R.dimen.ecom_46dp),
                                    100L
                                )
                            }
                        } else {
                            // Posting to the view's queue runs the animation after pending layout
                            // work has been handled.
                            requireView().post {
                                // Returning to 16dp takes 300 ms, slower than the 100 ms raise.
                                animateBottomMargin(
                                    contentLayout,
                                    currentMargin,
                                    requireContext().dimenToPx(R.dimen.ecom_16dp),
                                    300L
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Watchers are attached here, and onViewReady is then called so the button listeners are
        // set at the same point.
        setupTextWatchers()
        onViewReady()
        // Colour preferences are optional, so each colour may be null and is passed to applyFont
        // as such.
        binding.amountText.applyFont(
            fontParams = config.resolveFontParams(UiStyleProvider.TextStyle.TITLE_1),
            color = config.colorPreferences?.textPrimary
        )
        binding.clientNameText.applyFont(
            fontParams = config.resolveFontParams(UiStyleProvider.TextStyle.FOOTNOTE),
            color = config.colorPreferences?.textSecondary
        )
        binding.errorMessage.applyFont(
            fontParams = config.resolveFontParams(UiStyleProvider.TextStyle.FOOTNOTE),
            color = config.colorPreferences?.accentError
        )
        binding.payButton
            .applyStyle(config, UiStyleProvider.ButtonStyle.PRIMARY)

        binding.cancelButton
            .applyStyle(config, UiStyleProvider.ButtonStyle.TRANSPARENT)

        binding.cardSelection.applyUIPreferences(config)
    }

    override fun onStart() {
        super.onStart()
        // Sent in onStart, so the show event is reported again each time the fragment returns to
        // the started state.
        viewModel.handleAnalyticalEvent(ButtonEvent.OnPaymentViewShow)
    }

    private fun setupTextWatchers() {
        // Card number, expiry and CVV changes each send their form event and then an analytics
        // event, so analytics fire on every change and not just once.
        binding.cardSelection.setupViewTextWatchers(
            onCardNumberChanged = { cardNumber ->
                viewModel.handleEvent(CardFormEvent.OnCardNumberModifiedEvent(cardNumber))
                viewModel.handleAnalyticalEvent(ButtonEvent.OnCardNumberClick)
            },
            onShortCardNumberClicked = {
                viewModel.handleEvent(CardFormEvent.OnShortCardNumberClickedEvent)
            },
            onExpDateChanged = { number, year ->
                viewModel.handleEvent(CardFormEvent.OnDateModifiedEvent(number, year))
                viewModel.handleAnalyticalEvent(ButtonEvent.OnExpiredDateFieldClick)
            },
            onCvvChanged = { cvv ->
                viewModel.handleEvent(CardFormEvent.OnCvvModifiedEvent(cvv))
                viewModel.handleAnalyticalEvent(ButtonEvent.OnCvcClick)
            }
        )
    }
}
