/*
 * Holds one status event labelled OnStatusViewResult rather than its name.
 */
package app.event

import app.binding.StatusScreenMarker

interface StatusEvent : StatusScreenMarker {

    data object StatusViewResult : StatusEvent {
        override fun toString(): String {
            return "OnStatusViewResult"
        }
    }
}
