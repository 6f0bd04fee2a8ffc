/*
 * This Moxy view state sits between the presenter and the tutorial slide views. Each interface
 * call becomes a command that is recorded in viewCommands, forwarded to every attached view and
 * then handed to afterApply. The strategy class given to each command decides whether that command
 * is replayed to a view that attaches later.
 */
package com.miletra.gorod.ui.intro.tutorial_slide;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.IntroSplashScreenSlide;

public class ITutorialSlideFragment$$State extends MvpViewState<ITutorialSlideFragment> implements ITutorialSlideFragment {

    public class OpenNextCommand extends ViewCommand<ITutorialSlideFragment> {
        OpenNextCommand() {
            // With OneExecutionStateStrategy the command is dropped after it has been applied
            // once, so a re-attached view does not move to the next slide again.
            super("openNext", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITutorialSlideFragment mvpView) {
            mvpView.openNext();
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ITutorialSlideFragment> {
        public final LoadingState loadingState;

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            // AddToEndSingleStrategy keeps only the latest command with this tag, so after LOADING
            // then ERROR a re-attached view receives only ERROR.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ITutorialSlideFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState);
        }
    }

    public class ShowDataCommand extends ViewCommand<ITutorialSlideFragment> {
        public final IntroSplashScreenSlide slide;

        ShowDataCommand(IntroSplashScreenSlide slide) {
            // Only the newest slide is kept for replay, under the same strategy.
            super("showData", AddToEndSingleStrategy.class);
            this.slide = slide;
        }

        @Override
        public void apply(ITutorialSlideFragment mvpView) {
            mvpView.showData(slide);
        }
    }

    @Override
    public void openNext() {
        OpenNextCommand command = new OpenNextCommand();
        // The command is recorded before the view check, so it is queued even while no view is
        // attached.
        viewCommands.beforeApply(command);

        // With no view, the command waits in the queue for the next attach and afterApply is
        // skipped.
        if (hasNotView()) return;

        for (ITutorialSlideFragment mvpView : views) {
            mvpView.openNext();
        }

        // Here the strategy removes this one-shot command, so a later attach does not call
        // openNext again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ITutorialSlideFragment mvpView : views) {
            mvpView.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showData(IntroSplashScreenSlide slide) {
        ShowDataCommand command = new ShowDataCommand(slide);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ITutorialSlideFragment mvpView : views) {
            mvpView.showData(slide);
        }

        viewCommands.afterApply(command);
    }
}
