/*
 * Four transfer operation kinds that can be put in a Parcel, written and read back by constant
 * name.
 */
package ru.drarerex.bank.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum TransferOperationType implements Parcelable {
    WITH_PHONE,
    BETWEEN_ACCOUNTS,
    CARD_2_CARD,
    CARD_REPLENISH;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name is written, so createFromParcel must read exactly one string;
        // describeContents returns 0 as nothing special is written.
        dest.writeString(name());
    }

    public static final Parcelable.Creator<TransferOperationType> CREATOR = new TransferOperationType.Creator();

    public static final class Creator implements Parcelable.Creator<TransferOperationType> {
        @Override
        public final TransferOperationType createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException for a string matching no constant, and
            // NullPointerException for null.
            return TransferOperationType.valueOf(in.readString());
        }

        @Override
        public final TransferOperationType[] newArray(int size) {
            return new TransferOperationType[size];
        }
    }
}
