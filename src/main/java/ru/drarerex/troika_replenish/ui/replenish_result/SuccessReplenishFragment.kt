/*
 * Shows a result screen in Compose, driven by a view model that Koin resolves and that is observed
 * with Orbit. Each factory fills the arguments bundle: one with a finished replenish result, the
 * other with a payment uid, provider and params. ComposeContent reads those arguments back and
 * passes them to the view model. Clicks are sent to the model as view actions. The model's side
 * effects come back as navigation, dialogs or back presses, and fragment results posted under
 * "information" are forwarded to the model.
 */
package ru.drarerex.troika_replenish.ui.replenish_result

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import java.io.Serializable
import java.util.HashMap
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.network.TroikaReplenishResult
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.ui.main.mainNavigation

class SuccessReplenishFragment : ComposeFragment(), IMainSubscreen {

    companion object {

        /**
         * Only "replenish_result" is set here, so the payment_uid, provider and params reads in
         * ComposeContent return null for screens built this way.
         */
        fun newInstance(
            anonymousReplenishmentResult: TroikaReplenishResult? = null
        ) = SuccessReplenishFragment().apply {
            arguments = Bundle().apply {
                putParcelable("replenish_result", anonymousReplenishmentResult)
            }
        }

        fun newInstance(
            paymentUid: String?,
            provider: String?,
            params: Map<String, String>?,
        ) = SuccessReplenishFragment().apply {
            arguments = Bundle().apply {
                putString("payment_uid", paymentUid)
                putString("provider", provider)
                // The map is copied into a HashMap because the Bundle needs a Serializable value,
                // and a null map becomes empty, so this path never stores null params.
                putSerializable("params", HashMap(params.orEmpty()))
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // The four values are passed positionally, in this order: payment uid, provider, params,
        // replenish result. Any of them may be null.
        val model = koinViewModel<SuccessReplenishViewModel> {
            parametersOf(
                arguments?.getString("payment_uid"),
                arguments?.getString("provider"),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
                    "params",
                    Serializable::class.java,
                ) else @Suppress("DEPRECATION") arguments?.getSerializable("params"),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                    "replenish_result",
                    Parcelable::class.java,
                ) else @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>(
                    "replenish_result",
                ),
            )
        }
        // Any result posted under "information" is handed to processResult with its key and
        // bundle.
        setFragmentResultListener("information", model::processResult)
        ComposeStateContent(
            model = model,
        )
    }

    @Composable
    private fun ComposeStateContent(
        model: SuccessReplenishViewModel,
    ) {
        val state by model.collectAsState()
        // Every side effect the model emits is mapped to exactly one fragment-level action.
        model.collectSideEffect {
            when (it) {
                is SuccessReplenishSideEffect.OnNavigationAction -> {
                    mainNavigation?.onNavigationAction(it.action)
                }

                is SuccessReplenishSideEffect.OpenParentDialogFragment -> {
                    showParentDialogFragment(it.dialogFragment)
                }

                is SuccessReplenishSideEffect.CloseScreen -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is SuccessReplenishSideEffect.CloseResult -> {
                    // The empty success result is posted before the back press, so a listener for
                    // "replenish_success" can see it as this screen is left.
                    setFragmentResult("replenish_success", bundleOf())
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // onLinkClick wraps the clicked item in OnButtonClick, while close and retry send fixed
        // actions.
        SuccessReplenishScreen(
            state = state,
            onCloseClick = {
                model.process(SuccessReplenishViewAction.OnCloseClick)
            },
            onLinkClick = {
                model.process(SuccessReplenishViewAction.OnButtonClick(it))
            },
            onRetryClick = {
                model.process(SuccessReplenishViewAction.OnRetryClick)
            },
        )
    }
}
