/*
 * Models FAQ navigation requests, where PushFragment carries the fragment to show.
 */
package ru.drarerex.help.model

import androidx.fragment.app.Fragment

sealed class FaqQuestionsNavigationAction {

    data class PushFragment(val fragment: Fragment) : FaqQuestionsNavigationAction()
}
