/*
 * Screen contract for the coupons heading fragment. The three unannotated methods carry screen
 * content, which the view state queues with AddToEndSingleStrategy and replays on reattach. The
 * four @OneExecution methods are navigation and error events that the view state delivers once.
 */
package ru.drarerex.market.ui.coupons_heading;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CouponsHeading;
import ru.drarerex.market.model.CouponsDashboardItem;

public interface ICouponsHeadingFragment extends MvpView {
    void showHeading(CouponsHeading heading);

    void showItems(List<? extends CouponsDashboardItem> items);

    void showHeadingLoadingState(LoadingState loadingState, String errorMessage);

    @OneExecution
    void openPaymentMethods(ArrayList<String> selectedMethods);

    @OneExecution
    void openCategories(List<Long> categoryIds, ArrayList<String> paymentMethods, long headingId);

    @OneExecution
    void makeNavigationAction(MainNavigationAction navigationAction);

    @OneExecution
    void showError(String message);
}
