/*
 * Records each call a presenter makes on the credit account screen as a Moxy view command, so a
 * view that attaches later can be brought up to the current state. Each interface method wraps its
 * arguments in a command and passes it to viewCommands.beforeApply, where the command's strategy
 * updates the stored queue. With no view attached the method returns at that point. Otherwise it
 * forwards the call to every attached view and then calls afterApply. Commands built with
 * AddToEndSingleStrategy keep only the newest of their class for replay, while
 * OneExecutionStateStrategy commands leave the queue once a view has run them.
 */
package ru.drarerex.bank.ui.main_screens.credit_account;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import installment.InstallmentBanner;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.HistoryItem;
import ru.drarerex.bank.model.InstallmentSuccessData;
import ru.drarerex.bank.model.MenuType;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.BankMetadata;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

import ru.dorlevan.mbdg.android.finance.CreditAccountData;

import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem;

/**
 * Implements the view interface itself, so the presenter can use this state object as its view;
 * the views set and the viewCommands queue come from MvpViewState.
 */
public class ICreditAccountActivity$$State extends MvpViewState<ICreditAccountActivity> implements ICreditAccountActivity {

  @Override
  public void showData(List<MenuType> menu, CreditAccountData creditAccountData,
      CreditCardData creditCardData, String contactPhone) {
    // The command is built before the view check, so the call is recorded even when no view is
    // attached.
    ShowDataCommand showDataCommand = new ShowDataCommand(menu, creditAccountData, creditCardData, contactPhone);
    // ShowDataCommand uses AddToEndSingleStrategy, so beforeApply removes any earlier
    // ShowDataCommand from the queue and appends this one, and a restored view replays only the
    // latest data.
    viewCommands.beforeApply(showDataCommand);
    // Returning here skips delivery and afterApply, but the command is already in the queue and
    // the next attached view receives it on restore.
    if (hasNotView()) {
      return;
    }
    // Every attached view gets the same arguments, so several attached views stay in step.
    for (ICreditAccountActivity view : views) {
      view.showData(menu, creditAccountData, creditCardData, contactPhone);
    }
    // afterApply comes only after delivery, which lets a strategy such as the one-execution one
    // drop a command that has already run; this command stays queued for replay.
    viewCommands.afterApply(showDataCommand);
  }

  @Override
  public void showInstallmentBanner(InstallmentBanner banner) {
    ShowInstallmentBannerCommand showInstallmentBannerCommand = new ShowInstallmentBannerCommand(banner);
    // Only the newest banner command survives in the queue: calling twice with banners A then B
    // leaves just B for a view that attaches later.
    viewCommands.beforeApply(showInstallmentBannerCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showInstallmentBanner(banner);
    }
    viewCommands.afterApply(showInstallmentBannerCommand);
  }

  @Override
  public void openBonuses(String creditAccountId) {
    OpenBonusesCommand openBonusesCommand = new OpenBonusesCommand(creditAccountId);
    // The one-execution strategy appends the command here and removes it in afterApply once the
    // attached views have run it, so the bonuses screen is not opened again when a view is
    // restored.
    viewCommands.beforeApply(openBonusesCommand);
    // With no view attached afterApply is skipped and the command stays queued, so the next view
    // to attach performs this navigation once.
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openBonuses(creditAccountId);
    }
    viewCommands.afterApply(openBonusesCommand);
  }

  @Override
  public void openChat() {
    OpenChatCommand openChatCommand = new OpenChatCommand();
    // This strategy appends without removing earlier entries, so two calls made while no view is
    // attached leave two queued chat commands, and both run when a view attaches.
    viewCommands.beforeApply(openChatCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openChat();
    }
    viewCommands.afterApply(openChatCommand);
  }

  @Override
  public void openCreditCard() {
    OpenCreditCardCommand openCreditCardCommand = new OpenCreditCardCommand();
    viewCommands.beforeApply(openCreditCardCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openCreditCard();
    }
    viewCommands.afterApply(openCreditCardCommand);
  }

  @Override
  public void openInstallment(String installmentId) {
    // The installmentId argument is stored in the command field named productId, and apply passes
    // it back unchanged.
    OpenInstallmentCommand openInstallmentCommand = new OpenInstallmentCommand(installmentId);
    viewCommands.beforeApply(openInstallmentCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openInstallment(installmentId);
    }
    viewCommands.afterApply(openInstallmentCommand);
  }

  @Override
  public void openInstallmentSuccess(InstallmentSuccessData modalData) {
    // The command keeps a reference to modalData until it runs, so a view that attaches later gets
    // this same object.
    OpenInstallmentSuccessCommand openInstallmentSuccessCommand = new OpenInstallmentSuccessCommand(modalData);
    viewCommands.beforeApply(openInstallmentSuccessCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openInstallmentSuccess(modalData);
    }
    viewCommands.afterApply(openInstallmentSuccessCommand);
  }

  @Override
  public void openOperationDetails(String historyItemUid) {
    // Keyed by the history item's uid; each call queues its own command, so taps made while
    // detached each replay once.
    OpenOperationDetailsCommand openOperationDetailsCommand = new OpenOperationDetailsCommand(historyItemUid);
    viewCommands.beforeApply(openOperationDetailsCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openOperationDetails(historyItemUid);
    }
    viewCommands.afterApply(openOperationDetailsCommand);
  }

  @Override
  public void openPhone(String phone) {
    // The phone string is carried as is; this method neither formats nor checks it.
    OpenPhoneCommand openPhoneCommand = new OpenPhoneCommand(phone);
    viewCommands.beforeApply(openPhoneCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openPhone(phone);
    }
    viewCommands.afterApply(openPhoneCommand);
  }

  @Override
  public void openProductDetails(String productId, String productType) {
    // productId is stored in the field named creditAccountId and productType in productType, and
    // apply passes them back in the same order, so the view receives the original arguments.
    OpenProductDetailsCommand openProductDetailsCommand = new OpenProductDetailsCommand(productId, productType);
    viewCommands.beforeApply(openProductDetailsCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openProductDetails(productId, productType);
    }
    viewCommands.afterApply(openProductDetailsCommand);
  }

  @Override
  public void openSettings(String creditAccountId) {
    // Like openBonuses, this runs once per call and is removed from the queue after delivery.
    OpenSettingsCommand openSettingsCommand = new OpenSettingsCommand(creditAccountId);
    viewCommands.beforeApply(openSettingsCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openSettings(creditAccountId);
    }
    viewCommands.afterApply(openSettingsCommand);
  }

  @Override
  public void openTransferBetweenAccounts(AccountDetails from, AccountDetails to) {
    // from becomes payerAccount and to becomes payeeAccount; swapping the constructor arguments
    // would swap the two accounts when the command is replayed.
    OpenTransferBetweenAccountsCommand openTransferBetweenAccountsCommand = new OpenTransferBetweenAccountsCommand(from, to);
    viewCommands.beforeApply(openTransferBetweenAccountsCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openTransferBetweenAccounts(from, to);
    }
    viewCommands.afterApply(openTransferBetweenAccountsCommand);
  }

  @Override
  public void openTransferCreditCardReplenish(CardDetails from) {
    // The card details object is queued as a reference and delivered once.
    OpenTransferCreditCardReplenishCommand openTransferCreditCardReplenishCommand = new OpenTransferCreditCardReplenishCommand(from);
    viewCommands.beforeApply(openTransferCreditCardReplenishCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openTransferCreditCardReplenish(from);
    }
    viewCommands.afterApply(openTransferCreditCardReplenishCommand);
  }

  @Override
  public void openTransferWithPhone(AccountDetails from) {
    // Only the source account is passed; the view decides the rest of the transfer with phone.
    OpenTransferWithPhoneCommand openTransferWithPhoneCommand = new OpenTransferWithPhoneCommand(from);
    viewCommands.beforeApply(openTransferWithPhoneCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.openTransferWithPhone(from);
    }
    viewCommands.afterApply(openTransferWithPhoneCommand);
  }

  @Override
  public void showBlockedDialog() {
    // One-shot command, so the blocked dialog appears once even if the view attaches after this
    // call, and it does not reappear on a later restore.
    ShowBlockedDialogCommand showBlockedDialogCommand = new ShowBlockedDialogCommand();
    viewCommands.beforeApply(showBlockedDialogCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showBlockedDialog();
    }
    viewCommands.afterApply(showBlockedDialogCommand);
  }

  @Override
  public void showBonusesBanner(List<LoyaltyItem> details, BankMetadata rbMetadata) {
    // The details list is stored as the command's loyalty field, and each new call replaces the
    // previously queued banner.
    ShowBonusesBannerCommand showBonusesBannerCommand = new ShowBonusesBannerCommand(details, rbMetadata);
    viewCommands.beforeApply(showBonusesBannerCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showBonusesBanner(details, rbMetadata);
    }
    viewCommands.afterApply(showBonusesBannerCommand);
  }

  @Override
  public void showDialog(DialogFragment fragment) {
    // The DialogFragment instance itself is queued; if no view is attached it is kept until one
    // attaches, then shown once and dropped.
    ShowDialogCommand showDialogCommand = new ShowDialogCommand(fragment);
    viewCommands.beforeApply(showDialogCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showDialog(fragment);
    }
    viewCommands.afterApply(showDialogCommand);
  }

  @Override
  public void showHistory(List<? extends HistoryItem> transactions, boolean hasMore) {
    // Each call replaces the previous history command, so the queue holds only the latest list and
    // hasMore flag: after calls with 20 items then 40 items, a restored view gets just the 40-item
    // list.
    ShowHistoryCommand showHistoryCommand = new ShowHistoryCommand(transactions, hasMore);
    viewCommands.beforeApply(showHistoryCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showHistory(transactions, hasMore);
    }
    viewCommands.afterApply(showHistoryCommand);
  }

  @Override
  public void showInstallmentsLoadingState(LoadingState isLoading) {
    // Installment and metadata loading use separate command classes, and replacement is by class,
    // so each keeps its own latest state and neither overwrites the other.
    ShowInstallmentsLoadingStateCommand showInstallmentsLoadingStateCommand = new ShowInstallmentsLoadingStateCommand(isLoading);
    viewCommands.beforeApply(showInstallmentsLoadingStateCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showInstallmentsLoadingState(isLoading);
    }
    viewCommands.afterApply(showInstallmentsLoadingStateCommand);
  }

  @Override
  public void showMetadataLoadingState(LoadingState isLoading) {
    // Only the most recent metadata loading state is replayed, such as the final state after a
    // loading state.
    ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(isLoading);
    viewCommands.beforeApply(showMetadataLoadingStateCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showMetadataLoadingState(isLoading);
    }
    viewCommands.afterApply(showMetadataLoadingStateCommand);
  }

  @Override
  public void showSessionEnd() {
    // One-shot: the session end is handled once by a view and not repeated on restore.
    ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
    viewCommands.beforeApply(showSessionEndCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showSessionEnd();
    }
    viewCommands.afterApply(showSessionEndCommand);
  }

  @Override
  public void showSettings(boolean isSettingsAvailable) {
    // The latest availability flag is kept, so a restored view shows or hides settings to match
    // the last call.
    ShowSettingsCommand showSettingsCommand = new ShowSettingsCommand(isSettingsAvailable);
    viewCommands.beforeApply(showSettingsCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.showSettings(isSettingsAvailable);
    }
    viewCommands.afterApply(showSettingsCommand);
  }

  @Override
  public void updatePagingState(LoadingState isPaginationLoading) {
    // Paging state has its own command class, so it is replayed apart from the history list that
    // ShowHistoryCommand holds.
    UpdatePagingStateCommand updatePagingStateCommand = new UpdatePagingStateCommand(isPaginationLoading);
    viewCommands.beforeApply(updatePagingStateCommand);
    if (hasNotView()) {
      return;
    }
    for (ICreditAccountActivity view : views) {
      view.updatePagingState(isPaginationLoading);
    }
    viewCommands.afterApply(updatePagingStateCommand);
  }

  public class OpenBonusesCommand extends ViewCommand<ICreditAccountActivity> {
    public final String id;

    OpenBonusesCommand(String id) {
      // The first super argument is the command's tag and the second picks the strategy that
      // beforeApply and afterApply use on the queue.
      super("openBonuses", OneExecutionStateStrategy.class);
      this.id = id;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      // Replay calls the same view method with the stored argument, just as direct delivery does.
      mvpView.openBonuses(id);
    }
  }

  public class OpenChatCommand extends ViewCommand<ICreditAccountActivity> {
    OpenChatCommand() {
      super("openChat", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openChat();
    }
  }

  public class OpenCreditCardCommand extends ViewCommand<ICreditAccountActivity> {
    OpenCreditCardCommand() {
      super("openCreditCard", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openCreditCard();
    }
  }

  public class OpenInstallmentCommand extends ViewCommand<ICreditAccountActivity> {
    public final String productId;

    OpenInstallmentCommand(String productId) {
      super("openInstallment", OneExecutionStateStrategy.class);
      // Holds the installment id that openInstallment received, despite the field name.
      this.productId = productId;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openInstallment(productId);
    }
  }

  public class OpenInstallmentSuccessCommand extends ViewCommand<ICreditAccountActivity> {
    public final InstallmentSuccessData modalData;

    OpenInstallmentSuccessCommand(InstallmentSuccessData modalData) {
      super("openInstallmentSuccess", OneExecutionStateStrategy.class);
      this.modalData = modalData;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openInstallmentSuccess(modalData);
    }
  }

  public class OpenOperationDetailsCommand extends ViewCommand<ICreditAccountActivity> {
    public final String uid;

    OpenOperationDetailsCommand(String uid) {
      super("openOperationDetails", OneExecutionStateStrategy.class);
      // uid is the historyItemUid passed to openOperationDetails.
      this.uid = uid;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openOperationDetails(uid);
    }
  }

  public class OpenPhoneCommand extends ViewCommand<ICreditAccountActivity> {
    public final String phone;

    OpenPhoneCommand(String phone) {
      super("openPhone", OneExecutionStateStrategy.class);
      this.phone = phone;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openPhone(phone);
    }
  }

  public class OpenProductDetailsCommand extends ViewCommand<ICreditAccountActivity> {
    public final String creditAccountId;

    public final String productType;

    OpenProductDetailsCommand(String creditAccountId, String productType) {
      super("openProductDetails", OneExecutionStateStrategy.class);
      // Receives openProductDetails' productId argument.
      this.creditAccountId = creditAccountId;
      this.productType = productType;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openProductDetails(creditAccountId, productType);
    }
  }

  public class OpenSettingsCommand extends ViewCommand<ICreditAccountActivity> {
    public final String id;

    OpenSettingsCommand(String id) {
      super("openSettings", OneExecutionStateStrategy.class);
      this.id = id;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openSettings(id);
    }
  }

  public class OpenTransferBetweenAccountsCommand extends ViewCommand<ICreditAccountActivity> {
    public final AccountDetails payerAccount;

    public final AccountDetails payeeAccount;

    OpenTransferBetweenAccountsCommand(AccountDetails payerAccount, AccountDetails payeeAccount) {
      super("openTransferBetweenAccounts", OneExecutionStateStrategy.class);
      // Order matters: payerAccount is the from argument and payeeAccount the to argument, and
      // apply passes them in that order.
      this.payerAccount = payerAccount;
      this.payeeAccount = payeeAccount;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openTransferBetweenAccounts(payerAccount, payeeAccount);
    }
  }

  public class OpenTransferCreditCardReplenishCommand extends ViewCommand<ICreditAccountActivity> {
    public final CardDetails details;

    OpenTransferCreditCardReplenishCommand(CardDetails details) {
      super("openTransferCreditCardReplenish", OneExecutionStateStrategy.class);
      this.details = details;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openTransferCreditCardReplenish(details);
    }
  }

  public class OpenTransferWithPhoneCommand extends ViewCommand<ICreditAccountActivity> {
    public final AccountDetails details;

    OpenTransferWithPhoneCommand(AccountDetails details) {
      super("openTransferWithPhone", OneExecutionStateStrategy.class);
      this.details = details;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.openTransferWithPhone(details);
    }
  }

  public class ShowBlockedDialogCommand extends ViewCommand<ICreditAccountActivity> {
    ShowBlockedDialogCommand() {
      super("showBlockedDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showBlockedDialog();
    }
  }

  public class ShowBonusesBannerCommand extends ViewCommand<ICreditAccountActivity> {
    public final List<LoyaltyItem> loyalty;

    public final BankMetadata rbMetadata;

    ShowBonusesBannerCommand(List<LoyaltyItem> loyalty, BankMetadata rbMetadata) {
      // Replacement under this strategy goes by command class, so any new ShowBonusesBannerCommand
      // replaces the queued one whatever its contents.
      super("showBonusesBanner", AddToEndSingleStrategy.class);
      this.loyalty = loyalty;
      this.rbMetadata = rbMetadata;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showBonusesBanner(loyalty, rbMetadata);
    }
  }

  public class ShowDataCommand extends ViewCommand<ICreditAccountActivity> {
    public final List<MenuType> menu;

    public final CreditAccountData creditAccountData;

    public final CreditCardData creditCardData;

    public final String contactPhone;

    ShowDataCommand(List<MenuType> menu, CreditAccountData creditAccountData,
        CreditCardData creditCardData, String contactPhone) {
      // All four arguments replay together, so a restored view gets menu, account data, card data
      // and phone from the same call.
      super("showData", AddToEndSingleStrategy.class);
      this.menu = menu;
      this.creditAccountData = creditAccountData;
      this.creditCardData = creditCardData;
      this.contactPhone = contactPhone;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showData(menu, creditAccountData, creditCardData, contactPhone);
    }
  }

  public class ShowDialogCommand extends ViewCommand<ICreditAccountActivity> {
    public final DialogFragment fragment;

    ShowDialogCommand(DialogFragment fragment) {
      // One-shot, unlike the banner and data commands, so a dialog is never shown again on
      // restore.
      super("showDialog", OneExecutionStateStrategy.class);
      this.fragment = fragment;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showDialog(fragment);
    }
  }

  public class ShowHistoryCommand extends ViewCommand<ICreditAccountActivity> {
    /**
     * Holds the transactions list from showHistory; hasMore is replayed with it.
     */
    public final List<? extends HistoryItem> operations;

    public final boolean hasMore;

    ShowHistoryCommand(List<? extends HistoryItem> operations, boolean hasMore) {
      super("showHistory", AddToEndSingleStrategy.class);
      this.operations = operations;
      this.hasMore = hasMore;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showHistory(operations, hasMore);
    }
  }

  public class ShowInstallmentBannerCommand extends ViewCommand<ICreditAccountActivity> {
    public final InstallmentBanner banner;

    ShowInstallmentBannerCommand(InstallmentBanner banner) {
      // Keeps only the latest banner for replay.
      super("showInstallmentBanner", AddToEndSingleStrategy.class);
      this.banner = banner;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showInstallmentBanner(banner);
    }
  }

  public class ShowInstallmentsLoadingStateCommand extends ViewCommand<ICreditAccountActivity> {
    public final LoadingState loadingState;

    ShowInstallmentsLoadingStateCommand(LoadingState loadingState) {
      super("showInstallmentsLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showInstallmentsLoadingState(loadingState);
    }
  }

  public class ShowMetadataLoadingStateCommand extends ViewCommand<ICreditAccountActivity> {
    /**
     * Separate from the installments loading field above, though the two have the same type.
     */
    public final LoadingState loadingState;

    ShowMetadataLoadingStateCommand(LoadingState loadingState) {
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showMetadataLoadingState(loadingState);
    }
  }

  public class ShowSessionEndCommand extends ViewCommand<ICreditAccountActivity> {
    ShowSessionEndCommand() {
      // No arguments; the one-execution strategy drops it after it runs once.
      super("showSessionEnd", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showSessionEnd();
    }
  }

  public class ShowSettingsCommand extends ViewCommand<ICreditAccountActivity> {
    public final boolean isSettingsAvailable;

    ShowSettingsCommand(boolean isSettingsAvailable) {
      super("showSettings", AddToEndSingleStrategy.class);
      // Replayed on restore with the last value passed.
      this.isSettingsAvailable = isSettingsAvailable;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.showSettings(isSettingsAvailable);
    }
  }

  public class UpdatePagingStateCommand extends ViewCommand<ICreditAccountActivity> {
    public final LoadingState state;

    UpdatePagingStateCommand(LoadingState state) {
      // Latest pagination loading state, replayed on its own.
      super("updatePagingState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(ICreditAccountActivity mvpView) {
      mvpView.updatePagingState(state);
    }
  }
}
