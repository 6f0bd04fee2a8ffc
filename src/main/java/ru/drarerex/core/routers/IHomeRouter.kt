/*
 * Declares factories for the home Fragment and for an advertisement DialogFragment selected by id.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

interface IHomeRouter {
    fun getHomeFragment(): Fragment
    fun getAdvertiseDialogFragment(id: Long): DialogFragment
}
