/*
 * Holds a confirm modal set from outside, shows it when the first view attaches, and reports the
 * user's choice to the view as a link type. setModal must run before the first attach for the
 * modal to appear.
 */
package ru.drarerex.auth.ui.sign_up.phone_confirm;

import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.ResultModalButton;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class SignUpPhoneConfirmPresenter extends BaseMvpPresenter<ISignUpPhoneConfirmDialogFragment> {

    private ResultModal modal;

    public final ResultModal getModal() {
        return modal;
    }

    public final void setModal(ResultModal modal) {
        this.modal = modal;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (modal != null) {
            getViewState().showData(modal);
        }
    }

    /**
     * Yields the link type of the modal's button, or null when the modal, button or link is
     * missing. In that case the view sees the same result as a change-phone click.
     */
    public final void processActionClick() {
        ISignUpPhoneConfirmDialogFragment viewState = getViewState();
        ResultModalButton button;
        Link link;
        LinkType linkType;
        if (modal != null && (button = modal.getButton()) != null && (link = button.getLink()) != null) {
            linkType = link.getType();
        } else {
            linkType = null;
        }
        viewState.setResult(linkType);
    }

    public final void processChangePhoneClick() {
        getViewState().setResult(null);
    }
}
