/*
 * Holds one loading event whose label differs from its name.
 */
package app.event

import app.binding.StatusScreenMarker

interface LoadingEvent : StatusScreenMarker {

    data object LoadingViewShown : LoadingEvent {
        override fun toString(): String {
            return "OnLoadingViewShow"
        }
    }
}
