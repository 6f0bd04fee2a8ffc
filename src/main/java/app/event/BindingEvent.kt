/*
 * Groups seven singleton event objects under BindingEvent, which also extends StatusScreenMarker.
 * The interface is not sealed, so other code can add implementations, and a when over BindingEvent
 * needs an else branch. Data objects supply equals and hashCode, and each toString override
 * replaces the generated name with a fixed label.
 */
package app.event

import app.binding.StatusScreenMarker

interface BindingEvent : StatusScreenMarker {

    /**
     * The label differs from the object name: NewCardClicked prints OnNewCardClick.
     */
    data object NewCardClicked : BindingEvent {
        override fun toString(): String {
            return "OnNewCardClick"
        }
    }

    data object SbpClicked : BindingEvent {
        override fun toString(): String {
            return "OnSbpClick"
        }
    }

    data object SpayClicked : BindingEvent {
        override fun toString(): String {
            return "OnSpayClick"
        }
    }

    data object DeleteBindingClicked : BindingEvent {
        override fun toString(): String {
            return "OnDeleteBindingClick"
        }
    }

    data object BindingClicked : BindingEvent {
        override fun toString(): String {
            return "OnBindingClick"
        }
    }

    data object CloseClicked : BindingEvent {
        override fun toString(): String {
            return "OnCloseClick"
        }
    }
    data object PaymentMethodViewAppeared : BindingEvent {
        override fun toString(): String {
            return "OnPaymentMethodViewAppeared"
        }
    }
}
