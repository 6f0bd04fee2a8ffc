package ru.drarerex.help.ui.faq.feedback

import androidx.fragment.app.Fragment

interface IFeedBackSubscreen {

    /**
     * Null when the fragment is detached or its activity does not implement the navigation
     * interface.
     */
    val Fragment.askNavigation: IFeedBackNavigation?
        get() = activity as? IFeedBackNavigation

    fun getAskNavigation(fragment: Fragment): IFeedBackNavigation? = fragment.askNavigation

}
