/*
 * Holds the set of payment method texts the user has ticked and sends the dialog view that set and
 * whether a clear button should show. The caller seeds the set with setSelectedMethods before the
 * first view attaches. Checkbox changes and clear clicks then change that same set in place, and
 * processActionClick hands back an ArrayList copy through complete.
 */
package ru.drarerex.market.ui.coupons_dashboard.payment_methods;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import ru.drarerex.core.model.network.GorodPaymentMethodType;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class CouponsPaymentMethodsPresenter extends BaseMvpPresenter<ICouponsPaymentMethodsDialogFragment> {

    /**
     * LinkedHashSet keeps insertion order, so the list returned on completion follows the order in
     * which methods were first ticked.
     */
    private Set<String> selectedMethods = new LinkedHashSet<>();

    @Override
    protected void onFirstViewAttach() {
        getViewState().showData(selectedMethods);
        getViewState().showClearButton(!selectedMethods.isEmpty());
    }

    public final void setSelectedMethods(Set<String> selectedMethods) {
        // Stores the caller's set itself, so later add, remove and clear calls also change the
        // caller's collection.
        this.selectedMethods = selectedMethods;
    }

    public final Set<String> getSelectedMethods() {
        return selectedMethods;
    }

    public final void processClearClick() {
        selectedMethods.clear();
        getViewState().showData(selectedMethods);
        getViewState().showClearButton(!selectedMethods.isEmpty());
    }

    public final void processMethodsCheckedChange(GorodPaymentMethodType method, boolean checked) {
        if (checked) {
            selectedMethods.add(method.getText());
        } else {
            selectedMethods.remove(method.getText());
        }
        // Only the clear button is refreshed here; showData is not sent again. Example: unticking
        // the last ticked method leaves the set empty and sends showClearButton(false).
        getViewState().showClearButton(!selectedMethods.isEmpty());
    }

    public final void processActionClick() {
        // Copying into a new ArrayList gives complete a snapshot that later edits to
        // selectedMethods cannot change.
        getViewState().complete(new ArrayList<>(selectedMethods));
    }
}
