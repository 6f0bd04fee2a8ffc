/*
 * Contract for the custom permission dialog: show the data, open a link in the browser, and close
 * with a result.
 */
package ru.drarerex.help.ui.custom_permission;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.CustomPermissionType;
import ru.drarerex.core.model.network.About;

public interface ICustomPermissionDialogFragment extends MvpView {
    void showData(About privacy);

    @OneExecution
    void openLinkInBrowser(String link);

    /**
     * Runs once, so a recreated dialog does not close itself again.
     */
    @OneExecution
    void exit(boolean result, CustomPermissionType customPermissionType);
}
