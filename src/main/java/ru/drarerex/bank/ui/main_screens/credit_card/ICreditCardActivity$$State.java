/*
 * Moxy view state for the credit card screen, sitting between the presenter and any attached
 * ICreditCardActivity views. Each public method wraps its arguments in a matching inner command
 * and passes it to viewCommands.beforeApply. It then calls the method directly on every attached
 * view and finishes with afterApply. Commands on AddToEndSingleStrategy keep only the latest call
 * per tag and restore screen content when a view reattaches. OneExecutionStateStrategy commands
 * trigger navigation or dialogs exactly once. The strategies match on the tag strings passed to
 * super, so renaming a tag changes which earlier calls get replaced.
 */
package ru.drarerex.bank.ui.main_screens.credit_card;

import androidx.fragment.app.DialogFragment;

import ru.dorlevan.mbdg.android.finance.CreditAccountData;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

import installment.InstallmentBanner;

import java.util.List;

import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.AccountDetails;
import ru.drarerex.bank.model.CardDetails;
import ru.drarerex.bank.model.HistoryItem;
import ru.drarerex.bank.model.InstallmentSuccessData;
import ru.drarerex.bank.model.MenuType;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.BankMetadata;

public class ICreditCardActivity$$State extends MvpViewState<ICreditCardActivity> implements ICreditCardActivity {
  /**
   * Menu, account data, card data and contact phone travel in one command, so a reattached view
   * gets a matching set from a single call rather than pieces from different calls.
   */
  public void showData(List<MenuType> menu, CreditAccountData creditAccountData,
      CreditCardData creditCardData, String contactPhone) {
    ShowDataCommand command = new ShowDataCommand(menu, creditAccountData, creditCardData, contactPhone);
    // beforeApply runs first so the command is queued under its strategy even when no view is
    // attached. The early return then leaves it waiting for a view instead of dropping it.
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    // Each attached view is called directly here rather than through the command's apply, with the
    // same arguments the command captured.
    for (ICreditCardActivity view : views) {
      view.showData(menu, creditAccountData, creditCardData, contactPhone);
    }
    // afterApply is reached only when at least one view was called. Under the one-execution
    // strategy this step removes the command from the queue, so it won't run again on reattach.
    viewCommands.afterApply(command);
  }

  public void showInstallmentBanner(InstallmentBanner banner) {
    ShowInstallmentBannerCommand command = new ShowInstallmentBannerCommand(banner);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.showInstallmentBanner(banner);
    }
    viewCommands.afterApply(command);
  }

  public void openBonuses(String id) {
    OpenBonusesCommand command = new OpenBonusesCommand(id);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openBonuses(id);
    }
    viewCommands.afterApply(command);
  }

  public void openChat() {
    OpenChatCommand command = new OpenChatCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openChat();
    }
    viewCommands.afterApply(command);
  }

  public void openCreditAccount() {
    OpenCreditAccountCommand command = new OpenCreditAccountCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openCreditAccount();
    }
    viewCommands.afterApply(command);
  }

  public void openInstallment(String productId) {
    OpenInstallmentCommand command = new OpenInstallmentCommand(productId);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openInstallment(productId);
    }
    viewCommands.afterApply(command);
  }

  public void openInstallmentSuccess(InstallmentSuccessData modalData) {
    OpenInstallmentSuccessCommand command = new OpenInstallmentSuccessCommand(modalData);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openInstallmentSuccess(modalData);
    }
    viewCommands.afterApply(command);
  }

  public void openOperationDetails(String uid) {
    OpenOperationDetailsCommand command = new OpenOperationDetailsCommand(uid);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openOperationDetails(uid);
    }
    viewCommands.afterApply(command);
  }

  public void openPhone(String phone) {
    OpenPhoneCommand command = new OpenPhoneCommand(phone);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openPhone(phone);
    }
    viewCommands.afterApply(command);
  }

  /**
   * itemType is stored in the command's productType field; only the name differs and the value is
   * passed on unchanged.
   */
  public void openProductDetails(String creditAccountId, String creditCardId, String itemType) {
    OpenProductDetailsCommand command = new OpenProductDetailsCommand(creditAccountId, creditCardId, itemType);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openProductDetails(creditAccountId, creditCardId, itemType);
    }
    viewCommands.afterApply(command);
  }

  /**
   * creditCardId is stored in the command's id field and handed back unchanged whenever the
   * command is applied.
   */
  public void openSettings(String creditCardId, List<String> availableSettings) {
    OpenSettingsCommand command = new OpenSettingsCommand(creditCardId, availableSettings);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openSettings(creditCardId, availableSettings);
    }
    viewCommands.afterApply(command);
  }

  public void openTransferCard2Card(CardDetails cardDetails) {
    OpenTransferCard2CardCommand command = new OpenTransferCard2CardCommand(cardDetails);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openTransferCard2Card(cardDetails);
    }
    viewCommands.afterApply(command);
  }

  public void openTransferCreditCardReplenish(CardDetails cardDetails) {
    OpenTransferCreditCardReplenishCommand command = new OpenTransferCreditCardReplenishCommand(cardDetails);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openTransferCreditCardReplenish(cardDetails);
    }
    viewCommands.afterApply(command);
  }

  public void openTransferWithPhone(AccountDetails accountDetails) {
    OpenTransferWithPhoneCommand command = new OpenTransferWithPhoneCommand(accountDetails);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.openTransferWithPhone(accountDetails);
    }
    viewCommands.afterApply(command);
  }

  /**
   * bankMetadata is stored in the command's rbMetadata field and replayed together with the
   * loyalty list.
   */
  public void showBonusesBanner(List<LoyaltyItem> loyalty, BankMetadata bankMetadata) {
    ShowBonusesBannerCommand command = new ShowBonusesBannerCommand(loyalty, bankMetadata);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.showBonusesBanner(loyalty, bankMetadata);
    }
    viewCommands.afterApply(command);
  }

  /**
   * The command holds the DialogFragment instance itself. If no view is attached, that same
   * instance stays referenced in the queue until a view attaches and shows it once.
   */
  public void showDialog(DialogFragment dialogFragment) {
    ShowDialogCommand command = new ShowDialogCommand(dialogFragment);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.showDialog(dialogFragment);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Each call replaces the recorded history under the same tag, so a reattached view receives only
   * the list from the latest call. If a call passed only a new page, earlier pages would not come
   * back on reattach.
   */
  public void showHistory(List<? extends HistoryItem> operations, boolean hasMore) {
    ShowHistoryCommand command = new ShowHistoryCommand(operations, hasMore);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.showHistory(operations, hasMore);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Installments and metadata loading states use separate tags. Each keeps its own latest
   * LoadingState, and replaying one never overwrites the other.
   */
  public void showInstallmentsLoadingState(LoadingState loadingState) {
    ShowInstallmentsLoadingStateCommand command = new ShowInstallmentsLoadingStateCommand(loadingState);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.showInstallmentsLoadingState(loadingState);
    }
    viewCommands.afterApply(command);
  }

  public void showMetadataLoadingState(LoadingState loadingState) {
    ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.showMetadataLoadingState(loadingState);
    }
    viewCommands.afterApply(command);
  }

  public void showSessionEnd() {
    ShowSessionEndCommand command = new ShowSessionEndCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.showSessionEnd();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Paging state has its own tag, separate from showHistory. On reattach the view gets the latest
   * list and the latest paging state as two commands, ordered by when each was last called.
   */
  public void updatePagingState(LoadingState state) {
    UpdatePagingStateCommand command = new UpdatePagingStateCommand(state);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return ;
    }
    for (ICreditCardActivity view : views) {
      view.updatePagingState(state);
    }
    viewCommands.afterApply(command);
  }

  /**
   * The public final fields hold the arguments by plain assignment, so a replay passes the same
   * objects. Later changes to a passed list show up in what gets replayed.
   */
  public class ShowDataCommand extends ViewCommand<ICreditCardActivity> {
    public final List<MenuType> menu;

    public final CreditAccountData creditAccountData;

    public final CreditCardData creditCardData;

    public final String contactPhone;

    ShowDataCommand(List<MenuType> menu, CreditAccountData creditAccountData,
        CreditCardData creditCardData, String contactPhone) {
      // AddToEndSingleStrategy removes any earlier queued command tagged showData and appends this
      // one, so only the newest data is replayed when a view attaches.
      super("showData", AddToEndSingleStrategy.class);
      this.menu = menu;
      this.creditAccountData = creditAccountData;
      this.creditCardData = creditCardData;
      this.contactPhone = contactPhone;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showData(menu, creditAccountData, creditCardData, contactPhone);
    }
  }

  /**
   * The banner has its own tag, so it is restored independently of showData and of the bonuses
   * banner.
   */
  public class ShowInstallmentBannerCommand extends ViewCommand<ICreditCardActivity> {
    public final InstallmentBanner banner;

    ShowInstallmentBannerCommand(InstallmentBanner banner) {
      super("showInstallmentBanner", AddToEndSingleStrategy.class);
      this.banner = banner;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showInstallmentBanner(banner);
    }
  }

  /**
   * The bonuses screen opens once for the given id. If no view is attached it opens when one
   * attaches, and never again after that.
   */
  public class OpenBonusesCommand extends ViewCommand<ICreditCardActivity> {
    public final String id;

    OpenBonusesCommand(String id) {
      super("openBonuses", OneExecutionStateStrategy.class);
      this.id = id;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openBonuses(id);
    }
  }

  /**
   * This command carries no arguments; its tag alone identifies it in the queue.
   */
  public class OpenChatCommand extends ViewCommand<ICreditCardActivity> {
    OpenChatCommand() {
      super("openChat", OneExecutionStateStrategy.class);
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openChat();
    }
  }

  public class OpenCreditAccountCommand extends ViewCommand<ICreditCardActivity> {
    OpenCreditAccountCommand() {
      super("openCreditAccount", OneExecutionStateStrategy.class);
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openCreditAccount();
    }
  }

  public class OpenInstallmentCommand extends ViewCommand<ICreditCardActivity> {
    public final String productId;

    OpenInstallmentCommand(String productId) {
      super("openInstallment", OneExecutionStateStrategy.class);
      this.productId = productId;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openInstallment(productId);
    }
  }

  public class OpenInstallmentSuccessCommand extends ViewCommand<ICreditCardActivity> {
    public final InstallmentSuccessData modalData;

    OpenInstallmentSuccessCommand(InstallmentSuccessData modalData) {
      super("openInstallmentSuccess", OneExecutionStateStrategy.class);
      this.modalData = modalData;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openInstallmentSuccess(modalData);
    }
  }

  public class OpenOperationDetailsCommand extends ViewCommand<ICreditCardActivity> {
    public final String uid;

    OpenOperationDetailsCommand(String uid) {
      super("openOperationDetails", OneExecutionStateStrategy.class);
      this.uid = uid;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openOperationDetails(uid);
    }
  }

  public class OpenPhoneCommand extends ViewCommand<ICreditCardActivity> {
    public final String phone;

    OpenPhoneCommand(String phone) {
      super("openPhone", OneExecutionStateStrategy.class);
      this.phone = phone;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openPhone(phone);
    }
  }

  /**
   * The three ids are replayed in the order creditAccountId, creditCardId, productType, which
   * matches the view method's parameter order.
   */
  public class OpenProductDetailsCommand extends ViewCommand<ICreditCardActivity> {
    public final String creditAccountId;

    public final String creditCardId;

    public final String productType;

    OpenProductDetailsCommand(String creditAccountId, String creditCardId, String productType) {
      super("openProductDetails", OneExecutionStateStrategy.class);
      this.creditAccountId = creditAccountId;
      this.creditCardId = creditCardId;
      this.productType = productType;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openProductDetails(creditAccountId, creditCardId, productType);
    }
  }

  /**
   * Replays the card id and settings list exactly as they were passed to openSettings.
   */
  public class OpenSettingsCommand extends ViewCommand<ICreditCardActivity> {
    public final String id;

    public final List<String> availableSettings;

    OpenSettingsCommand(String id, List<String> availableSettings) {
      super("openSettings", OneExecutionStateStrategy.class);
      this.id = id;
      this.availableSettings = availableSettings;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openSettings(id, availableSettings);
    }
  }

  public class OpenTransferCard2CardCommand extends ViewCommand<ICreditCardActivity> {
    public final CardDetails details;

    OpenTransferCard2CardCommand(CardDetails details) {
      super("openTransferCard2Card", OneExecutionStateStrategy.class);
      this.details = details;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openTransferCard2Card(details);
    }
  }

  public class OpenTransferCreditCardReplenishCommand extends ViewCommand<ICreditCardActivity> {
    public final CardDetails details;

    OpenTransferCreditCardReplenishCommand(CardDetails details) {
      super("openTransferCreditCardReplenish", OneExecutionStateStrategy.class);
      this.details = details;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openTransferCreditCardReplenish(details);
    }
  }

  public class OpenTransferWithPhoneCommand extends ViewCommand<ICreditCardActivity> {
    public final AccountDetails details;

    OpenTransferWithPhoneCommand(AccountDetails details) {
      super("openTransferWithPhone", OneExecutionStateStrategy.class);
      this.details = details;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.openTransferWithPhone(details);
    }
  }

  /**
   * AddToEndSingle keeps only the loyalty list and metadata from the latest showBonusesBanner call
   * and drops earlier banners.
   */
  public class ShowBonusesBannerCommand extends ViewCommand<ICreditCardActivity> {
    public final List<LoyaltyItem> loyalty;

    public final BankMetadata rbMetadata;

    ShowBonusesBannerCommand(List<LoyaltyItem> loyalty, BankMetadata rbMetadata) {
      super("showBonusesBanner", AddToEndSingleStrategy.class);
      this.loyalty = loyalty;
      this.rbMetadata = rbMetadata;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showBonusesBanner(loyalty, rbMetadata);
    }
  }

  /**
   * The dialog is shown once and not again when the view reattaches, for example after the
   * activity is recreated.
   */
  public class ShowDialogCommand extends ViewCommand<ICreditCardActivity> {
    public final DialogFragment dialogFragment;

    ShowDialogCommand(DialogFragment dialogFragment) {
      super("showDialog", OneExecutionStateStrategy.class);
      this.dialogFragment = dialogFragment;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showDialog(dialogFragment);
    }
  }

  /**
   * The list keeps the wildcard type declared by the view method, so a list of any HistoryItem
   * subtype can be stored and replayed.
   */
  public class ShowHistoryCommand extends ViewCommand<ICreditCardActivity> {
    public final List<? extends HistoryItem> operations;

    public final boolean hasMore;

    ShowHistoryCommand(List<? extends HistoryItem> operations, boolean hasMore) {
      super("showHistory", AddToEndSingleStrategy.class);
      this.operations = operations;
      this.hasMore = hasMore;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showHistory(operations, hasMore);
    }
  }

  /**
   * The latest installments loading state is kept for replay, so a reattached view shows the
   * current progress instead of a stale one.
   */
  public class ShowInstallmentsLoadingStateCommand extends ViewCommand<ICreditCardActivity> {
    public final LoadingState loadingState;

    ShowInstallmentsLoadingStateCommand(LoadingState loadingState) {
      super("showInstallmentsLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showInstallmentsLoadingState(loadingState);
    }
  }

  public class ShowMetadataLoadingStateCommand extends ViewCommand<ICreditCardActivity> {
    public final LoadingState loadingState;

    ShowMetadataLoadingStateCommand(LoadingState loadingState) {
      super("showMetadataLoadingState", AddToEndSingleStrategy.class);
      this.loadingState = loadingState;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showMetadataLoadingState(loadingState);
    }
  }

  /**
   * Session end fires once, on the views attached at that moment or on the first view to attach,
   * and is not repeated after recreation.
   */
  public class ShowSessionEndCommand extends ViewCommand<ICreditCardActivity> {
    ShowSessionEndCommand() {
      super("showSessionEnd", OneExecutionStateStrategy.class);
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.showSessionEnd();
    }
  }

  /**
   * Only the newest paging state survives in the queue, so a reattached view sees the current
   * paging progress for the history list.
   */
  public class UpdatePagingStateCommand extends ViewCommand<ICreditCardActivity> {
    public final LoadingState state;

    UpdatePagingStateCommand(LoadingState state) {
      super("updatePagingState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    public void apply(ICreditCardActivity mvpView) {
      mvpView.updatePagingState(state);
    }
  }
}
