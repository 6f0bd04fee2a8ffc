/*
 * Gives the result presenter a new view state that queues IResultDialogFragment calls until a
 * dialog attaches.
 */
package ru.drarerex.maxima.ui.result;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ResultPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.drarerex.maxima.ui.result.IResultDialogFragment$$State();
    }
}
