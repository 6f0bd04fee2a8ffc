/*
 * View contract for the header info dialog: one call carrying StatusDetails.
 */
package ru.drarerex.home.ui.header_info;

import moxy.MvpView;

import ru.drarerex.core.model.network.StatusDetails;

public interface IHeaderInfoDialogFragment extends MvpView {
    void showData(StatusDetails data);
}
