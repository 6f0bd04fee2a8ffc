/*
 * Declares the one call through which the tooltip dialog is filled with its CardTooltip.
 */
package ru.drarerex.services.ui.troika.info;

import moxy.MvpView;

import ru.drarerex.core.model.network.CardTooltip;

public interface IInfoDialogFragment extends MvpView {

    void initView(CardTooltip cardTooltip);

}
