/*
 * Loads the profile menu documents once, when the view model is created, and exposes them as
 * LiveData. Each document click becomes an open-by-link navigation action, emitted through a
 * single-event stream.
 */
package ru.drarerex.help.ui.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.ProfileMenuDoc
import ru.drarerex.core.model.network.ProfileMenuDocs
import ru.drarerex.core.repositories.IProfileRepository

class DocumentsViewModel(
    private val profileRepository: IProfileRepository
) : ViewModel() {
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    private val _docs = MutableLiveData<ProfileMenuDocs>()

    /**
     * Because loading starts here, it runs once for each view model instance and not again when
     * the fragment's view is recreated.
     */
    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // Any failure is swallowed, so on error _docs never gets a value and the screen stays
            // empty.
            runCatching {
                val docs = profileRepository.getProfileMenuDocs().await()
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                _docs.value = docs
            }
        }
    }

    fun getDocs(): LiveData<ProfileMenuDocs> {
        return _docs
    }

    fun getMakeNavigationAction(): LiveData<MainNavigationAction> {
        return _makeNavigationActionEvent
    }

    fun processDocClick(item: ProfileMenuDoc) {
        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(item.link)
    }
}
