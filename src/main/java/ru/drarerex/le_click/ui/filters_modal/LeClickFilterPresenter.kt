/*
 * Backs a filter dialog where the user toggles tags arranged in tag groups, keeping each selection
 * as a (group id, tag id) pair. On first attach it loads the tag groups from the repository and
 * subscribes to the repository's filters subject, holding its latest value as the saved filters.
 * Each toggle or reset redraws the list through the view. It then re-evaluates the reset and
 * action buttons by comparing the current selection with the saved set. The action click publishes
 * a copy of the selection back to the same subject and closes the screen.
 */
package ru.drarerex.le_click.ui.filters_modal

import moxy.InjectViewState
import ru.drarerex.core.model.network.LeClickTagGroup
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

@InjectViewState
class LeClickFilterPresenter: BaseMvpPresenter<ILeClickFiltersDialogFragment> {
    private val leClickRepository: ILeClickRepository
    private val data: MutableList<LeClickTagGroup> = mutableListOf()
    /**
     * Each entry pairs a group id with a tag id, and the set keeps a tag from being selected
     * twice.
     */
    private val selectedIds = mutableSetOf<Pair<Long, Long>>()
    private var savedFilters: Set<Pair<Long, Long>>? = null
    private val expandedGroupId = mutableSetOf<Long>()
    var chipId: Long? = null
    var groupId: Long? = null

    constructor(leClickRepository: ILeClickRepository) : super() {
        this.leClickRepository = leClickRepository
    }
    private fun listenFilterSubject() {
        leClickRepository.getFiltersSubject().observeOnMainThread().subscribe(::onFilterChanged).putIn(disposables)
    }
    private fun loadData() {
        leClickRepository.getTags()
            .map {
                data.replaceWith(it.groups)
            }
            .observeOnMainThread()
            .subscribe(
                {
                    onDataLoaded()
                },
                {
                }
            )
            .putIn(disposables)
    }

    private fun onDataLoaded() {
        // When both ids were preset, the current selection is replaced with that single pair once
        // the tags arrive.
        if (chipId != null && groupId != null) {
            selectedIds.clear()
            selectedIds.add(Pair(groupId!!, chipId!!))
            validateActionButton()

            // A missing group yields no tags, so indexOfFirst returns -1 and the group stays
            // collapsed; a chip at index 5, the sixth tag, expands it.
            val tags = data.firstOrNull { it.id == groupId!! }?.tags ?: listOf()
            val tagIndex = tags.indexOfFirst { it.id == chipId!! }

            // Expand the group when the preselected chip is beyond the first five tags
            if (tagIndex >= 5) {
                expandedGroupId.add(groupId!!)
            }
        }

        viewState.showData(data, selectedIds, expandedGroupId)
    }

    private fun onFilterChanged(value: Set<Pair<Long, Long>>) {
        savedFilters = value
        // Saved filters only seed an empty selection, so toggles already made are not overwritten.
        if (selectedIds.isEmpty() && savedFilters?.isNotEmpty() == true) {
            selectedIds.addAll(savedFilters!!)
        }
        viewState.showData(data, selectedIds, expandedGroupId)
        validateActionButton()
    }

    private fun validateActionButton() {
        viewState.updateResetButton(
            savedFilters?.isNotEmpty() == true || selectedIds.isNotEmpty()
        )
        viewState.updateActionButton(
            savedFilters != selectedIds
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        listenFilterSubject()
    }

    fun processActionClick() {
        val ids = mutableSetOf<Pair<Long, Long>>()
        // Publishing a fresh set keeps later edits to selectedIds from changing the value
        // subscribers received.
        ids.addAll(selectedIds)
        leClickRepository.getFiltersSubject().onNext(ids)
        viewState?.closeScreen()
    }

    fun processExpand(groupId: Long) {
        // add returns false for an id already present, so one call toggles the group; no redraw
        // happens here.
        if (!expandedGroupId.add(groupId)) {
            expandedGroupId.remove(groupId)
        }
    }

    fun processFilterClick(groupId: Long, filterId: Long) {
        val selected = selectedIds.firstOrNull { it.first == groupId && it.second == filterId }

        if (selected != null) {
            selectedIds.remove(selected)
            viewState.showData(data, selectedIds, expandedGroupId)
        } else {
            selectedIds.add(Pair(groupId, filterId))
            viewState.showData(data, selectedIds, expandedGroupId)
        }
        validateActionButton()
    }

    fun resetFilters() {
        selectedIds.clear()
        viewState.showData(data, selectedIds, expandedGroupId)
        validateActionButton()
    }
}
