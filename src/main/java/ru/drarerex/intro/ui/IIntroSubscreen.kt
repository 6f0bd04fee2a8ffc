/*
 * Lets fragments reach their activity as IIntroNavigation. The result is null when the fragment is
 * detached or the activity does not implement it.
 */
package ru.drarerex.intro.ui

import androidx.fragment.app.Fragment

interface IIntroSubscreen {

    val Fragment.introNavigation: IIntroNavigation?
        get() = activity as? IIntroNavigation
}
