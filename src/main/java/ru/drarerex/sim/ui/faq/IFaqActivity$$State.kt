package ru.drarerex.sim.ui.faq

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimFaq

/** The Moxy view state of IFaqActivity: @OneExecution commands run once, the rest replay. */
internal class `IFaqActivity$$State` : MvpViewState<IFaqActivity>(), IFaqActivity {

    // Inline: each call site gets its own command class, so AddToEndSingle keeps one of each command.
    private inline fun run(name: String, once: Boolean, crossinline block: (IFaqActivity) -> Unit) {
        val command = object : ViewCommand<IFaqActivity>(
            name, if (once) OneExecutionStateStrategy::class.java else AddToEndSingleStrategy::class.java
        ) {
            override fun apply(mvpView: IFaqActivity) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    override fun showMetadata(faqs: List<SimFaq>) = run("showMetadata", false) { it.showMetadata(faqs) }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) =
        run("showMetadataLoadingState", false) { it.showMetadataLoadingState(loadingState, errorMessage) }
}
