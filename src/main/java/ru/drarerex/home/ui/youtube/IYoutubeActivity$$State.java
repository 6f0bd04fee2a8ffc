/*
 * Moxy view state for IYoutubeActivity. Each call wraps its arguments in a command, registers it
 * with viewCommands, forwards the call to every attached view and then reports the command
 * applied. showVideo uses AddToEndSingleStrategy, so only the latest video is kept for replay.
 * exit uses OneExecutionStateStrategy, so it is dropped once applied.
 */
package ru.drarerex.home.ui.youtube;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.Video;

public class IYoutubeActivity$$State extends MvpViewState<IYoutubeActivity> implements IYoutubeActivity {

    @Override
    public void showVideo(Video video) {
        ShowVideoCommand showVideoCommand = new ShowVideoCommand(video);
        viewCommands.beforeApply(showVideoCommand);

        // With no view attached, the method returns before afterApply and leaves the command
        // queued, so a view attached later receives it.
        if (hasNotView()) return;

        for (IYoutubeActivity view : views) {
            view.showVideo(video);
        }

        viewCommands.afterApply(showVideoCommand);
    }

    @Override
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);

        if (hasNotView()) return;

        for (IYoutubeActivity view : views) {
            view.exit();
        }

        viewCommands.afterApply(exitCommand);
    }

    public class ShowVideoCommand extends ViewCommand<IYoutubeActivity> {
        public final Video video;

        ShowVideoCommand(Video video) {
            super("showVideo", AddToEndSingleStrategy.class);
            this.video = video;
        }

        @Override
        public void apply(IYoutubeActivity mvpView) {
            mvpView.showVideo(video);
        }
    }

    public class ExitCommand extends ViewCommand<IYoutubeActivity> {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IYoutubeActivity mvpView) {
            mvpView.exit();
        }
    }
}
