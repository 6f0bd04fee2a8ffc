/*
 * View contract for the phone-confirm dialog. Neither method is annotated, so both become
 * replayable last-state commands.
 */
package ru.drarerex.auth.ui.sign_up.phone_confirm;

import moxy.MvpView;

import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;

public interface ISignUpPhoneConfirmDialogFragment extends MvpView {

    void showData(ResultModal modal);

    void setResult(LinkType linkType);
}
