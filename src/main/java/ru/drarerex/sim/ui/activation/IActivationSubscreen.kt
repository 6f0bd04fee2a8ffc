package ru.drarerex.sim.ui.activation

import androidx.fragment.app.Fragment

interface IActivationSubscreen {

    /**
     * Null when detached or when the host doesn't implement IActivationNavigation.
     */
    val Fragment.activationNavigation: IActivationNavigation?
        get() = activity as? IActivationNavigation
}
