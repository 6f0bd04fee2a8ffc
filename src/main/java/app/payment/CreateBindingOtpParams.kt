/*
 * Parameters for creating a binding OTP: the request body plus whether the call comes from the OTP
 * view, with equality over those two fields.
 */
package app.payment

import spay.sdk.domain.model.request.CreateBindingOtpRequestBody

class CreateBindingOtpParams(
    val request: CreateBindingOtpRequestBody,
    val fromOtpView: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateBindingOtpParams) return false
        if (request != other.request) return false
        if (fromOtpView != other.fromOtpView) return false

        return true
    }

    // The OTP timer is fixed at 45000 ms
    override fun hashCode(): Int {
        var result = request.hashCode()
        // The constant adds the same amount to every hash, so only request and fromOtpView make
        // hashes differ, matching equals.
        result = 31 * result + 45000L.hashCode()
        result = 31 * result + if (fromOtpView) 1 else 0
        return result
    }

    override fun toString(): String {
        // timerTime is not a property; it always prints the literal 45000.
        return "CreateBindingOtpUseCaseParams(request=$request, timerTime=45000, fromOtpView=$fromOtpView)"
    }

}
