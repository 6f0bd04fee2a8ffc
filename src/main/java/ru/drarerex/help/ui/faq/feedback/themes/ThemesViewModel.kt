/*
 * Holds the theme list and the optional preselected id for the themes sheet, and turns a row click
 * into a one-time result event.
 */
package ru.drarerex.help.ui.faq.feedback.themes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.FeedBackItem

internal class ThemesViewModel(
    id: Long,
    themes: List<FeedBackItem>,
) : ViewModel() {

    private val _items = MutableLiveData<List<FeedBackItem>>()
    val items: LiveData<List<FeedBackItem>> = _items

    private val _selectedTheme = MutableLiveData<Long?>()
    val selectedTheme: LiveData<Long?> = _selectedTheme

    private val _setResultEvent = SingleLiveEvent<FeedBackItem>()
    val setResultEvent: LiveData<FeedBackItem> = _setResultEvent

    init {
        _items.value = themes
        // -1 means no theme is preselected
        if (id != -1L) {
            _selectedTheme.value = id
        }
    }

    fun processThemeClick(id: Long?) {
        // Looks the id up in the current list, and an id with no match emits nothing. A click
        // emits a result but never changes selectedTheme.
        items.value?.firstOrNull { it.id == id }?.let { _setResultEvent.value = it }
    }
}
