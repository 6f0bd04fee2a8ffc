/*
 * Declares the dialog's only view action, navigation, delivered once through the one-execution
 * strategy.
 */
package ru.drarerex.other.ui.support_chooser;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.MainNavigationAction;

public interface ISupportChooserDialogFragment extends MvpView {

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);
}
