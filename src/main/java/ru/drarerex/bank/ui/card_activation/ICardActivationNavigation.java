/*
 * Callback through which card-activation subscreens hand a navigation action to the activity
 * hosting them.
 */
package ru.drarerex.bank.ui.card_activation;

import ru.drarerex.bank.model.CardActivationNavigationAction;

public interface ICardActivationNavigation {

    void onNavigationAction(CardActivationNavigationAction navigationAction);

}
