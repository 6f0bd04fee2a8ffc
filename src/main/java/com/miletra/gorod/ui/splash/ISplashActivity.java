/*
 * This is the splash screen view contract. Every call except showAnimation is marked
 * @OneExecution, so only the animation is replayed to a recreated view. The check, exit, market,
 * sign-in, auth intro, main and dialog calls each reach a view once.
 */
package com.miletra.gorod.ui.splash;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.GorodAction;

public interface ISplashActivity extends MvpView {
    void showAnimation();

    @OneExecution
    void checkTask();

    @OneExecution
    void exit();

    @OneExecution
    void openMarket();

    @OneExecution
    void openSignIn(GorodAction gorodAction);

    @OneExecution
    void openAuthIntro(GorodAction gorodAction);

    @OneExecution
    void openMain(GorodAction gorodAction);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);
}
