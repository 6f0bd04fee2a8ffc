/*
 * Callback that receives change-PIN navigation actions from the subscreens.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin;

import ru.drarerex.bank.model.ChangePinNavigationAction;

public interface IChangePinNavigation {
    void onMakeNavigationAction(ChangePinNavigationAction action);
}
