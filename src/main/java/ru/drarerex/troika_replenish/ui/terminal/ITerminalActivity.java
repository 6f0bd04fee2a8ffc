/*
 * View contract for the terminal screen: the metadata and its loading state are kept for replay to
 * a recreated view, while closeScreen runs only once.
 */
package ru.drarerex.troika_replenish.ui.terminal;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod;

public interface ITerminalActivity extends MvpView {

    @OneExecution
    void closeScreen();

    void showMetadata(boolean isGroundTerminal, TroikaReplenishWriteTerminalMethod metadata);

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);
}
