/*
 * Sets out the calls the presenter makes on the complaint dialog. @OneExecution marks setResult to
 * be delivered once.
 */
package ru.drarerex.goods.ui.card.comments.complain

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GoodsComplainMetadata

interface IComplainDialogFragment: MvpView {
    fun showData(data: GoodsComplainMetadata)
    fun updateRadioGroup(selectedComplainId: Long)
    @OneExecution
    fun setResult(reviewId: Long?, selectedComplainId: Long?)
}
