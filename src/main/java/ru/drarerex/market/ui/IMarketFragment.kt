/*
 * Defines what the market presenter asks its screen to do: show loading, shop metadata or errors,
 * swap content and select menu entries.
 */
package ru.drarerex.market.ui

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.ShopMetadata
import ru.drarerex.core_ui.ui.base.BaseView

interface IMarketFragment : BaseView {
    fun showProgress()
    fun showMetadata(metadata: ShopMetadata)
    fun showError(message: String?)
    fun showFragment(fragment: Fragment)
    fun changeSelectedMenuItem(position: Int)
    fun showExternalFragment(fragment: Fragment)
}
