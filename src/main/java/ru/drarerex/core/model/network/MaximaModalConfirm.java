package ru.drarerex.core.model.network;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout is four strings, then price and validityPeriod each as a flag plus value, then the
 * cancel and confirm labels.
 */
public final class MaximaModalConfirm implements Parcelable {

    public static final Parcelable.Creator<MaximaModalConfirm> CREATOR = new MaximaModalConfirm.Creator();

    private final String name;

    private final String subtitle;

    private final String phone;

    private final String icon;

    private final Integer price;

    private final Integer validityPeriod;

    private final String btnCancelLabel;

    private final String btnConfirmLabel;

    public final String getBtnCancelLabel() {
        return btnCancelLabel;
    }

    public final String getBtnConfirmLabel() {
        return btnConfirmLabel;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final Integer getPrice() {
        return price;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final Integer getValidityPeriod() {
        return validityPeriod;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(subtitle);
        out.writeString(phone);
        out.writeString(icon);
        Integer num = price;
        // A null Integer writes a single 0, and a present one writes 1 then the value, so 0 and
        // null stay distinct. Example: price 150 with validityPeriod null writes 1, 150, 0.
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num);
        }
        Integer num2 = validityPeriod;
        if (num2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num2);
        }
        out.writeString(btnCancelLabel);
        out.writeString(btnConfirmLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MaximaModalConfirm(String name, String subtitle, String phone, String icon, Integer price, Integer validityPeriod, String btnCancelLabel, String btnConfirmLabel) {
        this.name = name;
        this.subtitle = subtitle;
        this.phone = phone;
        this.icon = icon;
        this.price = price;
        this.validityPeriod = validityPeriod;
        this.btnCancelLabel = btnCancelLabel;
        this.btnConfirmLabel = btnConfirmLabel;
    }

    public static final class Creator implements Parcelable.Creator<MaximaModalConfirm> {
        @Override
        public final MaximaModalConfirm createFromParcel(Parcel in) {
            Integer numValueOf = null;
            String string = in.readString();
            String string2 = in.readString();
            String string3 = in.readString();
            String string4 = in.readString();
            // The first flag/value pair is price even though it lands in numValueOf2. numValueOf
            // receives validityPeriod.
            Integer numValueOf2 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            if (in.readInt() != 0) {
                numValueOf = Integer.valueOf(in.readInt());
            }
            // The two trailing readString calls run left to right, giving the cancel label before
            // the confirm label.
            return new MaximaModalConfirm(string, string2, string3, string4, numValueOf2, numValueOf, in.readString(), in.readString());
        }

        @Override
        public final MaximaModalConfirm[] newArray(int size) {
            return new MaximaModalConfirm[size];
        }
    }
}
