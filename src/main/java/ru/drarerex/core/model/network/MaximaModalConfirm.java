/*
 * Parcelable data for a confirmation modal: name, subtitle, phone, icon, an optional price and
 * validity period, and cancel and confirm labels. writeToParcel and the nested Creator walk the
 * fields in the same order: four strings, two flag-and-value integer pairs, then two strings. Any
 * change must be made on both sides.
 */
package ru.drarerex.core.model.network;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaximaModalConfirm implements Parcelable {

    public static final Parcelable.Creator<MaximaModalConfirm> CREATOR = new MaximaModalConfirm.Creator();

    private final String name;

    private final String subtitle;

    private final String phone;

    private final String icon;

    /**
     * price and validityPeriod are boxed Integers that may be null, so the parcel puts a flag
     * before each value.
     */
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
        // A null is written as a single 0 and a value as 1 followed by the int; for example, price
        // 150 with validityPeriod null writes 1, 150, 0.
        Integer priceValue = price;
        if (priceValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(priceValue);
        }
        Integer validityPeriodValue = validityPeriod;
        if (validityPeriodValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(validityPeriodValue);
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
            // Starts as null and is set only when its flag is nonzero, which matches the single 0
            // written for a null value.
            Integer validityPeriod = null;
            String name = in.readString();
            String subtitle = in.readString();
            String phone = in.readString();
            String icon = in.readString();
            // The first flag/value pair is price, the second validityPeriod.
            Integer price = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            if (in.readInt() != 0) {
                validityPeriod = Integer.valueOf(in.readInt());
            }
            // Arguments evaluate left to right, so the last two reads give btnCancelLabel and then
            // btnConfirmLabel, in the order they were written.
            return new MaximaModalConfirm(name, subtitle, phone, icon, price, validityPeriod, in.readString(), in.readString());
        }

        @Override
        public final MaximaModalConfirm[] newArray(int size) {
            return new MaximaModalConfirm[size];
        }
    }
}
