/*
 * Backs an FAQ category screen: it loads one category's entries when created and on retry, and
 * shows them as list rows that end with a button. Typing switches the list to paged server search.
 * Query changes and load-more requests go into a shared flow, which is debounced and mapped to the
 * latest repository call. Results for a query the user has since changed are dropped, and the rest
 * are merged into the items. The search paging state is reset on every query change and updated
 * from each result. One-shot events tell the UI to refresh a row, scroll, open feedback or open a
 * URL.
 */
package ru.drarerex.help.ui.faq.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.FaqCategories
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.help.model.FaqItem

class FaqCategoryViewModel(
    private val categoryId: Long?,
    private val faqId: Long?,
    private val faqRepository: IFaqRepository,
    private val searchRepository: ISearchRepository,
) : ViewModel() {
    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String>()
    private val _actionLoadingState = MutableLiveData<LoadingState>()
    private val _title = MutableLiveData<String>()
    private val _items = MutableLiveData<List<FaqItem>>()

    private val _updateItemEvent = SingleLiveEvent<Pair<FaqItem.ExpandableCategory, Int>>()
    private val _scrollEvent = SingleLiveEvent<Int>()
    private val _openFeedBackEvent = SingleLiveEvent<Void>()
    private val _openInBrowserEvent = SingleLiveEvent<String>()
    /**
     * Each request is a pair of the query and whether it starts a fresh search. A buffer of one
     * with DROP_OLDEST means emit never suspends, and a newer pending request replaces an older
     * one.
     */
    private val queryFlow = MutableSharedFlow<Pair<String, Boolean>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var searchId: Long? = null
    private var hasMore: Boolean? = null
    private var lastElementId: Long? = null
    /**
     * The unfiltered category rows, restored when the query is cleared.
     */
    private var metadata: List<FaqItem> = mutableListOf()
    private var query: String = ""

    init {
        // The collector starts here so that emissions from the query and load-more handlers are
        // collected.
        listenQueries()
        loadData()
    }

    val metadataLoadingState: LiveData<LoadingState>
        get() = _metadataLoadingState
    val metadataErrorMessage: LiveData<String>
        get() = _metadataErrorMessage
    val actionLoadingState: LiveData<LoadingState>
        get() = _actionLoadingState
    val title: LiveData<String>
        get() = _title
    val items: LiveData<List<FaqItem>>
        get() = _items
    val updateItemEvent: LiveData<Pair<FaqItem.ExpandableCategory, Int>>
        get() = _updateItemEvent
    val scrollEvent: LiveData<Int>
        get() = _scrollEvent
    val openFeedBackEvent: LiveData<Void>
        get() = _openFeedBackEvent
    val openInBrowserEvent: LiveData<String>
        get() = _openInBrowserEvent

    private fun listenQueries() {
        queryFlow
            .debounce {
                val (_, isSearchFromScratch) = it
                // A fresh search passes through at once, while a page request waits 300 ms. A
                // fresh search that arrives during that wait replaces the pending page request.
                if (isSearchFromScratch) {
                    return@debounce 0L
                }
                WEBDAV_DEBOUNCE
            }
            .mapLatest {
                val (query, _) = it
                val result = try {
                    // mapLatest cancels this call if a newer request arrives before it finishes.
                    searchRepository.searchFaq(query, searchId, categoryId, lastElementId).await()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that mapLatest can cancel the call. Any other
                    // failure becomes a null result, which clears the loading state and leaves the
                    // items as they are.
                    throw e
                } catch (t: Throwable) {
                    null
                }
                // This query is the destructured local, so it is the query that was requested, not
                // the field.
                query to result
            }
            .onEach { (requestedQuery, result) ->
                if (requestedQuery != query) return@onEach
                // If the user typed something else while the request ran, requestedQuery differs
                // from the field and the result is ignored.
                if (result != null) onSearchResult(result) else _actionLoadingState.value = LoadingState.NONE
            }
            .launchIn(viewModelScope)
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                val categories = faqRepository.getFaqByCategory(categoryId).await()
                _title.value = categories.metadata?.category?.name ?: ""
                metadata = categories.toItems()
                _items.value = metadata
                // The expand and scroll run after _items is set, because they look the entry up in
                // the current items.
                if (faqId != null) {
                    processCategoryExpandScrollById(faqId)
                }
                _metadataLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                // Only a ClientException message reaches the UI; other errors leave a null
                // message.
                _metadataErrorMessage.value = (t as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    private fun onSearchResult(categories: FaqCategories) {
        // A null lastElementId marks the first page, which starts a new list. Later pages append
        // to the shown list, or start fresh if it is not a MutableList.
        val oldList = if (lastElementId == null) {
            mutableListOf()
        } else {
            _items.value as? MutableList ?: mutableListOf()
        }
        // The button is taken out and added back by toItems, so it stays the last row after the
        // new rows.
        oldList.remove(FaqItem.Button)
        oldList.addAll(categories.toItems())
        // If a page is empty this becomes null, which stops processLoadMore.
        lastElementId = categories.elements?.firstOrNull()?.id
        searchId = categories.searchId
        hasMore = categories.hasMore
        _items.value = oldList
        _actionLoadingState.value = LoadingState.NONE
    }

    private fun FaqCategories.toItems(): List<FaqItem> {
        val temp = mutableListOf<FaqItem>()
        elements?.forEach { category ->
            temp.add(
                FaqItem.ExpandableCategory(
                    id = category.id,
                    name = category.name,
                    body = category.body,
                    isExpand = false
                )
            )
        }
        // Every list built here ends with the button row.
        temp.add(FaqItem.Button)
        return temp
    }

    fun processButtonClick() {
        _openFeedBackEvent.call()
    }

    fun processCategoryExpand(
        position: Int,
        isExpandAnim: Boolean
    ) {
        // The position must lie within the current items; rows that are not categories are
        // ignored.
        val category = _items.value?.get(position) as? FaqItem.ExpandableCategory ?: return
        // The row is changed in place, and the event carries that same object with its position.
        category.isExpand = !category.isExpand
        category.expandIsInProgress = isExpandAnim
        _updateItemEvent.value = category to position
    }

    fun processCategoryExpandScrollById(id: Long) {
        // The index counts categories only. Because the button is always last, it equals the list
        // position.
        val category = (_items.value?.filterIsInstance<FaqItem.ExpandableCategory>()
            ?: emptyList()).indexOfFirst { it.id == id }
        if (category < 0) return
        processCategoryExpand(category, false)
        _scrollEvent.value = category
    }

    fun processLinkClick(url: String) {
        _openInBrowserEvent.value = url
    }

    fun processLoadMore(isInitial: Boolean) {
        if (isInitial) {
            return
        }
        // Loading more needs a page already shown and a server hasMore of true.
        if (lastElementId == null || hasMore != true) {
            return
        }
        viewModelScope.launch {
            _actionLoadingState.value = LoadingState.LOADING
            queryFlow.emit(Pair(query, false))
        }
    }

    fun processQueryChange(query: String) {
        // A new query resets paging, so the next result starts a new list.
        lastElementId = null
        searchId = null
        this.query = query
        if (query.isEmpty()) {
            _items.value = metadata
            _actionLoadingState.value = LoadingState.NONE
        } else if (query.length == 1) {
            _items.value = mutableListOf()
            _actionLoadingState.value = LoadingState.NONE
        } else {
            viewModelScope.launch {
                _actionLoadingState.value = LoadingState.LOADING
                queryFlow.emit(Pair(query, true))
            }
        }
    }

    fun processRetryClick() {
        loadData()
    }

    companion object {
        /**
         * The delay, in milliseconds, applied to page requests.
         */
        private const val WEBDAV_DEBOUNCE = 300L
    }
}
