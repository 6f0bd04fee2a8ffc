/*
 * Settings object whose only state is the item list; each other setting is a fixed value.
 */
package app.payment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import extra.Extension;
import filter.Filter;
import format.Formatter;
import format.TextFormatter;
import retention.RetentionPeriod;
import settings.BaseSettings;

public final class BnplSettings extends BaseSettings {
    public final List items;

    public BnplSettings(List items) {
        this.items = items;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Filter[] getFilters() {
        // Returns null rather than an empty array, as getExtensions also does, so callers must
        // handle null.
        return null;
    }

    @Override
    public final RetentionPeriod getRetention() {
        return RetentionPeriod.TWO_DAYS;
    }

    @Override
    public final Set getIncludedItems() {
        // Copies the list into a new HashSet on each call, so duplicates collapse and changing the
        // result leaves items untouched; a null list throws.
        return new HashSet(items);
    }

    @Override
    public final Extension[] getExtensions() {
        return null;
    }

    @Override
    public final Formatter getFormatter() {
        return new TextFormatter("");
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }
}
