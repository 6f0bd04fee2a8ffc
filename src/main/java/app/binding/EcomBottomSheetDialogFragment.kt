/*
 * Hosts the payment flow's screens inside one bottom sheet dialog and swaps child fragments in a
 * single container as the view model's filtered state changes. When the dialog is ready, a
 * placeholder fills the container. After that, each recognised state maps to a child fragment
 * tagged with a name from Tag, and a swap is skipped when the first child already carries that
 * tag. The SPay state launches an external flow and hides the dialog until a result is fed back as
 * an effect. A Waiting status or a null state runs the same cancel path as the user dismissing the
 * dialog.
 */
package app.binding

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity.ActivityLauncher
import app.factories.PaymentEffect
import app.payment.api.colorPreferences
import app.factories.EcomBottomSheetViewModel
import ecom.ui.BaseBottomSheetFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.rendaren.PaymentModeFragment
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.presentation.view.CurvedContainerLayout
import modern.payments.ecomandroid.R
import sbp.EcomSbpFragment
import payment.state.PaymentState
import payment.state.SPayScreen
import ui.binding.EcomBottomSheetBinding

/**
 * Main dialog fragment that hosts all payment flow screens.
 */
internal class EcomBottomSheetDialogFragment : BaseBottomSheetFragment<
        PaymentEffect,
        EcomBottomSheetViewModel,
        EcomBottomSheetBinding>() {

    /**
     * The tag strings identify child fragments in replaceChildFragment's duplicate check. Each
     * screen needs a distinct tag, or a different screen with the same tag would be skipped.
     */
    private companion object Tag {
        const val method = "Ecom3DsMethodFragment"
        const val challenge = "EcomChallengeFragment"
        const val addNewCard = "AddNewCardFragment"
        const val errorFragment = "ErrorFragment"
        const val ecomFragmentContainerView = "EmptyFragment"
        const val ecomLoadingFragment = "LoadingFragment"
        const val rendaRenFragment = "RendaRenFragment"
        const val ecomSuccessFragment = "EcomOperationStatusSuccessFragment"
        const val ecomFailureFragment = "EcomServerUnavailableFragment"
        const val ecomSbpFragment = "EcomSbpFragment"
        const val ecomNoInternetFragment = "EcomNoInternetFragment"
    }

    private val paymentFlow = EcomSdk.paymentFlowSubcomponent?.getRouter()

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    override fun getViewModelClass() = EcomBottomSheetViewModel::class.java

    /**
     * Injection depends on the payment flow subcomponent; if it is null, activityLauncher stays
     * uninitialised.
     */
    override fun initialize() {
        EcomSdk.paymentFlowSubcomponent?.injectBottomSheetFragment(this)
    }

    override fun createBinding(): EcomBottomSheetBinding {
        return EcomBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * The placeholder is the only transaction here that is added to the back stack; later screens
     * replace it without adding entries.
     */
    override fun onDialogReady() {
        childFragmentManager
            .beginTransaction()
            .add(R.id.elbs_fcv_container, PlaceholderFragment.newInstance())
            .addToBackStack(Tag.ecomFragmentContainerView)
            .commit()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun observeViewModel() {
        val stateFlow = viewModel.filteredState
        lifecycleScope.launch {
            // Collection pauses below STARTED and resumes when the dialog returns, so any screen
            // change emitted in between is handled after resuming.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect {
                    it.handleEvent { state ->
                        when (state) {
                            is SPayScreen -> {
                                // The callback forwards only non-null results, wrapped as
                                // HandleSPaySdkResult, so the view model can pick the next state.
                                activityLauncher.launch(requireActivity()) { result ->
                                    result?.let { viewModel.setEvent(PaymentEffect.HandleSPaySdkResult(result = it)) }
                                }
                                // The dialog is hidden rather than dismissed, which keeps this
                                // fragment and its view model alive to receive the SPay result.
                                requireDialog().hide()
                            }

                            is PaymentState.ThreeDSMethodWebView -> showThreeDsMethod()
                            is PaymentState.ThreeDSWebViewChallenge -> showChallenge()
                            is PaymentState.ErrorState -> showState(state)
                            is PaymentState.ThreeDsEvent -> showLoading()
                            is PaymentState.AddNewCard -> showAddNewCard()
                            is PaymentState.PaymentMethodScreen -> showPaymentMode()
                            is PaymentState.OrderStatus.Success -> showOperationSuccess()
                            is PaymentState.OrderStatus.Waiting -> onCancel(requireDialog())
                            is PaymentState.SbpPay -> showSbp()
                            // A null state is treated as closing the flow, the same as a Waiting
                            // status. States not listed fall to else and leave the current screen
                            // in place.
                            null -> onCancel(requireDialog())
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The curved container is tinted only when colour preferences are configured.
        config.colorPreferences?.let {
            requireView().findViewById<CurvedContainerLayout>(R.id.elbs_cc_container)
                .setCurvedViewBackground(it.mainBG)
        }
    }

    /**
     * Analytics go out first, then SendCallback is queued, and only then does the base class
     * cancel the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.sendAnalytic()
        viewModel.setEvent(
            PaymentEffect.SendCallback,
        )
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent dialog style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.EcomTransparentBackgroundDialog)
    }

    private fun showThreeDsMethod() {
        replaceChildFragment(Ecom3DsMethodFragment.create(), Tag.method)
    }

    private fun showChallenge() {
        replaceChildFragment(EcomChallengeFragment.create(), Tag.challenge)
    }

    private fun showAddNewCard() {
        replaceChildFragment(EcomAddNewCardFragment.create(), Tag.addNewCard)
    }

    /**
     * NoInternet, ServerUnavailable and the two general failures each get their own screen and
     * tag.
     */
    private fun showState(state: PaymentState.ErrorState) {
        when (state) {
            is PaymentState.ErrorState.NoInternet -> {
                replaceChildFragment(EcomActionsFragment.createFragment(), Tag.ecomNoInternetFragment)
            }

            is PaymentState.ErrorState.ServerUnavailable -> {
                replaceChildFragment(OperationStatusFailureFragment.newInstance(), Tag.ecomFailureFragment)
            }

            is PaymentState.ErrorState.FailureState, is PaymentState.ErrorState.PayWithSPayFail -> {
                replaceChildFragment(EcomDefaultErrorFragment.newInstance(), Tag.errorFragment)
            }
        }
    }

    private fun showLoading() {
        replaceChildFragment(EcomLoadingFragment.createFragment(), Tag.ecomLoadingFragment)
    }

    private fun showPaymentMode() {
        replaceChildFragment(PaymentModeFragment.create(), Tag.rendaRenFragment)
    }

    private fun showSbp() {
        replaceChildFragment(EcomSbpFragment.create(), Tag.ecomSbpFragment)
    }

    private fun showOperationSuccess() {
        replaceChildFragment(OperationStatusSuccessFragment.newInstance(), Tag.ecomSuccessFragment)
    }

    /**
     * Indexing fragments[0] assumes there is at least one child fragment, such as the placeholder
     * added in onDialogReady. If the first child's tag matches, a repeated state does not restart
     * the screen that is already shown.
     */
    private fun replaceChildFragment(newFragment: Fragment, tag: String) {
        if (childFragmentManager.fragments[0].tag == tag) return
        // commit is asynchronous, so the new fragment appears after this call returns and is not
        // added to the back stack.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.grow_fade_in,
                R.anim.grow_fade_in_from_bottom,
            )
            .replace(R.id.elbs_fcv_container, newFragment, tag)
            .commit()
    }
}
