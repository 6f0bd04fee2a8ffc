/*
 * Groups four singleton SbpEvent objects under one open marker interface. Each toString returns a
 * fixed label prefixed with On, and it is not always the object name: SbpViewShown prints
 * OnSbpViewShow.
 */
package app.event

import app.binding.StatusScreenMarker

interface SbpEvent : StatusScreenMarker {

    data object TouchSearchView : SbpEvent {
        override fun toString(): String {
            return "OnTouchSearchView"
        }
    }

    data object TouchBankApp : SbpEvent {
        override fun toString(): String {
            return "OnTouchBankApp"
        }
    }

    data object SbpViewReady : SbpEvent {
        override fun toString(): String {
            return "OnSbpViewReady"
        }
    }

    data object SbpViewShown : SbpEvent {
        override fun toString(): String {
            return "OnSbpViewShow"
        }
    }
}
