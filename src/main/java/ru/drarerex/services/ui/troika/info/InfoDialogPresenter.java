/*
 * Holds the CardTooltip for the info dialog and sends it to the view once, when the first view
 * attaches. setTooltip must be called before that attach, since initView receives whatever the
 * field holds at that moment, which is null if it was never set.
 */
package ru.drarerex.services.ui.troika.info;

import ru.drarerex.core.model.network.CardTooltip;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class InfoDialogPresenter extends BaseMvpPresenter<IInfoDialogFragment> {

    private CardTooltip tooltip;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().initView(tooltip);
    }

    public final CardTooltip getTooltip() {
        return tooltip;
    }

    public final void setTooltip(CardTooltip tooltip) {
        this.tooltip = tooltip;
    }

}
