/*
 * Tells Moxy which view-state class backs ReplenishPresenter, building a new instance on each
 * call.
 */
package ru.drarerex.troika_replenish.ui.replenish;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ReplenishPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IReplenishActivity$$State();
    }
}
