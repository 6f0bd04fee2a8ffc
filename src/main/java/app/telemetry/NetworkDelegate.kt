package app.telemetry

import events.BnplPaymentItem

/**
 * Handles sending statistics between client and backend
 */
interface NetworkDelegate {
    /**
     * Sends telemetry collected to serve to the backend
     */
    suspend fun sendEvents(eventsPackage: BnplPaymentItem)
}
