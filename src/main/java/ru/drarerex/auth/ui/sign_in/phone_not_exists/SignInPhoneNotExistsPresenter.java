/*
 * Drives a screen that shows an error modal and keeps an entered phone number, both set from
 * outside before the view attaches. The action button opens sign-up with that number only when the
 * modal's link type is REGISTRATION. The change-number button just closes the screen.
 */
package ru.drarerex.auth.ui.sign_in.phone_not_exists;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.ResultModalButton;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class SignInPhoneNotExistsPresenter extends BaseMvpPresenter<ISignInPhoneNotExistsFragment> {
    private ResultModal errorModal;
    private String _phoneNumber;

    public SignInPhoneNotExistsPresenter() {
        // Empty default so OpenSignUp gets a non-null string even if setPhoneNumber is never
        // called.
        this._phoneNumber = "";
    }

    public final ResultModal getErrorModal() {
        return errorModal;
    }

    public final String getPhoneNumber() {
        return _phoneNumber;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        if(errorModal != null) {
            getViewState().showData(errorModal);
        }
    }

    public final void processActionButtonClick() {
        ResultModal data = this.errorModal;
        LinkType linkType = null;

        if(data != null) {
            ResultModalButton button = data.getButton();
            if(button != null) {
                Link link = button.getLink();
                if(link != null) {
                    linkType = link.getType();
                }
            }
        }

        // This check is required: switching on a null enum throws NullPointerException. A missing
        // modal, button or link each end here as null.
        if(linkType != null) {
            switch (linkType) {
                case REGISTRATION -> getViewState().makeNavigationAction(new SignInNavigationAction.OpenSignUp(_phoneNumber));
                // Every other link type is ignored, so the click does nothing.
                default -> {}
            }
        }
    }

    public final void processChangeNumberClick() {
        getViewState().close();
    }

    public final void setErrorModal(ResultModal resultModal) {
        this.errorModal = resultModal;
    }

    public final void setPhoneNumber(String _phoneNumber) {
        this._phoneNumber = _phoneNumber;
    }
}
