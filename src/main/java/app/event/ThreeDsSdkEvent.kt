/*
 * One event object whose toString label, On3DsViewShow, differs from its object name.
 */
package app.event

import app.binding.StatusScreenMarker

interface ThreeDsSdkEvent : StatusScreenMarker {

    data object ThreeDsSdkViewShown : ThreeDsSdkEvent {
        override fun toString(): String {
            return "On3DsViewShow"
        }
    }
}
