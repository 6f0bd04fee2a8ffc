/*
 * View contract for the phone-confirmation dialog; both calls are kept and replayed to a
 * reattached view.
 */
package ru.drarerex.auth.ui.recovery.phone_confirm;

import moxy.MvpView;

import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;

public interface IRecoveryPhoneConfirmDialogFragment extends MvpView {

    void showData(ResultModal modal);

    void setResult(LinkType linkType);
}
