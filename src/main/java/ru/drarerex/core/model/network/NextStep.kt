/*
 * Moves a payment next-step result through an Android Parcel: two optional ids and four optional
 * nested Parcelable parts. Each field is written as a presence int and then, if present, its
 * value. createFromParcel reads them back in the same order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class NextStep(
    val orderId: Long?,
    val subscriptionPaymentId: Long?,
    val confirmation: NextStepConfirmation?,
    val combination: NextStepCombination?,
    val paymentMethods: NextStepPaymentMethods?,
    val yookassa: YooKasssa?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null is stored as a single 0; a present value is stored as 1 followed by its data. For
        // example, orderId 5 with everything else null writes 1, 5L, then five 0s.
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        if (subscriptionPaymentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(subscriptionPaymentId)
        }
        if (confirmation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects are written inline without a type tag, so the reader has to call the
            // matching CREATOR directly and must stay in step with this order.
            confirmation.writeToParcel(dest, flags)
        }
        if (combination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            combination.writeToParcel(dest, flags)
        }
        if (paymentMethods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentMethods.writeToParcel(dest, flags)
        }
        if (yookassa == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            yookassa.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NextStep> {

        override fun createFromParcel(parcel: Parcel): NextStep {
            // Each argument first reads a presence int and reads the value only when it is
            // non-zero. Kotlin evaluates the arguments left to right, so they match the write
            // order. Reordering or adding a field on one side only shifts every later read.
            return NextStep(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else NextStepConfirmation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NextStepCombination.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NextStepPaymentMethods.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else YooKasssa.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NextStep?> {
            return arrayOfNulls(size)
        }
    }
}
