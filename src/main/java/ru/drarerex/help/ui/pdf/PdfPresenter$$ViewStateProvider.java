/*
 * Supplies the presenter with its view state. Each call builds a new IPdfActivity$$State, through
 * which the presenter reaches its views.
 */
package ru.drarerex.help.ui.pdf;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PdfPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IPdfActivity$$State();
    }
}
