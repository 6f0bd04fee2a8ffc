/*
 * Holds a ResultModal set from outside and shows it when the dialog view first attaches. On the
 * action click, it reports the link type of the modal's button to the view.
 */
package ru.drarerex.auth.ui.recovery.phone_confirm;

import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.ResultModalButton;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class RecoveryPhoneConfirmPresenter extends BaseMvpPresenter<IRecoveryPhoneConfirmDialogFragment> {

    private ResultModal modal;

    public final ResultModal getModal() {
        return modal;
    }

    /**
     * Call this before the first attach if the modal should be shown; a later call only changes
     * what processActionClick reads.
     */
    public final void setModal(ResultModal modal) {
        this.modal = modal;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        ResultModal modal = this.modal;
        if (modal != null) {
            getViewState().showData(modal);
        }
    }

    public final void processActionClick() {
        ResultModal modal = this.modal;
        ResultModalButton button;
        Link link;
        LinkType type;
        // A missing modal, button or link at any step yields a null type, which is still sent to
        // setResult.
        if (modal != null && (button = modal.getButton()) != null && (link = button.getLink()) != null) {
            type = link.getType();
        } else {
            type = null;
        }
        getViewState().setResult(type);
    }
}
