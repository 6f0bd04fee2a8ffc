/*
 * Declares what a presenter can ask a gorod card screen to do. Methods without an annotation are
 * queued with AddToEndSingleStrategy by IGorodCardFragment$$State.
 */
package ru.drarerex.services.ui.gorod_card;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.GorodServices;

public interface IGorodCardFragment extends MvpView {

    void showCard(GorodServices cardData);

    void showBonuses(int bonuses);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

}
