/*
 * Holds one Information and a failure flag and turns user clicks into one-shot events. The
 * information is published once through metadata for rendering. The close icon and BACK,
 * BACK_TO_START or CLOSE links end the screen with an InformationResult. Any other non-null link
 * becomes an OpenByLink navigation request.
 */
package ru.drarerex.troika_replenish.ui.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.troika_replenish.model.InformationResult

internal class InformationViewModel(
    private val information: Information,
    private val isFailure: Boolean
) : ViewModel() {

    private val _metadata = MutableLiveData<Information>()
    val metadata: LiveData<Information> = _metadata

    private val _makeMainNavigationAction = SingleLiveEvent<MainNavigationAction>()
    val makeMainNavigationAction: LiveData<MainNavigationAction> = _makeMainNavigationAction

    private val _closeEvent = SingleLiveEvent<InformationResult>()
    val closeEvent: LiveData<InformationResult> = _closeEvent

    init {
        // Set during construction so the first observer receives it immediately.
        _metadata.value = information
    }

    fun processButtonClick(link: Link?) {
        // A null link gives a null type and falls to else, where the let skips it, so nothing is
        // emitted.
        when (link?.type) {
            LinkType.BACK,
            LinkType.BACK_TO_START,
            LinkType.CLOSE -> {
                // Reaching this branch means the type matched a non-null constant, so link is
                // non-null here.
                _closeEvent.value = InformationResult(
                    logic = information.logic,
                    linkType = link.type,
                    isFailure = isFailure
                )
            }

            else -> {
                link?.let {
                    _makeMainNavigationAction.value = MainNavigationAction.OpenByLink(link)
                }
            }
        }
    }

    fun processCloseClick() {
        // linkType is null, which is what distinguishes a close-icon exit from a button exit in
        // the result.
        _closeEvent.value = InformationResult(
            logic = information.logic,
            linkType = null,
            isFailure = isFailure
        )
    }

}
