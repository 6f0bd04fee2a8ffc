/*
 * Holds the dialog type for ErrorDialogFragment and turns its two button clicks into events. The
 * constructor argument is published once, in init. Each click method only calls the matching
 * SingleLiveEvent, whose Void type carries no data.
 */
package com.miletra.gorod.ui.intro.error_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miletra.gorod.model.ErrorDialogType
import ru.drarerex.core.model.entity.SingleLiveEvent

class ErrorDialogViewModel(type: ErrorDialogType) : ViewModel() {

    private val _dialogType: MutableLiveData<ErrorDialogType> = MutableLiveData()
    val dialogType: LiveData<ErrorDialogType> = _dialogType

    private val _negativeEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val negativeEvent: LiveData<Void> = _negativeEvent

    private val _positiveEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val positiveEvent: LiveData<Void> = _positiveEvent

    init {
        // Setting the value at construction means an observer gets the type as soon as it
        // subscribes.
        _dialogType.value = type
    }

    //region user action
    fun processPositiveButtonClick() {
        _positiveEvent.call()
    }

    fun processNegativeClick() {
        _negativeEvent.call()
    }
    //endregion
}
