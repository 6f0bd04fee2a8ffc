/*
 * Base class whose getItems returns null unless a subclass overrides it.
 */
package app.payment;

import java.util.List;

public abstract class ItemsProvider {
    public List getItems() {
        return null;
    }
}
