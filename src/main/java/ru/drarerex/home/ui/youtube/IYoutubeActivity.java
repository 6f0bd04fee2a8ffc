package ru.drarerex.home.ui.youtube;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.Video;

/**
 * Video screen; the video is replayed on reattach, the exit is not.
 */
public interface IYoutubeActivity extends MvpView {
    @AddToEndSingle
    void showVideo(Video video);

    @OneExecution
    void exit();
}
