/*
 * Holds the SystemCheckModal for SystemInfoDialogFragment and turns button clicks into result
 * events. The modal is published once, in init, and each click sets result to the link type of the
 * pressed button.
 */
package com.miletra.gorod.ui.intro.system_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.SystemButtons
import ru.drarerex.core.model.network.SystemCheckModal

class SystemInfoViewModel(modal: SystemCheckModal): ViewModel() {

    //region Переменные
    private val _result = SingleLiveEvent<LinkType?>()
    val result: LiveData<LinkType?> = _result

    private val _metadata: MutableLiveData<SystemCheckModal> = MutableLiveData()
    val metadata: LiveData<SystemCheckModal> = _metadata
    //endregion

    //region Жизненный цикл
    init {
        _metadata.value = modal
    }
    //endregion

    //region Пользовательские события
    fun processButtonClick(item: SystemButtons) {
        // A missing link and a link without a type both give null, which the fragment posts
        // without dismissing.
        _result.value = item.link?.type
    }
    //endregion
}
