/*
 * Gets a MifareClassic handle for an NFC tag. When MifareClassic.get throws a
 * NullPointerException, it rebuilds the tag through a Parcel so that the MifareClassic tech entry
 * reuses the NfcA extras. The rebuild reads the tag's parcel fields in order, fills the empty
 * extras slot and writes everything back in the same order. It then creates a new Tag from the
 * result. The original tag is returned if either tech is absent or the MifareClassic extras are
 * already set.
 */
package ru.drarerex.troika_replenish.widgets

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

// Если MifareClassic.get падает, пересобирает тег, подставляя extras NfcA для MifareClassic
fun Tag.getMifareClassicOrPatch(): MifareClassic? {
    return try {
        MifareClassic.get(this)
    } catch (e: NullPointerException) {
        // If the patched tag still fails, the exception propagates to the caller.
        MifareClassic.get(patch(this))
    }
}

private fun patch(tag: Tag): Tag {
    val techList = tag.techList
    val out = Parcel.obtain()

    // The reads must follow Tag's parcel layout exactly: id length and bytes, tech ints, extras
    // bundles, service handle, mock flag, then the binder only when the flag is 0.
    tag.writeToParcel(out, 0)
    out.setDataPosition(0)
    val id_len = out.readInt()

    val id = if (id_len >= 0) {
        val id_mem = ByteArray(id_len).also {
            out.readByteArray(it)
        }
        id_mem
    } else {
        null
    }

    val tech_list_len = out.readInt()
    val tech_list = IntArray(tech_list_len).also {
        out.readIntArray(it)
    }
    val tech_extras = out.createTypedArray(Bundle.CREATOR)

    val serviceHandle = out.readInt()
    val isMock = out.readInt()
    val tagService: IBinder? = if (isMock == 0) {
        out.readStrongBinder()
    } else {
        null
    }
    out.recycle()

    var nfcaIdx = -1;
    var mcIdx = -1;
    for (i in techList.indices) {
        if (techList[i] == NfcA::class.java.name) {
            nfcaIdx = i
        } else if (techList[i] == MifareClassic::class.java.name) {
            mcIdx = i
        }
    }

    if (nfcaIdx >= 0 && mcIdx >= 0 && tech_extras[mcIdx] == null) {
        tech_extras[mcIdx] = tech_extras[nfcaIdx]

        val coded = Parcel.obtain()
        coded.writeInt(id!!.size)
        coded.writeByteArray(id)
        coded.writeInt(tech_list_len)
        coded.writeIntArray(tech_list)
        coded.writeTypedArray(tech_extras, 0)
        coded.writeInt(serviceHandle)
        coded.writeInt(isMock)
        // Mirrors the read side, which reads a binder only for non-mock tags.
        if (isMock == 0) {
            coded.writeStrongBinder(tagService)
        }
        coded.setDataPosition(0)

        val result = Tag.CREATOR.createFromParcel(coded)
        coded.recycle()

        return result
    } else {
        return tag
    }
}
