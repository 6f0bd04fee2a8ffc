/*
 * Declares what the bonuses presenter can ask its view to do. The how-to list and loyalty banner
 * are kept by IBonusesActivity$$State for views that attach later. openPdf, marked @OneExecution,
 * runs once per call.
 */
package ru.drarerex.bank.ui.main_screens.bonuses;

import java.util.List;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.HowToItem;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.network.BankMetadata;

import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem;

public interface IBonusesActivity extends BankMvpView {

    void showData(List<HowToItem> howToItems);

    void showBonusesBanner(List<LoyaltyItem> loyalty, BankMetadata rbMetadata, String cardId);

    @OneExecution
    void openPdf(String pdfUrl);

}
