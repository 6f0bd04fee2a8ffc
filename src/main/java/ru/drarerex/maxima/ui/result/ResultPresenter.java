/*
 * Decides what the result dialog shows from one of two modals set on the presenter, and turns the
 * action-button click into a one-time success event carrying a link.
 */
package ru.drarerex.maxima.ui.result;

import ru.drarerex.core.model.network.MaximaWifiSuccessInfo;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class ResultPresenter extends BaseMvpPresenter<IResultDialogFragment> {

    private MaximaWifiSuccessInfo successModal;
    private ResultModal errorModal;

    /**
     * One of the setters must be called before the first attach. If both modals are set, the
     * success modal wins. If neither is set, the presenter throws IllegalArgumentException.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (successModal != null) {
            // The success layout fills account and how-to but passes no button.
            getViewState().showInfo(
                    successModal != null ? successModal.getTitle() : null,
                    successModal != null ? successModal.getBody() : null,
                    successModal != null ? successModal.getAccount() : null,
                    successModal != null ? successModal.getHowTo() : null,
                    null);
        } else if (errorModal != null) {
            // The error layout shows a title, a body and a button, but no account or how-to block.
            getViewState().showInfo(
                    errorModal != null ? errorModal.getTitle() : null,
                    errorModal != null ? errorModal.getBody() : null,
                    null,
                    null,
                    errorModal != null ? errorModal.getButton() : null);
        } else {
            throw new IllegalArgumentException("Success or error modal argument required");
        }
    }

    /**
     * Sends the error button's link, or null when there is no error modal or it has no button, so
     * a success-only dialog always passes null.
     */
    public final void processActionClick() {
        getViewState().showSuccess(errorModal != null && errorModal.getButton() != null ? errorModal.getButton().getLink() : null);
    }

    public final MaximaWifiSuccessInfo getSuccessModal() {
        return successModal;
    }

    public final void setSuccessModal(MaximaWifiSuccessInfo successModal) {
        this.successModal = successModal;
    }

    public final ResultModal getErrorModal() {
        return errorModal;
    }

    public final void setErrorModal(ResultModal errorModal) {
        this.errorModal = errorModal;
    }
}
