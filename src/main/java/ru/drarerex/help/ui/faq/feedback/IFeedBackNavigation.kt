/*
 * Callback through which feedback fragments hand navigation actions to their host.
 */
package ru.drarerex.help.ui.faq.feedback

import ru.drarerex.help.model.AskNavigationAction

interface IFeedBackNavigation {
    fun onNavigationAction(action: AskNavigationAction)
}
