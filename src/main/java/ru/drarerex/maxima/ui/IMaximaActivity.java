/*
 * Declares the calls the Maxima presenter can make on its host activity: fragment navigation,
 * closing, and reporting a success or cancel result.
 */
package ru.drarerex.maxima.ui;

import androidx.fragment.app.Fragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.MaximaWifiSuccessInfo;

public interface IMaximaActivity extends MvpView {

    void showInitFragment(Fragment fragment);

    @OneExecution
    void pushFragment(Fragment fragment);

    @OneExecution
    void close();

    @OneExecution
    void setResultOk(MaximaWifiSuccessInfo modal);

    @OneExecution
    void setResultCancel(Link link);
}
