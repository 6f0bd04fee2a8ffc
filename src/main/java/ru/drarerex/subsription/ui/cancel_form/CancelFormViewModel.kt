/*
 * Holds the cancellation form and the set of selected choice positions, exposing both as LiveData
 * for the dialog. The form is published once at construction. selectChoice toggles a position and
 * republishes the set, and processButtonClick turns a click into one of two one-shot close events.
 */
package ru.drarerex.subsription.ui.cancel_form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.SubscriptionCancelForm

internal class CancelFormViewModel(
    subscriptionCancelForm: SubscriptionCancelForm?,
) : ViewModel() {

    private val _metadata = MutableLiveData<SubscriptionCancelForm>()
    val metadata: LiveData<SubscriptionCancelForm> = _metadata

    private val _updateSelectedChoices = MutableLiveData<Set<Int>>()
    val updateSelectedChoices: LiveData<Set<Int>> = _updateSelectedChoices

    private val _closeEvent: SingleLiveEvent<Nothing?> = SingleLiveEvent()
    val closeEvent: LiveData<Nothing?> = _closeEvent

    private val _closeResultEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    val closeResultEvent: LiveData<String?> = _closeResultEvent

    /**
     * Holds positions in metadata.choices, not ids. This same mutable instance is what
     * updateSelectedChoices publishes.
     */
    private val selectedChoices = mutableSetOf<Int>()

    init {
        _metadata.value = subscriptionCancelForm
    }

    fun selectChoice(index: Int) {
        // Toggle: a present index is removed, otherwise it is added. For example, selecting 1
        // twice leaves the set empty.
        if (selectedChoices.contains(index)) selectedChoices.remove(index)
        else selectedChoices.add(index)

        // Setting the same set instance again still notifies observers, because LiveData
        // dispatches on every setValue.
        _updateSelectedChoices.value = selectedChoices
    }

    fun processButtonClick(proceed: Boolean?) {
        // Example: with choice ids "a", "b", "c" and selection {0, 2}, the event carries "a,c";
        // with no selection it carries null. A false or null proceed sends the plain close event
        // instead.
        if (proceed == true) {
            val ids = mutableListOf<String>()
            metadata.value?.choices?.forEachIndexed { index, choice ->
                if (selectedChoices.contains(index)) {
                    ids.add(choice.id)
                }
            }
            _closeResultEvent.value = if (ids.isEmpty()) null else ids.joinToString(",")
        } else {
            _closeEvent.call()
        }
    }
}
