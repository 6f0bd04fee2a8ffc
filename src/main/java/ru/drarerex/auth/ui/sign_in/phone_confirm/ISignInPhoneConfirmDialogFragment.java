/*
 * Contract the confirm presenter drives: display a modal, then report the chosen link type,
 * possibly null.
 */
package ru.drarerex.auth.ui.sign_in.phone_confirm;

import moxy.MvpView;

import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;

public interface ISignInPhoneConfirmDialogFragment extends MvpView {
    void showData(ResultModal data);
    void setResult(LinkType linkType);
}
