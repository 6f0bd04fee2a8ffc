/*
 * Diff callback for list entries: two entries are the same item when their ids compare equal, and
 * have the same contents when equals holds on the whole entry.
 */
package app.payment;

public final class CardDiffCallback extends BaseItemCallback {

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ListEntry oldEntry = (ListEntry) oldItem;
        ListEntry newEntry = (ListEntry) newItem;
        return oldEntry.id == newEntry.id;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ListEntry oldEntry = (ListEntry) oldItem;
        ListEntry newEntry = (ListEntry) newItem;
        return oldEntry.equals(newEntry);
    }
}
