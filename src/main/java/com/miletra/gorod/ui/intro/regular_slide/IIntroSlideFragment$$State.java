/*
 * Records and forwards the slide fragment's two view calls using the same pattern as the intro
 * activity's state. Each call is wrapped in a command and stored by its strategy, then run on
 * every attached view, unless no view is attached.
 */
package com.miletra.gorod.ui.intro.regular_slide;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.drarerex.core.model.network.IntroSplashScreenSlide;

public class IIntroSlideFragment$$State extends MvpViewState<IIntroSlideFragment> implements IIntroSlideFragment {

    /**
     * AddToEndSingle: a recreated fragment view receives the latest slide again when it attaches.
     */
    @Override
    public void showSlide(IntroSplashScreenSlide item) {
        ShowSlideCommand showSlideCommand = new ShowSlideCommand(item);
        this.viewCommands.beforeApply(showSlideCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroSlideFragment view : views) {
            view.showSlide(item);
        }

        this.viewCommands.afterApply(showSlideCommand);
    }

    /**
     * Skip: if this fires while no view is attached it is dropped, so an action click is never
     * repeated when a view reattaches.
     */
    @Override
    public void openNext() {
        OpenNextCommand openNextCommand = new OpenNextCommand();
        this.viewCommands.beforeApply(openNextCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroSlideFragment view : views) {
            view.openNext();
        }

        this.viewCommands.afterApply(openNextCommand);
    }

    public class ShowSlideCommand extends ViewCommand<IIntroSlideFragment> {
        public final IntroSplashScreenSlide item;

        ShowSlideCommand(IntroSplashScreenSlide item) {
            super("showSlide", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(IIntroSlideFragment mvpView) {
            mvpView.showSlide(this.item);
        }
    }

    /**
     * Carries no data; its tag alone identifies it.
     */
    public class OpenNextCommand extends ViewCommand<IIntroSlideFragment> {
        OpenNextCommand() {
            super("openNext", SkipStrategy.class);
        }

        @Override
        public void apply(IIntroSlideFragment mvpView) {
            mvpView.openNext();
        }
    }
}
