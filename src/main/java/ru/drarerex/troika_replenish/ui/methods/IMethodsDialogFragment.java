/*
 * Methods dialog contract: metadata persists across view recreation, while opening a terminal,
 * navigating and showing errors each happen once.
 */
package ru.drarerex.troika_replenish.ui.methods;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods;

public interface IMethodsDialogFragment extends MvpView {

    /**
     * No strategy annotation; the state class keeps only the newest call for replay.
     */
    void showMetadata(TroikaReplenishWriteMethods metadata);

    @OneExecution
    void openTerminal(boolean isGroundTerminal);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

    @OneExecution
    void showError(String message);
}
