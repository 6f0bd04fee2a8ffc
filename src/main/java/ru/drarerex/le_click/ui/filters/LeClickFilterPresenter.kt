/*
 * Keeps the selection state for the filter screen and pushes it to the view. On first attach it
 * loads tag groups from the repository and subscribes to the repository's filter subject.
 * Selections are stored as (group id, tag id) pairs. Taps on rows, resets and the preselected chip
 * change those pairs. The action button is enabled only while the selection differs from the last
 * filters received from the subject. Applying publishes the selection back through that same
 * subject.
 */
package ru.drarerex.le_click.ui.filters

import ru.drarerex.core.model.network.LeClickTagGroup
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

class LeClickFilterPresenter(
    private val leClickRepository: ILeClickRepository,
) : BaseMvpPresenter<ILeClickFilterFragment>() {

    /**
     * Tag groups from the last getTags result, replaced in place so the indexes passed to
     * updateFilter match the list the view shows.
     */
    private val data = ArrayList<LeClickTagGroup>()
    /**
     * Selected filters as (group id, tag id) pairs; being a set, selecting the same pair twice
     * keeps a single entry.
     */
    private val selectedIds = mutableSetOf<Pair<Long, Long>>()
    private val expandedGroupId = mutableSetOf<Long>()
    /**
     * Last set received from filterSubject; it stays null until the first emission.
     */
    private var savedFilters: Set<Pair<Long, Long>>? = null
    /**
     * When both groupId and chipId are set, onDataLoaded replaces the selection with that single
     * pair and closeScreen is told so.
     */
    var groupId: Long? = null
    var chipId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()

        listenFilterSubject()
    }

    private fun listenFilterSubject() {
        leClickRepository.filterSubject
            .observeOnMainThread()
            .subscribe(this::onFilterChanged, {})
            .putIn(disposables)
    }

    private fun onFilterChanged(filters: Set<Pair<Long, Long>>) {
        savedFilters = filters

        // Saved filters seed the selection only while it is empty, so a preselected chip or the
        // user's own picks are not overwritten by a later emission.
        if (selectedIds.isEmpty() && !savedFilters.isNullOrEmpty()) {
            selectedIds.addAll(savedFilters?.toMutableSet()!!)
        }

        viewState.showData(data, selectedIds, expandedGroupId)

        validateActionButton()
    }

    fun loadData() {
        leClickRepository.getTags()
            .doOnSuccess { data.replaceWith(it.groups) }
            .observeOnMainThread()
            .subscribe(
                {
                    onDataLoaded()
                },
                {}
            )
            .putIn(disposables)
    }

    private fun onDataLoaded() {
        if (chipId != null && groupId != null) {
            selectedIds.clear()
            selectedIds.add(groupId!! to chipId!!)
            validateActionButton()

            // Yields -1 when the group or the chip is absent, which leaves the group collapsed;
            // e.g., index 6 expands it, index 2 does not.
            val childStartIndex = data
                .find { it.id == groupId }
                ?.tags
                .orEmpty()
                .indexOfFirst { it.id == chipId }

            // Expand the group when the preselected chip is not among its first five tags
            if (childStartIndex >= 5) {
                expandedGroupId.add(groupId!!)
            }
        }
        viewState.showData(data, selectedIds, expandedGroupId)
    }

    /**
     * Toggles one pair and redraws only that row, located by the group's position in data and the
     * tag's position inside the group.
     */
    fun processFilterClick(groupId: Long, filterId: Long) {
        val needRemove = selectedIds.find { it.first == groupId && it.second == filterId }
        val parentIndex = data.indexOfFirst { it.id == groupId }
        val childIndex = data[parentIndex]
            .tags
            .indexOfFirst { it.id == filterId }

        if (needRemove != null) {
            selectedIds.remove(needRemove)
            viewState.updateFilter(parentIndex, childIndex, false)
        } else {
            selectedIds.add(groupId to filterId)
            viewState.updateFilter(parentIndex, childIndex, true)
        }

        validateActionButton()
    }

    /**
     * Toggles the group: add returns false when it is already expanded, and the removal then
     * collapses it. The view is not notified here; the set reaches it with the next showData.
     */
    fun processExpand(groupId: Long) {
        if (!expandedGroupId.add(groupId)) {
            expandedGroupId.remove(groupId)
        }
    }

    fun resetFilters() {
        selectedIds.clear()
        viewState.showData(data, selectedIds, expandedGroupId)

        validateActionButton()
    }

    /**
     * Publishes a copy, so later edits to selectedIds do not alter the set handed to subscribers.
     */
    fun processActionClick() {
        val newFilters = selectedIds.toMutableSet()
        leClickRepository.filterSubject.onNext(newFilters)
        viewState?.closeScreen(chipId != null && groupId != null)
    }

    /**
     * E.g., saved {(1,2)} with selected {(1,2)} gives false, and adding (1,3) gives true. Before
     * the first emission savedFilters is null, which never equals a set, so the result is true.
     */
    private fun validateActionButton() {
        viewState.updateActionButton(savedFilters != selectedIds)
    }
}
