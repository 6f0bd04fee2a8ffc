/*
 * Defines six singleton ButtonEvent objects that also count as StatusScreenMarker values. The
 * interface is open, so matching on it needs an else branch. Each toString override returns the
 * object's own name, the same text a data object would print without the override.
 */
package app.event

import app.binding.StatusScreenMarker

interface ButtonEvent : StatusScreenMarker {

    data object OnPayClick : ButtonEvent {
        override fun toString(): String {
            return "OnPayClick"
        }
    }

    data object OnCancelClick : ButtonEvent {
        override fun toString(): String {
            return "OnCancelClick"
        }
    }

    data object OnPaymentViewShow : ButtonEvent {
        override fun toString(): String {
            return "OnPaymentViewShow"
        }
    }

    data object OnCvcClick : ButtonEvent {
        override fun toString(): String {
            return "OnCvcClick"
        }
    }

    data object OnExpiredDateFieldClick : ButtonEvent {
        override fun toString(): String {
            return "OnExpiredDateFieldClick"
        }
    }

    data object OnCardNumberClick : ButtonEvent {
        override fun toString(): String {
            return "OnCardNumberClick"
        }
    }
}
