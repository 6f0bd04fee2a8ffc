/*
 * Parcelable holder of three strings, text, linkText and symname, written to and read from a
 * Parcel in that fixed order.
 */
package ru.drarerex.core.model.network;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaximaAgreement implements Parcelable {

    public static final Parcelable.Creator<MaximaAgreement> CREATOR = new MaximaAgreement.Creator();

    private final String text;

    private final String linkText;

    private final String symname;

    public final String getLinkText() {
        return linkText;
    }

    public final String getSymname() {
        return symname;
    }

    public final String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match createFromParcel; since all three are strings, swapping two writes
        // would swap their values on read without any error.
        out.writeString(text);
        out.writeString(linkText);
        out.writeString(symname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MaximaAgreement(String text, String linkText, String symname) {
        this.text = text;
        this.linkText = linkText;
        this.symname = symname;
    }

    public static final class Creator implements Parcelable.Creator<MaximaAgreement> {
        @Override
        public final MaximaAgreement createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill text, linkText and
            // symname in the order they were written.
            return new MaximaAgreement(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final MaximaAgreement[] newArray(int size) {
            return new MaximaAgreement[size];
        }
    }
}
