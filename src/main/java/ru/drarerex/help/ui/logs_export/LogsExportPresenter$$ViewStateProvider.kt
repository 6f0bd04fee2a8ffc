package ru.drarerex.help.ui.logs_export

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LogsExportPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ILogsExportActivity state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILogsExportActivity$$State`()
    }
}
