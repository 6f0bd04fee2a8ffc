/*
 * Parcelable pair of a title and a list of MaximaAdventageItem entries. writeToParcel writes the
 * title, a presence flag, the count and then each item in list order, and the nested Creator reads
 * them back in that same order, so both sides must change together.
 */
package ru.drarerex.core.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MaximaAdvantage implements Parcelable {

    public static final Parcelable.Creator<MaximaAdvantage> CREATOR = new MaximaAdvantage.Creator();

    private final String title;

    /**
     * May be null; the presence flag keeps null and an empty list apart in the parcel.
     */
    private final List<MaximaAdventageItem> items;

    public final List<MaximaAdventageItem> getItems() {
        return items;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        // Example: two items write the title, then 1, then 2, then both items; a null list writes
        // only the title and 0.
        List<MaximaAdventageItem> list = items;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<MaximaAdventageItem> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(out, flags);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MaximaAdvantage(String title, List<MaximaAdventageItem> items) {
        this.title = title;
        this.items = items;
    }

    public static final class Creator implements Parcelable.Creator<MaximaAdvantage> {
        @Override
        public final MaximaAdvantage createFromParcel(Parcel in) {
            String title = in.readString();
            ArrayList items;
            // Flag 0 rebuilds a null list. Otherwise the count sizes the ArrayList and that many
            // items are read, so an empty list written with count 0 comes back empty, not null.
            if (in.readInt() == 0) {
                items = null;
            } else {
                int size = in.readInt();
                items = new ArrayList(size);
                int count = 0;
                while (count != size) {
                    count++;
                    items.add(MaximaAdventageItem.CREATOR.createFromParcel(in));
                }
            }
            return new MaximaAdvantage(title, items);
        }

        @Override
        public final MaximaAdvantage[] newArray(int size) {
            return new MaximaAdvantage[size];
        }
    }
}
