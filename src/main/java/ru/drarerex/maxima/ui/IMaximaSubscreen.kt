/*
 * Gives child fragments their parent as IMaximaNavigation, or null when the parent doesn't
 * implement it.
 */
package ru.drarerex.maxima.ui

import androidx.fragment.app.Fragment

interface IMaximaSubscreen {

    val Fragment.maximaNavigation: IMaximaNavigation?
        get() = parentFragment as? IMaximaNavigation
}
