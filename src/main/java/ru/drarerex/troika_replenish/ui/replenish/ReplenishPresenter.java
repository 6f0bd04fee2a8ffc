/*
 * Presenter for the replenish screen that keeps the selected method type, ROUBLES by default. It
 * asks the view to show the form for that type when the first view attaches.
 */
package ru.drarerex.troika_replenish.ui.replenish;

import ru.drarerex.core.model.network.TroikaReplenishMethodType;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class ReplenishPresenter extends BaseMvpPresenter<IReplenishActivity> {
    private TroikaReplenishMethodType type = TroikaReplenishMethodType.ROUBLES;

    public ReplenishPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        getViewState().showForm(type);
    }

    public TroikaReplenishMethodType getType() {
        return type;
    }

    public void setType(TroikaReplenishMethodType type) {
        // Only stores the value; nothing here calls showForm again, so an attached view is not
        // updated by this call.
        this.type = type;
    }
}
