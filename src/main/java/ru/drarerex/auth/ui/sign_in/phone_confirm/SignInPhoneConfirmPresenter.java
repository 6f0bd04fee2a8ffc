/*
 * Holds the modal for the phone-confirm dialog and turns its two buttons into one setResult call
 * on the view. setModal must run before the first view attaches, since onFirstViewAttach reads the
 * modal only then.
 */
package ru.drarerex.auth.ui.sign_in.phone_confirm;

import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.ResultModalButton;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class SignInPhoneConfirmPresenter extends BaseMvpPresenter<ISignInPhoneConfirmDialogFragment> {
    private ResultModal modal;

    public SignInPhoneConfirmPresenter() {

    }

    public final ResultModal getModal() {
        return modal;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        if(modal != null) {
            getViewState().showData(modal);
        }
    }

    public final void processActionClick() {
        ISignInPhoneConfirmDialogFragment viewState = getViewState();
        ResultModal data = modal;
        LinkType linkType = null;

        // A missing modal, button or link at any step leaves linkType null, so the view is still
        // given a result, just without a type.
        if(data != null) {
            ResultModalButton button = data.getButton();
            if(button != null) {
                Link link = button.getLink();
                if(link != null) {
                    linkType = link.getType();
                }
            }
        }

        viewState.setResult(linkType);
    }

    public final void processChangePhoneClick() {
        // Sends the same null that an action click without a link produces, so the view gets the
        // same value in both cases.
        getViewState().setResult(null);
    }

    public final void setModal(ResultModal resultModal) {
        this.modal = resultModal;
    }
}
