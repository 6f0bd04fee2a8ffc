/*
 * Rebuilds an android.nfc.Tag so its NfcA and MifareClassic extras agree. It writes the tag to a
 * Parcel and reads back the fields in the order the tag wrote them. It then merges the "sak"
 * values of all NfcA entries into the first one and gives a MifareClassic entry with no extras the
 * NfcA bundle. Finally it writes the same fields to a new Parcel for Tag.CREATOR. It returns the
 * original tag when nothing changed, and null for a null tag or one with no extras.
 */
package ru.drarerex.troika_replenish.widgets

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.Parcel
import kotlin.experimental.or

fun Tag?.patchTag(): Tag? {
    var resultTag: Tag? = null

    if (this == null) return null

    val techList = this.techList

    val parcel = Parcel.obtain()
    writeToParcel(parcel, 0)
    parcel.setDataPosition(0)

    // Reads must follow the exact write order, or every later field is misread; a negative length
    // means no id bytes follow.
    val len = parcel.readInt()
    var id = ByteArray(0)
    if (len >= 0) {
        id = ByteArray(len)
        parcel.readByteArray(id)
    }

    val oldTechList = IntArray(parcel.readInt())
    parcel.readIntArray(oldTechList)

    val techExtras = parcel.createTypedArray(Bundle.CREATOR)
    val serviceHandle = parcel.readInt()
    val isMock = parcel.readInt()
    val tagService = if (isMock == 0) parcel.readStrongBinder() else null

    parcel.recycle()

    if (!techExtras.isNullOrEmpty()) {
        var nfcaIdx = -1
        var mcIdx = -1
        var saktocheck: Short = 0
        var sakinit = true
        // All NfcA "sak" values are OR-ed together, e.g. 0x08 at index 0 and 0x10 at index 2 give
        // 0x18. sakinit ends false when the last NfcA entry with a sak is not the first NfcA
        // entry, so that entry then gets the merged value.
        for (idx in techList.indices) {
            if (techList[idx] == NfcA::class.java.name) {
                if (nfcaIdx == -1) nfcaIdx = idx
                if (techExtras[idx] != null && techExtras[idx]!!.containsKey("sak")) {
                    saktocheck = saktocheck or techExtras[idx]!!.getShort("sak")
                    sakinit = nfcaIdx == idx
                }
            } else if (techList[idx] == MifareClassic::class.java.name) {
                mcIdx = idx
            }
        }
        var modified = false
        if (!sakinit) {
            techExtras[nfcaIdx]!!.putShort("sak", saktocheck)
            modified = true
        }
        if (nfcaIdx != -1 && mcIdx != -1 && techExtras[mcIdx] == null) {
            // Both entries now share one Bundle object.
            techExtras[mcIdx] = techExtras[nfcaIdx]
            modified = true
        }
        if (!modified) {
            return this
        }

        // Fields are written in the order they were read, with the binder only for a non-mock tag,
        // so Tag.CREATOR can parse them.
        val newParcel = Parcel.obtain()
        newParcel.writeInt(id.size)
        newParcel.writeByteArray(id)
        newParcel.writeInt(oldTechList.size)
        newParcel.writeIntArray(oldTechList)
        newParcel.writeTypedArray(techExtras, 0)
        newParcel.writeInt(serviceHandle)
        newParcel.writeInt(isMock)
        if (isMock == 0) {
            newParcel.writeStrongBinder(tagService)
        }
        newParcel.setDataPosition(0)

        resultTag = Tag.CREATOR.createFromParcel(newParcel)
        newParcel.recycle()
    }
    return resultTag
}
