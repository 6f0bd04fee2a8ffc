/*
 * Receives market navigation actions sent from nested screens.
 */
package ru.drarerex.market.ui.market;

import ru.drarerex.market.model.MarketNavigationAction;

public interface IMarketNavigation {

    void onNavigationAction(MarketNavigationAction navigationAction);
}
