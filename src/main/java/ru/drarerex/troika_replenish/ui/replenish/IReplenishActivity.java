/*
 * Moxy view that shows the replenish form for one method type.
 */
package ru.drarerex.troika_replenish.ui.replenish;

import moxy.MvpView;

import ru.drarerex.core.model.network.TroikaReplenishMethodType;

public interface IReplenishActivity extends MvpView {
    void showForm(TroikaReplenishMethodType type);
}
