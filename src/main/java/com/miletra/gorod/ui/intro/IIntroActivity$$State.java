/*
 * Records and forwards every IIntroActivity call for Moxy. Each overriding method wraps its
 * arguments in a command and hands it to viewCommands.beforeApply, which stores it according to
 * the command's strategy. If at least one view is attached, the method then runs the same call on
 * every attached view and calls afterApply. When no view is attached it returns right after
 * beforeApply, so whatever the strategy kept is what a view receives later through the command's
 * apply. AddToEndSingle keeps only the latest command per tag, Skip keeps nothing, and
 * OneExecution keeps a command only until it has been applied once.
 */
package com.miletra.gorod.ui.intro;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.IntroSplashScreenSlide;
import ru.drarerex.core.model.network.IntroType;
import ru.drarerex.core.model.network.Link;

public class IIntroActivity$$State extends MvpViewState<IIntroActivity> implements IIntroActivity {

    /**
     * The strategy is AddToEndSingle, so a second showSlides call replaces the stored first one. A
     * view that attaches later therefore sees only the latest type and slide list.
     */
    @Override
    public void showSlides(IntroType type, List<IntroSplashScreenSlide> items) {
        ShowSlidesCommand showSlidesCommand = new ShowSlidesCommand(type, items);
        this.viewCommands.beforeApply(showSlidesCommand);

        // The early return also skips afterApply. For OneExecution commands this means they stay
        // queued until a view actually runs them.
        if (this.hasNotView()) {
            return;
        }

        for (IIntroActivity view : views) {
            view.showSlides(type, items);
        }

        this.viewCommands.afterApply(showSlidesCommand);
    }

    /**
     * Skip commands are never stored, so a position sent while no view is attached is lost rather
     * than replayed.
     */
    @Override
    public void showNext(int position) {
        ShowNextCommand showNextCommand = new ShowNextCommand(position);
        this.viewCommands.beforeApply(showNextCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroActivity view : views) {
            view.showNext(position);
        }

        this.viewCommands.afterApply(showNextCommand);
    }

    /**
     * Like showNext, this is not stored, so the link reaches only views attached at the moment of
     * the call.
     */
    @Override
    public void showCompleted(Link link) {
        ShowCompletedCommand showCompletedCommand = new ShowCompletedCommand(link);
        this.viewCommands.beforeApply(showCompletedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroActivity view : views) {
            view.showCompleted(link);
        }

        this.viewCommands.afterApply(showCompletedCommand);
    }

    /**
     * Shares the AddToEndSingle rule: only the most recent pair of loading state and intro type is
     * replayed to a newly attached view.
     */
    @Override
    public void showLoadingState(LoadingState loadingState, IntroType introType) {
        ShowLoadingStateCommand showLoadingStateCommand = new ShowLoadingStateCommand(loadingState, introType);
        this.viewCommands.beforeApply(showLoadingStateCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroActivity view : views) {
            view.showLoadingState(loadingState, introType);
        }

        this.viewCommands.afterApply(showLoadingStateCommand);
    }

    /**
     * OneExecution: with no view attached the dialog waits in the queue. After a view has shown
     * it, afterApply removes the command, so reattaching does not show it a second time.
     */
    @Override
    public void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        this.viewCommands.beforeApply(showDialogCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroActivity view : views) {
            view.showDialog(dialog);
        }

        this.viewCommands.afterApply(showDialogCommand);
    }

    /**
     * The ord argument is stored as the command's marker field, and only the latest one is
     * replayed.
     */
    @Override
    public void showAdLabel(String ord) {
        ShowAdLabelCommand showAdLabelCommand = new ShowAdLabelCommand(ord);
        this.viewCommands.beforeApply(showAdLabelCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroActivity view : views) {
            view.showAdLabel(ord);
        }

        this.viewCommands.afterApply(showAdLabelCommand);
    }

    /**
     * fromInternal and backTo are passed unchanged into introId and slideId. Like showDialog, the
     * command is dropped once it has been applied.
     */
    @Override
    public void processBackResult(long fromInternal, long backTo) {
        ProcessBackResultCommand processBackResultCommand = new ProcessBackResultCommand(fromInternal, backTo);
        this.viewCommands.beforeApply(processBackResultCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IIntroActivity view : views) {
            view.processBackResult(fromInternal, backTo);
        }

        this.viewCommands.afterApply(processBackResultCommand);
    }

    /**
     * The tag string passed to super is how AddToEndSingle finds the earlier stored command to
     * replace. Every command of one method must therefore use the same tag.
     */
    public class ShowSlidesCommand extends ViewCommand<IIntroActivity> {
        public final IntroType type;
        public final List<IntroSplashScreenSlide> slides;

        ShowSlidesCommand(IntroType type, List<IntroSplashScreenSlide> slides) {
            super("showSlides", AddToEndSingleStrategy.class);
            this.type = type;
            this.slides = slides;
        }

        /**
         * Replays the captured arguments on a view when the stored queue is restored onto it.
         */
        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showSlides(this.type, this.slides);
        }
    }

    public class ShowNextCommand extends ViewCommand<IIntroActivity> {
        public final int nextPosition;

        ShowNextCommand(int nextPosition) {
            super("showNext", SkipStrategy.class);
            this.nextPosition = nextPosition;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showNext(this.nextPosition);
        }
    }

    public class ShowCompletedCommand extends ViewCommand<IIntroActivity> {
        public final Link link;

        ShowCompletedCommand(Link link) {
            super("showCompleted", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showCompleted(this.link);
        }
    }

    public class ShowLoadingStateCommand extends ViewCommand<IIntroActivity> {
        public final LoadingState state;
        public final IntroType type;

        ShowLoadingStateCommand(LoadingState state, IntroType type) {
            super("showLoadingState", AddToEndSingleStrategy.class);
            this.state = state;
            this.type = type;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showLoadingState(this.state, this.type);
        }
    }

    public class ShowDialogCommand extends ViewCommand<IIntroActivity> {
        public final DialogFragment dialog;

        ShowDialogCommand(DialogFragment dialog) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showDialog(this.dialog);
        }
    }

    public class ShowAdLabelCommand extends ViewCommand<IIntroActivity> {
        public final String marker;

        ShowAdLabelCommand(String marker) {
            super("showAdLabel", AddToEndSingleStrategy.class);
            this.marker = marker;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showAdLabel(this.marker);
        }
    }

    public class ProcessBackResultCommand extends ViewCommand<IIntroActivity> {
        public final long introId;
        public final long slideId;

        ProcessBackResultCommand(long introId, long slideId) {
            super("processBackResult", OneExecutionStateStrategy.class);
            this.introId = introId;
            this.slideId = slideId;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.processBackResult(this.introId, this.slideId);
        }
    }
}
