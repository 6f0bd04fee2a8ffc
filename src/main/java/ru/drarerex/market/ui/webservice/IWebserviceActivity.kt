/*
 * Defines the view contract that the web service screen's presenter drives: show the loaded
 * showcase, and show the loading or error state.
 */
package ru.drarerex.market.ui.webservice

import moxy.MvpView
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Showcase

interface IWebserviceActivity : MvpView {

    fun showData(details: Showcase)

    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)
}
