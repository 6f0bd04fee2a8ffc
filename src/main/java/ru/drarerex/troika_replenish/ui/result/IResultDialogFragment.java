/*
 * Lists what the result dialog can be told to do: two data displays that stay in effect across
 * view recreation, and five actions marked @OneExecution that happen once.
 */
package ru.drarerex.troika_replenish.ui.result;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.TroikaReplenishModal;

public interface IResultDialogFragment extends MvpView {

    /**
     * It has no strategy annotation, so the matching state class pairs it with
     * AddToEndSingleStrategy.
     */
    void showData(ResultModal resultModal);

    @OneExecution
    void showError(String message);

    void showMethodsData(TroikaReplenishModal modal);

    @OneExecution
    void setResult();

    @OneExecution
    void openTerminal(boolean isGroundTerminal);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

    @OneExecution
    void openMethodsDialog();
}
