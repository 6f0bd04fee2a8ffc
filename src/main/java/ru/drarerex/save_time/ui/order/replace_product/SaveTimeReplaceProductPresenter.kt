package ru.drarerex.save_time.ui.order.replace_product

import android.content.DialogInterface

import ru.drarerex.core.model.network.SaveTimeOrderMetadataGoodsChange
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class SaveTimeReplaceProductPresenter : BaseMvpPresenter<ISaveTimeReplaceProductDialogFragment>() {

    var goodsChange: SaveTimeOrderMetadataGoodsChange? = null
    var selectedId: Long? = null

    /**
     * Runs once per presenter. A null goodsChange shows an empty list.
     */
    override fun onFirstViewAttach() {
        viewState.showGoodsChanges(goodsChange?.options ?: emptyList(), selectedId)
    }

    /**
     * Kept so that setResult returns the last clicked option, and shown again so that a recreated
     * view shows it checked.
     */
    fun updateSelectedId(id: Long) {
        selectedId = id
        viewState.showGoodsChanges(goodsChange?.options ?: emptyList(), id)
    }

    fun setResult(dialog: DialogInterface) {
        viewState?.setResult(dialog, selectedId)
    }

}
