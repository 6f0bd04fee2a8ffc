/*
 * Supplies MaximaPresenter with a new IMaximaActivity$$State, the queue-and-forward view state
 * that its view calls go through.
 */
package ru.drarerex.maxima.ui;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MaximaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IMaximaActivity$$State();
    }
}
