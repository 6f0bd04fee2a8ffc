/*
 * Supplies Moxy with a fresh IInfoDialogFragment$$State for InfoDialogPresenter, so the
 * presenter's view calls go through that queueing state.
 */
package ru.drarerex.services.ui.troika.info;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InfoDialogPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new IInfoDialogFragment$$State();
    }
}
