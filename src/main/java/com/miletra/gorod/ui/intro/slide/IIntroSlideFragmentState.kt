/*
 * Moxy view state for the intro slide view. Each call is wrapped in a command, recorded through
 * viewCommands.beforeApply, forwarded to every attached view and then passed to afterApply.
 * showSlide uses AddToEndSingleStrategy, so the latest slide is kept and can be replayed to views
 * that attach later. openNext uses SkipStrategy and is not kept.
 */
package com.miletra.gorod.ui.intro.slide

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.IntroSplashScreenSlide

class `IIntroSlideFragment$$State`: MvpViewState<IIntroSlideFragment>(), IIntroSlideFragment {
    inner class ShowSlideCommand(val item: IntroSplashScreenSlide): ViewCommand<IIntroSlideFragment>("showSlide",
        AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: IIntroSlideFragment) {
            fragment.showSlide(item)
        }
    }

    inner class OpenNextCommand(): ViewCommand<IIntroSlideFragment>("openNext",
        SkipStrategy::class.java) {
        override fun apply(fragment: IIntroSlideFragment) {
            fragment.openNext()
        }
    }

    override fun showSlide(slide: IntroSplashScreenSlide) {
        val command = ShowSlideCommand(slide)
        viewCommands.beforeApply(command)
        // With no view attached, the command has passed through beforeApply only, and afterApply
        // is not called.
        if (hasNotView()) return

        for (fragment in views) {
        fragment.showSlide(slide)
    }

        viewCommands.afterApply(command)
    }

    override fun openNext() {
        val command = OpenNextCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (fragment in views) {
            fragment.openNext()
        }

        viewCommands.afterApply(command)
    }
}
