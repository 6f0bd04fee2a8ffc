/*
 * Queues the phone-confirm dialog's view calls as Moxy commands and forwards them, replaying them
 * to views that attach later. Each method runs beforeApply, returns early if no view is attached,
 * calls every view, then runs afterApply. Both commands use AddToEndSingleStrategy. Each kind
 * keeps only its latest call, and that call is replayed to every view that attaches afterwards.
 */
package ru.drarerex.auth.ui.sign_up.phone_confirm;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;

public class ISignUpPhoneConfirmDialogFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment> implements ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment {
  /**
   * A null linkType is queued and forwarded like any other value; the confirm presenter sends null
   * for the change-phone choice.
   */
  @Override
  public void setResult(LinkType linkType) {
    SetResultCommand setResultCommand = new SetResultCommand(linkType);
    viewCommands.beforeApply(setResultCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment view : views) {
      view.setResult(linkType);
    }

    viewCommands.afterApply(setResultCommand);
  }

  @Override
  public void showData(ResultModal modal) {
    ShowDataCommand showDataCommand = new ShowDataCommand(modal);
    viewCommands.beforeApply(showDataCommand);

    if (hasNotView()) return;

    for(ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment view : views) {
      view.showData(modal);
    }

    viewCommands.afterApply(showDataCommand);
  }

  /**
   * This command is kept rather than dropped after it is applied, so a recreated dialog receives
   * the last result again.
   */
  public class SetResultCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment> {
    public final LinkType linkType;

    SetResultCommand(LinkType linkType) {
      super("setResult", AddToEndSingleStrategy.class);
      this.linkType = linkType;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment mvpView) {
      mvpView.setResult(linkType);
    }
  }

  public class ShowDataCommand extends ViewCommand<ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment> {
    public final ResultModal modal;

    ShowDataCommand(ResultModal modal) {
      super("showData", AddToEndSingleStrategy.class);
      this.modal = modal;
    }

    @Override
    public void apply(ru.drarerex.auth.ui.sign_up.phone_confirm.ISignUpPhoneConfirmDialogFragment mvpView) {
      mvpView.showData(modal);
    }
  }
}
