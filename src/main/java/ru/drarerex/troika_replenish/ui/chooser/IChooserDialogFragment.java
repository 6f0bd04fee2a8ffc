/*
 * Chooser dialog contract: metadata is shown as lasting state, while navigation and errors run
 * once each.
 */
package ru.drarerex.troika_replenish.ui.chooser;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.TroikaReplenishMethods;

public interface IChooserDialogFragment extends MvpView {

    /**
     * Without an annotation, the paired state class uses AddToEndSingle, so this call is replayed
     * on reattach.
     */
    void showMetadata(TroikaReplenishMethods metadata);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

    @OneExecution
    void showError(String message);
}
