/*
 * Presenter for the Maxima activity. It shows a form for the stored id when the first view
 * attaches, and it turns navigation actions into view-state calls.
 */
package ru.drarerex.maxima.ui;

import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;
import ru.drarerex.maxima.ui.form.MaximaFormFragment;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction.CancelScreen;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction.ProcessMaximaResultCancel;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction.ProcessMaximaResultOk;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction.PushFragment;

public final class MaximaPresenter extends BaseMvpPresenter<IMaximaActivity> {
    /**
     * Must be set before the first view attaches. If it is still null then, no initial fragment is
     * shown.
     */
    private Long id;

    public final Long getId() {
        return id;
    }

    public final void setId(Long value) {
        id = value;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Read once into a local so the null check and the unboxing use the same value.
        Long id = this.id;
        if (id != null) {
            getViewState().showInitFragment(MaximaFormFragment.Companion.newInstance(id.longValue()));
        }
    }

    /**
     * Maps each known action subtype to one view-state call. A null or unrecognised action does
     * nothing, since every instanceof test fails for it.
     */
    public final void processNavigationAction(MaximaNavigationAction action) {
        if (action instanceof PushFragment) {
            getViewState().pushFragment(((PushFragment) action).getFragment());
        } else if (action instanceof CancelScreen) {
            getViewState().close();
        } else if (action instanceof ProcessMaximaResultOk) {
            getViewState().setResultOk(((ProcessMaximaResultOk) action).getModal());
        } else if (action instanceof ProcessMaximaResultCancel) {
            getViewState().setResultCancel(((ProcessMaximaResultCancel) action).getLink());
        }
    }
}
