package app.payment;

import java.util.List;

public final class AdapterListCollector implements dw.g_2 {
    public final ListOwner owner;

    public AdapterListCollector(ListOwner listOwner) {
        this.owner = listOwner;
    }

    @Override
    public final Object emit(Object value, us.f_2 continuation) {
        List list = (List) value;
        ItemsAdapter adapter = this.owner.adapter;
        if (adapter == null) {
            adapter = null;
        }
        // The owner's adapter must be set before the first emission, or this call throws.
        adapter.submitItems(list);
        return os.m0_2.a;
    }
}
