/*
 * Contract for the replace-product dialog: one call draws the options with a chosen id, and the
 * other hands back the final choice.
 */
package ru.drarerex.save_time.ui.order.replace_product

import android.content.DialogInterface

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

import ru.drarerex.core.model.network.SaveTimeOptions

internal interface ISaveTimeReplaceProductDialogFragment : MvpView {
    fun showGoodsChanges(options: List<SaveTimeOptions>, selectedId: Long?)
    @Skip
    fun setResult(dialog: DialogInterface, selectedId: Long?)
}
