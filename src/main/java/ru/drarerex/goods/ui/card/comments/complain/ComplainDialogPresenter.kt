/*
 * Drives the complaint dialog. It loads complaint metadata when a view first attaches and sends it
 * to the view. It then records the reason the user picks and, on confirm, passes the review id and
 * reason id to the view. The fragment must set reviewId before confirm for it to appear in the
 * result.
 */
package ru.drarerex.goods.ui.card.comments.complain

import ru.drarerex.core.model.network.GoodsComplainMetadata
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class ComplainDialogPresenter(
    private val goodsRepository: IGoodsRepository
) :
    BaseMvpPresenter<IComplainDialogFragment>() {

    var reviewId: Long? = null
    private var metadata: GoodsComplainMetadata? = null
    private var selectedComplainId: Long? = null

    /**
     * The subscription is kept in disposables, tying it to the presenter's lifetime.
     */
    private fun loadData() {
        goodsRepository.getComplainMetadata()
            .observeOnMainThread()
            .subscribe(this::onDataLoaded, { })
            .putIn(disposables)
    }

    private fun onDataLoaded(data: GoodsComplainMetadata) {
        this.metadata = data
        viewState.showData(data)
    }

    /**
     * Loads once per presenter; later reattaching views get the data from the view state instead.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun processActionClick() {
        viewState.setResult(reviewId, selectedComplainId)
    }

    /**
     * The id is stored first so that a later processActionClick sends this choice.
     */
    fun processRadioClick(id: Long?) {
        selectedComplainId = id
        viewState.updateRadioGroup(selectedComplainId!!)
    }
}
