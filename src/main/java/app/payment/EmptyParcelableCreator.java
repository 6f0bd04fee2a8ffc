/*
 * Parcelable creator that builds EmptyParcelable objects without reading anything from the parcel.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import npi.spay.EmptyParcelable;

public final class EmptyParcelableCreator implements Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(Parcel parcel) {
        return new EmptyParcelable();
    }

    @Override
    public final java.lang.Object[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new EmptyParcelable[size];
    }
}
