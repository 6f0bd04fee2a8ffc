/*
 * Holds the dialog's selection and feeds the view. It fetches complaint metadata once, when the
 * first view attaches. It remembers the reason picked by a row click. When the action button is
 * pressed, it hands the review id and that reason to the view.
 */
package ru.drarerex.le_click.ui.card.comments.complain

import ru.drarerex.core.model.network.LeClickComplainMetadata
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class ComplainDialogPresenter(
    private val leClickRepository: ILeClickRepository,
) : BaseMvpPresenter<IComplainDialogFragment>() {

    private var metadata: LeClickComplainMetadata? = null
    var reviewId: Long? = null
    private var selectedComplainId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        leClickRepository.getComplainMetadata()
            .observeOnMainThread()
            .subscribe(::onDataLoaded) {}
            .putIn(disposables)
    }

    fun onDataLoaded(data: LeClickComplainMetadata) {
        metadata = data
        viewState.showData(data)
    }

    fun processActionClick() {
        viewState.setResult(reviewId = reviewId, selectedComplainId = selectedComplainId)
    }

    fun processRadioClick(id: Long?) {
        selectedComplainId = id
        viewState.updateRadioGroup(selectedComplainId!!)
    }
}
