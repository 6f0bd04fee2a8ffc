/*
 * One event object whose toString label, On3DsViewShow, differs from its object name.
 */
package app.event

import app.binding.StatusScreenMarker

interface ThreeDsSdkEvents : StatusScreenMarker {

    data object ThreeDsViewShownEvent : ThreeDsSdkEvents {
        override fun toString(): String {
            return "On3DsViewShow"
        }
    }
}
