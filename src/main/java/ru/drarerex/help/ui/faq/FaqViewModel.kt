/*
 * Drives an FAQ screen: at creation it loads the FAQ tree through faqRepository, flattens it into
 * FaqItem rows and publishes them as LiveData, while one-shot SingleLiveEvents carry row updates,
 * scroll targets, feedback and navigation requests to the view. Typing a query of two or more
 * characters, or asking for more results, emits into queryFlow, whose collector debounces,
 * searches with the current searchId and lastElementId, and passes results to onSearchResult,
 * which replaces or appends rows. The query, searchId, lastElementId and hasMore fields are shared
 * between the public handlers and that flow.
 */
package ru.drarerex.help.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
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
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Faq
import ru.drarerex.core.model.network.FaqCategories
import ru.drarerex.core.repositories.IFaqRepository
import ru.drarerex.core.repositories.ISearchRepository
import ru.drarerex.help.model.FaqItem
import ru.drarerex.help.ui.faq.category.FaqCategoryFragment

class FaqViewModel(
    private val faqRepository: IFaqRepository,
    private val searchRepository: ISearchRepository
) : ViewModel() {

    private val _metadataLoadingState by lazy { MutableLiveData<LoadingState>() }
    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState

    private val _metadataErrorMessage by lazy { MutableLiveData<String>() }
    val metadataErrorMessage: LiveData<String> = _metadataErrorMessage

    private val _actionLoadingState by lazy { MutableLiveData<LoadingState>() }
    val actionLoadingState: LiveData<LoadingState> = _actionLoadingState

    private val _items by lazy { MutableLiveData<List<FaqItem>>() }
    val items: LiveData<List<FaqItem>> = _items

    private val _updateItemEvent by lazy { SingleLiveEvent<Pair<FaqItem.ExpandableCategory,Int>>() }
    val updateItemEvent: LiveData<Pair<FaqItem.ExpandableCategory,Int>> = _updateItemEvent

    private val _processScrollEvent by lazy { SingleLiveEvent<Int>() }
    val processScrollEvent: LiveData<Int> = _processScrollEvent

    private val _openFeedBackEvent by lazy { SingleLiveEvent<Void>() }
    val openFeedBackEvent: LiveData<Void> = _openFeedBackEvent

    private val _makeNavigationActionEvent by lazy { SingleLiveEvent<MainNavigationAction>() }
    val makeNavigationAction: LiveData<MainNavigationAction> = _makeNavigationActionEvent

    /**
     * Rows from the last successful FAQ load, shown again whenever the query becomes empty.
     */
    private var metadata: MutableList<FaqItem> = mutableListOf()
    private var query: String = ""
    private var searchId: Long? = null
    /**
     * Paging cursor: processLoadMore only proceeds while lastElementId is set and hasMore is true.
     */
    private var hasMore: Boolean? = null
    private var lastElementId: Long? = null

    // Second value is true for a new query (searched at once), false for loading more (delayed)
    @OptIn(FlowPreview::class)
    private val queryFlow =
        MutableSharedFlow<Pair<String, Boolean>>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ).apply {
            // A new query passes with no delay, while load-more waits 300 ms of quiet; emit never
            // suspends because one extra slot with DROP_OLDEST keeps only the newest pending
            // value, and mapLatest cancels a search still running when a newer value arrives.
            debounce { (_, isNewQuery) -> if (isNewQuery) 0 else 300 }
                .mapLatest { (query) ->
                    try {
                        // takeIf yields null if the query changed while the request ran, so stale
                        // results are dropped and only the action loading state is reset.
                        searchRepository.searchFaq(query, searchId = searchId, elementId = lastElementId).await()
                            .takeIf { query == this@FaqViewModel.query }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so mapLatest can stop the superseded search;
                        // every other failure becomes null.
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                }
                .onEach { if (it != null) onSearchResult(it) else _actionLoadingState.value = LoadingState.NONE }
                .launchIn(viewModelScope)
        }

    init {
        // Loading starts as soon as the view model is constructed.
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING

                val faq = faqRepository.getFaq().await()

                metadata = faq.toItems()
                _items.value = metadata

                _metadataLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                // Only a ClientException message reaches the view; any other error posts null.
                _metadataErrorMessage.value = if (e is ClientException) e.message else null
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    private fun onSearchResult(faqCategories: FaqCategories) {
        // A null lastElementId marks the first page of a query, so the list starts empty;
        // otherwise the new page is appended to the list currently held by _items.
        val list = if (lastElementId == null) mutableListOf() else _items.value as MutableList<FaqItem>? ?: mutableListOf()
        // Drops the trailing Button before appending, so only the new page's Button remains at the
        // end: [A, B, Button] plus page [C, Button] gives [A, B, C, Button].
        list.remove(FaqItem.Button)
        list.addAll(faqCategories.toItems())

        // An empty page leaves lastElementId null, which stops further load-more.
        lastElementId = faqCategories.elements?.lastOrNull()?.id
        searchId = faqCategories.searchId
        hasMore = faqCategories.hasMore

        _items.value = list
        _actionLoadingState.value = LoadingState.NONE
    }

    /**
     * Search results become ExpandableCategory rows that start collapsed.
     */
    private fun FaqCategories.toItems(): List<FaqItem> {
        return mutableListOf<FaqItem>().apply {
            elements?.forEach {
                add(
                    FaqItem.ExpandableCategory(
                        it.id,
                        it.name,
                        it.body,
                        false,
                    )
                )
            }
            add(FaqItem.Button)
        }
    }

    /**
     * Row order is all headings first, then each heading's CategoryTitle followed by its
     * categories, then one Button.
     */
    private fun Faq.toItems(): MutableList<FaqItem> {
        return mutableListOf<FaqItem>().apply {
            headings?.forEach {
                add(
                    FaqItem.Heading(
                        it.id,
                        it.name,
                        it.images?.background
                    )
                )
            }

            categoriesByHeading?.forEach {
                add(FaqItem.CategoryTitle(it.id, it.name))
                it.categories?.forEach {
                    add(
                        FaqItem.Category(
                            it.id,
                            it.name,
                            it.body
                        )
                    )
                }
            }
            add(FaqItem.Button)
        }
    }

    fun processButtonClick() {
        _openFeedBackEvent.call()
    }

    fun processCategoryClick(position: Int) {
        // Only Category rows with an id open a category screen.
        val category = items.value?.get(position) as? FaqItem.Category ?: return
        val id = category.id ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(FaqCategoryFragment.newInstance(id, null))
    }

    fun processCategoryExpand(position: Int) {
        val category = _items.value?.get(position) as? FaqItem.ExpandableCategory ?: return
        // The row is changed in place and sent with its position, so the view can redraw just that
        // row.
        category.isExpand = !category.isExpand
        category.expandIsInProgress = true
        _updateItemEvent.value = Pair(category, position)
    }

    fun processHeadingClick(position: Int) {
        val heading = items.value?.get(position) as? FaqItem.Heading ?: return
        val id = heading.id ?: return

        val list = items.value ?: return
        // Scrolls to the CategoryTitle whose id matches the heading; yields -1 if none matches.
        _processScrollEvent.value = list.indexOfFirst { item ->
            item is FaqItem.CategoryTitle && item.id != null && item.id == id
        }
    }

    fun processLoadMore(isInitial: Boolean) {
        // The initial call is ignored, and nothing loads without a cursor or once hasMore is not
        // true.
        if (isInitial || lastElementId == null || hasMore != true) return

        viewModelScope.launch {
            _actionLoadingState.value = LoadingState.LOADING
            queryFlow.emit(Pair(query, false))
        }
    }

    fun processQueryChange(query: String) {
        // Clearing the cursor makes the next result replace the list instead of appending to it.
        lastElementId = null
        searchId = null
        this.query = query

        // Length 0 restores the FAQ rows, length 1 shows an empty list without searching, and
        // longer queries search: "a" clears, "ab" searches.
        when (query.length) {
            0 -> _items.value = metadata
            1 -> _items.value = mutableListOf()
            else -> {
                viewModelScope.launch {
                    _actionLoadingState.value = LoadingState.LOADING
                    queryFlow.emit(Pair(query, true))
                }
            }
        }
    }

    fun processRetryClick() {
        // Retry repeats the same load that init starts.
        loadData()
    }
}
