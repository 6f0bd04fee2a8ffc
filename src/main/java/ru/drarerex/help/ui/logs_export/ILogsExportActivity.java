/*
 * Contract for the logs export screen: one call reports sending state, progress and a message.
 */
package ru.drarerex.help.ui.logs_export;

import moxy.MvpView;

import ru.drarerex.core.model.entity.LoadingState;

public interface ILogsExportActivity extends MvpView {
    void showSendingState(LoadingState loadingState, float progress, String message);
}
