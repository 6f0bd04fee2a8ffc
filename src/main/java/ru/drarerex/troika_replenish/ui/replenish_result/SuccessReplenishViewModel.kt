/*
 * Drives a top-up result screen through an Orbit container: on creation it either shows a result
 * handed in or asks the repository for the payment status, then copies that result into the screen
 * state. Repository answers can also push an information fragment or open a dialog for unwritten
 * tickets, both sent as side effects. User actions come in through process, and fragment results
 * come in through processResult, which can query again with a repeat flag or pop two fragments.
 * Each load first sets the state to Loading and turns any failure into an Error state.
 */
package ru.drarerex.troika_replenish.ui.replenish_result

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.InformationLogic
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.TroikaReplenishResult
import ru.drarerex.core.repositories.ITroikaRepository
import kotlinx.coroutines.rx3.await
import ru.drarerex.troika_replenish.model.InformationResult
import ru.drarerex.troika_replenish.ui.information.InformationFragment
import ru.drarerex.troika_replenish.ui.writing_methods.WritingMethodsDialogFragment

/**
 * A non-null replenishResult makes onCreate show it directly, with no repository call.
 */
internal class SuccessReplenishViewModel(
    private val paymentUid: String?,
    private val provider: String?,
    private val params: Map<String, String>?,
    private val replenishResult: TroikaReplenishResult?,
    private val troikaRepository: ITroikaRepository,
) : ViewModel(),
    ContainerHost<SuccessReplenishScreenState, SuccessReplenishSideEffect> {

    /**
     * The state starts as Loading, so the screen shows progress until one of the onCreate paths
     * reaches a result.
     */
    override val container = container<SuccessReplenishScreenState, SuccessReplenishSideEffect>(
        initialState = SuccessReplenishScreenState(
            screenState = ScreenState.Loading(),
        ),
        onCreate = {
            if (replenishResult != null) {
                processReplenishResult(replenishResult)
            } else {
                loadFirstStatus()
            }
        },
    )

    /**
     * The plain "success" query runs only when both ids are null and params is present but empty.
     * Null params still go to loadStatus. The error view's retry asks the same again.
     */
    private fun loadFirstStatus() {
        if (paymentUid == null && provider == null) {
            if (params != null && params.isEmpty()) {
                loadSuccessStatus()
            } else {
                loadStatus()
            }
        } else {
            loadStatus()
        }
    }

    /**
     * repeat stays null on the first query; processResult passes 1 when the information screen
     * closes with REPEAT_AFTER_CLOSE.
     */
    private fun loadStatus(repeat: Int? = null) = intent {
        reduce {
            state.copy(screenState = ScreenState.Loading())
        }

        try {
            val successInformationResultModal = troikaRepository
                .getReplenishRoublesStatus(
                    paymentUid = paymentUid,
                    provider = provider,
                    repeat = repeat,
                    params = params,
                )
                .await()

            // Loading is cleared before either field is checked, so a response with neither
            // information nor replenishmentResult leaves the screen in None with whatever content
            // the state already holds.
            reduce {
                state.copy(screenState = ScreenState.None)
            }
            // Both fields may be present; the information push is posted before the result is
            // processed.
            successInformationResultModal.information?.also {
                postSideEffect(
                    SuccessReplenishSideEffect.OnNavigationAction(
                        MainNavigationAction.PushFragment(InformationFragment.newInstance(it))
                    ),
                )
            }
            successInformationResultModal.replenishmentResult?.also {
                processReplenishResult(it)
            }
        } catch (t: Throwable) {
            reduce {
                // Only a ClientException message becomes the error title; any other throwable
                // gives a null title.
                state.copy(screenState = ScreenState.Error(title = (t as? ClientException)?.message))
            }
        }
    }

    /**
     * Sends only forcedResult and ignores the ids and params; unlike loadStatus, it does not clear
     * Loading when the response has no replenishmentResult.
     */
    private fun loadSuccessStatus() = intent {
        reduce {
            state.copy(screenState = ScreenState.Loading())
        }

        try {
            val successResultModal = troikaRepository
                .getReplenishRoublesStatus(
                    forcedResult = "success",
                )
                .await()

            successResultModal.replenishmentResult?.also {
                processReplenishResult(it)
            }
        } catch (t: Throwable) {
            reduce {
                state.copy(screenState = ScreenState.Error(title = (t as? ClientException)?.message))
            }
        }
    }

    private fun processOnButtonClick(link: Link?) = intent {
        // A button without a link does nothing.
        link ?: return@intent

        // BACK closes this screen, BACK_TO_START closes the whole result, and every other type is
        // forwarded for navigation by link.
        when (link.type) {
            LinkType.BACK -> {
                postSideEffect(SuccessReplenishSideEffect.CloseScreen)
            }
            LinkType.BACK_TO_START -> {
                postSideEffect(SuccessReplenishSideEffect.CloseResult)
            }
            else -> {
                postSideEffect(
                    SuccessReplenishSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(link)),
                )
            }
        }
    }

    private fun processOnCloseClick() = intent {
        // The repository's closeUnauthorizedArea is called before the close side effect is posted.
        troikaRepository.closeUnauthorizedArea()
        postSideEffect(SuccessReplenishSideEffect.CloseScreen)
    }

    /**
     * This method is not an intent itself; it starts one intent for the state and a separate one
     * for the dialog. Null title and subtitle become empty strings, while bonuses, status and
     * buttons are copied as they are.
     */
    private fun processReplenishResult(replenishmentResult: TroikaReplenishResult) {
        intent {
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    title = replenishmentResult.title.orEmpty(),
                    subtitle = replenishmentResult.subtitle.orEmpty(),
                    bonuses = replenishmentResult.bonuses,
                    status = replenishmentResult.status,
                    buttons = replenishmentResult.buttons,
                )
            }
        }

        // The writing-methods dialog opens only when unwrittenTickets is non-null.
        replenishmentResult.unwrittenTickets?.also {
            intent {
                postSideEffect(
                    SuccessReplenishSideEffect.OpenParentDialogFragment(
                        WritingMethodsDialogFragment.newInstance(
                            modal = it,
                        ),
                    ),
                )
            }
        }
    }

    fun process(action: SuccessReplenishViewAction) {
        when (action) {
            is SuccessReplenishViewAction.OnButtonClick -> {
                processOnButtonClick(action.link)
            }
            is SuccessReplenishViewAction.OnCloseClick -> {
                processOnCloseClick()
            }
            is SuccessReplenishViewAction.OnRetryClick -> {
                // Retry runs the same branch choice as onCreate's load, which has no
                // replenishResult.
                loadFirstStatus()
            }
        }
    }

    /**
     * Only the "information" request key is handled; other keys are ignored.
     */
    fun processResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "information" -> {
                val result =
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelable("information_result", InformationResult::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelable<InformationResult>("information_result")
                    } ?: return

                // REPEAT_AFTER_CLOSE is checked first, so it wins when the result also carries
                // BACK_TO_START.
                if (result.logic == InformationLogic.REPEAT_AFTER_CLOSE) {
                    loadStatus(
                        repeat = 1,
                    )
                } else if (result.linkType == LinkType.BACK_TO_START) {
                    intent {
                        postSideEffect(
                            SuccessReplenishSideEffect.OnNavigationAction(MainNavigationAction.PopFragment(2)),
                        )
                    }
                }
            }
        }
    }
}
