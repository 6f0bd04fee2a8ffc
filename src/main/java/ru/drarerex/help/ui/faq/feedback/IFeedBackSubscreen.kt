package ru.drarerex.help.ui.faq.feedback

import androidx.fragment.app.Fragment

interface IFeedBackSubscreen {

    /**
     * Returns null when the fragment is detached or its activity lacks this interface.
     */
    fun getAskNavigation(fragment: Fragment): IFeedBackNavigation? = fragment.activity as? IFeedBackNavigation

}
