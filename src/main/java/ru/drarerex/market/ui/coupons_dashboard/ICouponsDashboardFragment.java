/*
 * Declares what the coupons dashboard presenter may ask its view to do: show bonuses, experience,
 * profile, heading loading state and coupon items, report errors, open the category and
 * payment-method choosers, and navigate.
 */
package ru.drarerex.market.ui.coupons_dashboard;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileStatus;
import ru.drarerex.market.model.CouponsDashboardItem;

public interface ICouponsDashboardFragment extends MvpView {

    void showBonuses(int bonuses);
    void showExperience(int experience);

    /**
     * One-execution methods are delivered once and then dropped from the queue; the unannotated
     * methods here are recorded with AddToEndSingleStrategy, keeping only their latest call.
     */
    @OneExecution
    void showError(String error);

    void showProfile(ProfileStatus profileStatus);

    void showHeadingsLoadingState(LoadingState loadingState, boolean isCategoriesEmpty, String selectedCategoriesStringRepresentation);

    void showItems(List<? extends CouponsDashboardItem> items);

    @OneExecution
    void openCategories(List<Long> preselectedCategories, ArrayList<String> preselectedPaymentMethods);

    @OneExecution
    void openPaymentMethods(ArrayList<String> preselectedPaymentMethods);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);
}
