/*
 * Callbacks for replenish subscreens: push a fragment, or report a result (none, payment id, sum,
 * modal or link) or an error modal.
 */
package ru.drarerex.troika_replenish.ui.replenish;

import androidx.fragment.app.Fragment;

import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.core.model.network.TroikaReplenishModal;

public interface IReplenishNavigation {
    void pushFragment(Fragment fragment);

    void setResult();

    void setResult(String paymentUid);

    void setResult(long replenishSum);

    void setResult(TroikaReplenishModal troikaReplenishModal);

    void setResult(Link link);

    void setErrorResult(ResultModal resultModal);
}
