/*
 * Parcelable result info holding a title, a body, an optional BuyProductModalAccount and an
 * optional MaximaAdvantage named howTo. Each nested object is written by its own writeToParcel
 * after a presence flag and read back through that type's CREATOR. No class name goes into the
 * parcel, so the reader must know each type in advance.
 */
package ru.drarerex.core.model.network;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaximaWifiSuccessInfo implements Parcelable {

    public static final Parcelable.Creator<MaximaWifiSuccessInfo> CREATOR = new MaximaWifiSuccessInfo.Creator();

    private final String title;

    private final String body;

    private final BuyProductModalAccount account;

    private final MaximaAdvantage howTo;

    public final BuyProductModalAccount getAccount() {
        return account;
    }

    public final String getBody() {
        return body;
    }

    public final MaximaAdvantage getHowTo() {
        return howTo;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(body);
        // A null nested object writes only 0, and a present one writes 1 and then its fields
        // inline; for example, an account with a null howTo gives 1, the account's fields, then 0.
        BuyProductModalAccount buyProductModalAccount = account;
        if (buyProductModalAccount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            buyProductModalAccount.writeToParcel(out, flags);
        }
        MaximaAdvantage maximaAdvantage = howTo;
        if (maximaAdvantage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            maximaAdvantage.writeToParcel(out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MaximaWifiSuccessInfo(String title, String body, BuyProductModalAccount account, MaximaAdvantage howTo) {
        this.title = title;
        this.body = body;
        this.account = account;
        this.howTo = howTo;
    }

    public static final class Creator implements Parcelable.Creator<MaximaWifiSuccessInfo> {
        @Override
        public final MaximaWifiSuccessInfo createFromParcel(Parcel in) {
            // One expression reads every field; left-to-right argument evaluation makes each flag
            // be read just before the object it guards.
            return new MaximaWifiSuccessInfo(in.readString(), in.readString(), in.readInt() == 0 ? null : BuyProductModalAccount.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : MaximaAdvantage.CREATOR.createFromParcel(in));
        }

        @Override
        public final MaximaWifiSuccessInfo[] newArray(int size) {
            return new MaximaWifiSuccessInfo[size];
        }
    }
}
