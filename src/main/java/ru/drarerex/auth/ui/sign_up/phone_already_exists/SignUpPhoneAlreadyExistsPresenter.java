/*
 * Drives the screen shown when the entered phone is already registered. It holds an error modal
 * and a phone number set from outside, shows the modal when the first view attaches, and turns
 * button clicks into view commands. Call the setters before the first view attaches, because
 * onFirstViewAttach is the only place the modal is pushed to the view.
 */
package ru.drarerex.auth.ui.sign_up.phone_already_exists;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.ResultModalButton;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class SignUpPhoneAlreadyExistsPresenter extends BaseMvpPresenter<ISignUpPhoneAlreadyExistsFragment> {

    private ResultModal errorModal;
    /**
     * Defaults to an empty string, so the sign-in action gets a null number only if setPhoneNumber
     * is given null.
     */
    private String phoneNumber = "";

    public final ResultModal getErrorModal() {
        return errorModal;
    }

    public final void setErrorModal(ResultModal errorModal) {
        this.errorModal = errorModal;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (errorModal != null) {
            getViewState().showData(errorModal);
        }
    }

    /**
     * Walks modal, then button, then link, and stops at the first null. Only an AUTHORIZATION link
     * opens sign-in with the stored phone number; any other type or a missing link does nothing.
     */
    public final void processActionButtonClick() {
        ResultModalButton button;
        Link link;
        LinkType linkType;
        if (errorModal != null && (button = errorModal.getButton()) != null && (link = button.getLink()) != null) {
            linkType = link.getType();
        } else {
            linkType = null;
        }

        if (linkType != null) {
            switch (linkType) {
                case AUTHORIZATION:
                    getViewState().makeNavigationAction(new SignUpNavigationAction.OpenSignIn(phoneNumber));
                    break;
                default:
                    break;
            }
        }
    }

    public final void processChangeNumberClick() {
        getViewState().close();
    }
}
