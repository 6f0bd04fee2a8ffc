/*
 * Holds optional texts and nested objects and copies them into an Android Parcel field by field.
 * writeToParcel emits values in a fixed order, and the private Parcel constructor, reached only
 * through CREATOR, reads them back in that same order, so the two must be edited together.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerMetadata(
    val placeholder: String?,
    var tooltip: String?,
    var tooltip2: String?,
    var historyTooltip: String?,
    val goodsModalTooltip: String?,
    var helpScreen: GoodsScannerHelpScreen?,
    val helpModal: GoodsScannerHelpModal?,
    val chequeForm: GoodsChequeForm?,
    val chequeExample: GoodsChequeExample?,
    val chequeAgreement: GoodsScannerChequeAgreement?,
    val invalidQRModal: ResultModal?
) : Parcelable {
    /**
     * Each nested object except invalidQRModal follows an int flag: 0 means null and nothing more
     * is read for it, while any other value means that object's fields come next. For example, a
     * null helpModal takes up only one int.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else GoodsScannerHelpScreen.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GoodsScannerHelpModal.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<GoodsChequeForm>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<GoodsChequeExample>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GoodsScannerChequeAgreement.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(GoodsScannerMetadata::class.java.classLoader)
    )

    /**
     * The five strings go first and are written directly, since writeString accepts null. The
     * flagged objects follow, and invalidQRModal comes last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeholder)
        parcel.writeString(tooltip)
        parcel.writeString(tooltip2)
        parcel.writeString(historyTooltip)
        parcel.writeString(goodsModalTooltip)
        if (helpScreen == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // helpScreen is a var, so Kotlin cannot smart-cast it after the null check, and !! is
            // needed here.
            helpScreen!!.writeToParcel(parcel, flags)
        }
        if (helpModal == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            helpModal.writeToParcel(parcel, flags)
        }
        if (chequeForm == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            chequeForm.writeToParcel(parcel, flags)
        }
        if (chequeExample == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            chequeExample.writeToParcel(parcel, flags)
        }
        if (chequeAgreement == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            chequeAgreement.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name along with the data, so the constructor's
        // readParcelable can rebuild the object, or null, without a separate flag.
        parcel.writeParcelable(invalidQRModal, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsScannerMetadata> = object : Parcelable.Creator<GoodsScannerMetadata> {
            override fun createFromParcel(parcel: Parcel): GoodsScannerMetadata {
                return GoodsScannerMetadata(parcel)
            }

            override fun newArray(size: Int): Array<GoodsScannerMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
