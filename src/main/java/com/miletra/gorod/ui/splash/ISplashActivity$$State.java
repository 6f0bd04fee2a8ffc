/*
 * This Moxy view state sits between the presenter and the splash screen views. Each of the eight
 * interface calls becomes a command that is recorded in viewCommands, forwarded to every attached
 * view and then passed to afterApply. Only showAnimation uses AddToEndSingleStrategy and is
 * replayed to a view that attaches later. The check, exit, market, navigation and dialog commands
 * are one-shot and leave the queue once applied.
 */
package com.miletra.gorod.ui.splash;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.GorodAction;

public class ISplashActivity$$State extends MvpViewState<ISplashActivity> implements ISplashActivity {

    public class ShowAnimationCommand extends ViewCommand<ISplashActivity> {
        ShowAnimationCommand() {
            // Only the latest showAnimation command is kept, so a recreated view starts the
            // animation once rather than once for each earlier call.
            super("showAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.showAnimation();
        }
    }

    public class CheckTaskCommand extends ViewCommand<ISplashActivity> {
        CheckTaskCommand() {
            // Once applied, this command is removed, so a recreated activity does not run the
            // check again.
            super("checkTask", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.checkTask();
        }
    }

    public class ExitCommand extends ViewCommand<ISplashActivity> {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.exit();
        }
    }

    public class OpenMarketCommand extends ViewCommand<ISplashActivity> {
        OpenMarketCommand() {
            super("openMarket", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.openMarket();
        }
    }

    public class OpenSignInCommand extends ViewCommand<ISplashActivity> {
        /**
         * The action is stored in the command, so a view that attaches after the call still
         * receives it.
         */
        public final GorodAction gorodAction;

        OpenSignInCommand(GorodAction gorodAction) {
            super("openSignIn", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.openSignIn(gorodAction);
        }
    }

    public class OpenAuthIntroCommand extends ViewCommand<ISplashActivity> {
        public final GorodAction gorodAction;

        OpenAuthIntroCommand(GorodAction gorodAction) {
            super("openAuthIntro", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.openAuthIntro(gorodAction);
        }
    }

    public class OpenMainCommand extends ViewCommand<ISplashActivity> {
        public final GorodAction gorodAction;

        OpenMainCommand(GorodAction gorodAction) {
            super("openMain", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.openMain(gorodAction);
        }
    }

    public class ShowDialogCommand extends ViewCommand<ISplashActivity> {
        /**
         * The command holds the dialog reference itself, and a view that attaches later is handed
         * that same instance.
         */
        public final DialogFragment dialogFragment;

        ShowDialogCommand(DialogFragment dialogFragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(ISplashActivity mvpView) {
            mvpView.showDialog(dialogFragment);
        }
    }

    @Override
    public void showAnimation() {
        ShowAnimationCommand command = new ShowAnimationCommand();
        // The command is queued before the view check, so calls made while no view is attached are
        // delivered on the next attach.
        viewCommands.beforeApply(command);

        // Without a view, both the loop and afterApply are skipped and the command stays queued.
        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            mvpView.showAnimation();
        }

        // After delivery, AddToEndSingleStrategy keeps this command for replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void checkTask() {
        CheckTaskCommand command = new CheckTaskCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            mvpView.checkTask();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            mvpView.exit();
        }

        // For this one-shot command the strategy removes it here, so a later attach does not call
        // exit again.
        viewCommands.afterApply(command);
    }

    @Override
    public void openMarket() {
        OpenMarketCommand command = new OpenMarketCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            mvpView.openMarket();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openSignIn(GorodAction gorodAction) {
        OpenSignInCommand command = new OpenSignInCommand(gorodAction);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            // Every attached view receives the same gorodAction instance.
            mvpView.openSignIn(gorodAction);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openAuthIntro(GorodAction gorodAction) {
        OpenAuthIntroCommand command = new OpenAuthIntroCommand(gorodAction);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            mvpView.openAuthIntro(gorodAction);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openMain(GorodAction gorodAction) {
        OpenMainCommand command = new OpenMainCommand(gorodAction);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            mvpView.openMain(gorodAction);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        ShowDialogCommand command = new ShowDialogCommand(dialogFragment);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ISplashActivity mvpView : views) {
            mvpView.showDialog(dialogFragment);
        }

        // The dialog command leaves the queue at this point, so a recreated activity does not show
        // the dialog a second time.
        viewCommands.afterApply(command);
    }
}
