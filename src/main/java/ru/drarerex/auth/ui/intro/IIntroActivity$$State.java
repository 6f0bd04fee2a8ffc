/*
 * Records each intro-screen call as a Moxy view command and forwards it to each attached view.
 * Each public method builds a command holding its arguments and hands it to viewCommands before
 * checking for views. It then calls the same method on every view in views and reports completion
 * with afterApply. Display calls use AddToEndSingleStrategy, so the latest one per tag is kept and
 * replayed to views that attach later. The three open calls use OneExecutionStateStrategy, so they
 * run once.
 */
package ru.drarerex.auth.ui.intro;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.GorodAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.IntroSplashScreenSlide;

public class IIntroActivity$$State extends MvpViewState<IIntroActivity> implements IIntroActivity {

    /**
     * Holds the slide list so that apply can replay the call to a view that attaches after
     * showSlides was made; the list is kept by reference.
     */
    public class ShowSlidesCommand extends ViewCommand<IIntroActivity> {
        public final List<IntroSplashScreenSlide> slides;

        ShowSlidesCommand(List<IntroSplashScreenSlide> slides) {
            // The tag string is what AddToEndSingleStrategy matches on, so a newer showSlides
            // replaces the older one in the queue instead of stacking up.
            super("showSlides", AddToEndSingleStrategy.class);
            this.slides = slides;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showSlides(slides);
        }
    }

    @Override
    public void showSlides(List<IntroSplashScreenSlide> slides) {
        ShowSlidesCommand command = new ShowSlidesCommand(slides);
        // The command is queued before the view check, so the call is kept even when no view is
        // attached and is applied to the view once it attaches.
        viewCommands.beforeApply(command);

        // With no views the method stops here, and afterApply is skipped because nothing has run
        // yet.
        if (hasNotView()) {
            return;
        }

        // Calls each attached view directly with the method's own arguments rather than going
        // through command.apply.
        for (IIntroActivity mvpView : views) {
            mvpView.showSlides(slides);
        }

        // Tells the queue's strategy that the command has run on the views.
        viewCommands.afterApply(command);
    }

    public class ShowSlidesLoadingStateCommand extends ViewCommand<IIntroActivity> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowSlidesLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // This tag differs from showActionProcessingState's, so the slide-loading and
            // action-processing states are each kept on their own and neither replaces the other.
            super("showSlidesLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showSlidesLoadingState(loadingState, errorMessage);
        }
    }

    @Override
    public void showSlidesLoadingState(LoadingState loadingState, String message) {
        ShowSlidesLoadingStateCommand command = new ShowSlidesLoadingStateCommand(loadingState, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IIntroActivity mvpView : views) {
            mvpView.showSlidesLoadingState(loadingState, message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowActionProcessingStateCommand extends ViewCommand<IIntroActivity> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowActionProcessingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showActionProcessingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.showActionProcessingState(loadingState, errorMessage);
        }
    }

    @Override
    public void showActionProcessingState(LoadingState loadingState, String message) {
        ShowActionProcessingStateCommand command = new ShowActionProcessingStateCommand(loadingState, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IIntroActivity mvpView : views) {
            mvpView.showActionProcessingState(loadingState, message);
        }

        viewCommands.afterApply(command);
    }

    public class OpenSignInCommand extends ViewCommand<IIntroActivity> {
        public final GorodAction gorodAction;

        OpenSignInCommand(GorodAction gorodAction) {
            // Navigation runs once: OneExecutionStateStrategy drops the command after it is
            // applied, so a view that attaches later does not open sign-in again.
            super("openSignIn", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.openSignIn(gorodAction);
        }
    }

    @Override
    public void openSignIn(GorodAction action) {
        OpenSignInCommand command = new OpenSignInCommand(action);
        // If no view is attached, the command stays queued and opens sign-in when a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IIntroActivity mvpView : views) {
            mvpView.openSignIn(action);
        }

        viewCommands.afterApply(command);
    }

    public class OpenSignUpCommand extends ViewCommand<IIntroActivity> {
        public final GorodAction gorodAction;

        OpenSignUpCommand(GorodAction gorodAction) {
            super("openSignUp", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.openSignUp(gorodAction);
        }
    }

    @Override
    public void openSignUp(GorodAction action) {
        OpenSignUpCommand command = new OpenSignUpCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IIntroActivity mvpView : views) {
            mvpView.openSignUp(action);
        }

        viewCommands.afterApply(command);
    }

    public class OpenIntroWithoutSlidesCommand extends ViewCommand<IIntroActivity> {
        public final GorodAction gorodAction;

        OpenIntroWithoutSlidesCommand(GorodAction gorodAction) {
            // Follows the same one-time rule as openSignIn and openSignUp, and the action is
            // carried through to the view's call.
            super("openIntroWithoutSlides", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(IIntroActivity mvpView) {
            mvpView.openIntroWithoutSlides(gorodAction);
        }
    }

    @Override
    public void openIntroWithoutSlides(GorodAction action) {
        OpenIntroWithoutSlidesCommand command = new OpenIntroWithoutSlidesCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IIntroActivity mvpView : views) {
            mvpView.openIntroWithoutSlides(action);
        }

        viewCommands.afterApply(command);
    }
}
