/*
 * Declares the view operations of this screen; the Moxy annotations select the strategy that each
 * command in IOtherFragment$$State uses.
 */
package ru.drarerex.other.ui.other;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;
import moxy.viewstate.strategy.alias.Skip;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CallCenterContact;
import ru.drarerex.core.model.network.Profile;

public interface IOtherFragment extends MvpView {

    @Skip
    void openAppMarket();

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

    /**
     * Unannotated methods such as this one get AddToEndSingleStrategy in the state class, so the
     * latest value is restored on reattach.
     */
    void showProfile(Profile profile);

    @Skip
    void openPhoneCall(String phone);

    @Skip
    void openEmailSending(String email);

    @Skip
    void openSupportChooser();

    void showCallCenterContacts(List<CallCenterContact> callCenterContacts);

    @Skip
    void showError(String error);

    void showAppVersion(String versionName, int versionCode);

    @Skip
    void openLogsExport();

    @Skip
    void openTutorialChat();

    @Skip
    void openMessageApp(String url);
}
