/*
 * Declares the calls the intro presenter can make on its view. Each annotation picks a strategy:
 * Skip calls are never replayed, OneExecution calls run once, and the unannotated ones appear as
 * AddToEndSingle in IIntroActivity$$State.
 */
package com.miletra.gorod.ui.intro;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;
import moxy.viewstate.strategy.alias.Skip;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.IntroSplashScreenSlide;
import ru.drarerex.core.model.network.IntroType;
import ru.drarerex.core.model.network.Link;

public interface IIntroActivity extends MvpView {

    void showSlides(IntroType type, List<IntroSplashScreenSlide> items);

    @Skip
    void showNext(int position);

    @Skip
    void showCompleted(Link link);

    void showLoadingState(LoadingState loadingState, IntroType introType);

    @OneExecution
    void showDialog(DialogFragment dialog);

    void showAdLabel(String ord);

    @OneExecution
    void processBackResult(long fromInternal, long backTo);
}
