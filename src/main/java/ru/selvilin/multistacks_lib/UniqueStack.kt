/*
 * Holds a stack of integers whose top is the end of the backing list, where pushing a value
 * already present relocates it instead of adding a copy. Pop and peek return null rather than
 * throwing on an empty stack. The stack can cross a Parcel by writing its element count and then
 * each element bottom to top, which the creator reads back in that same order.
 */
package ru.selvilin.multistacks_lib

import android.os.Parcel
import android.os.Parcelable

data class UniqueStack(private val elements: MutableList<Int> = mutableListOf()) : Parcelable {

    // An entry that is already present is moved to the top instead of being duplicated
    fun push(entry: Int) {
        // Removes the first matching value, or nothing if it is absent, so pushing 5 onto [3, 5,
        // 7] gives [3, 7, 5].
        elements.remove(entry)
        elements.add(entry)
    }

    fun pop(): Int? {
        return if (elements.isNotEmpty()) {
            elements.removeAt(elements.size - 1)
        } else {
            null
        }
    }

    fun peek(): Int? {
        return if (elements.isNotEmpty()) {
            elements[elements.size - 1]
        } else {
            null
        }
    }

    fun isEmpty(): Boolean {
        return elements.isEmpty()
    }

    fun getSize(): Int {
        return elements.size
    }

    fun clear() {
        elements.clear()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first so the creator knows how many integers follow.
        dest.writeInt(elements.size)
        elements.forEach {
            dest.writeInt(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniqueStack> = object : Parcelable.Creator<UniqueStack> {
            override fun createFromParcel(parcel: Parcel): UniqueStack {
                val elements = mutableListOf<Int>()
                val size = parcel.readInt()
                // Reading in write order keeps the former top as the last element.
                for (i in 0 until size) {
                    elements.add(parcel.readInt())
                }
                return UniqueStack(elements)
            }

            override fun newArray(size: Int): Array<UniqueStack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
