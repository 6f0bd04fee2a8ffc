/*
 * Collects a four-character code one piece at a time and echoes it to the view. When the fourth
 * character arrives, it pushes the confirm screen with the code.
 */
package ru.drarerex.auth.ui.recovery.password_enter;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.auth.ui.recovery.confirm_password_enter.RecoveryConfirmPasswordEnterFragment;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class RecoveryPasswordEnterPresenter extends BaseMvpPresenter<IRecoveryPasswordEnterFragment> {

    private final StringBuilder input = new StringBuilder();

    public final void processInput(String amount) {
        // Input that would push the total past 4 is dropped whole: with "123" held, a
        // two-character "45" is ignored and nothing is shown.
        if (input.length() + amount.length() > 4) {
            return;
        }

        input.append(amount);
        getViewState().showInput(input.toString());


        if (input.length() == 4) {
            getViewState().makeNavigationAction(new SignInNavigationAction.PushFragment(RecoveryConfirmPasswordEnterFragment.Companion.newInstance(input.toString())));
        }
    }

    public final void processBackspace() {
        // Backspace on empty input changes nothing, but the empty text is still sent to the view.
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
        }

        getViewState().showInput(input.toString());
    }

    public final void processTechSupportClick() {
        getViewState().makeNavigationAction(SignInNavigationAction.OpenCallCenter.INSTANCE);
    }
}
