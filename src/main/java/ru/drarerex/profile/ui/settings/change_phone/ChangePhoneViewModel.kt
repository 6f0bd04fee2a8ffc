package ru.drarerex.profile.ui.settings.change_phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.repositories.ISystemRepository

/**
 * ChangePhoneActivity's model: the call-center phone its screens' "tech support" opens.
 */
class ChangePhoneViewModel(
    private val systemRepository: ISystemRepository
) : ViewModel() {

    private val _callCenter = MutableLiveData<String>()
    val callCenter: LiveData<String> get() = _callCenter

    // A failed load or a missing phone opens nothing.
    fun openCallCenter() {
        viewModelScope.launch {
            runCatching { systemRepository.getSystemContacts().await() }
                .getOrNull()?.phone?.let { _callCenter.value = it }
        }
    }
}
