/*
 * Immutable value for a lounge block: a title, a subtitle, two button labels, two flags and nested
 * troika, access and progress parts. The constructor sets every field once, and getters only read
 * them, with no parsing or checks.
 */
package ru.drarerex.core.model.network;

public final class Lounge {

    private final String title;

    private final String subtitle;

    /**
     * Boolean is boxed, so enabled and, likewise, available can be null as well as true or false,
     * and callers that unwrap them must handle null.
     */
    private final Boolean enabled;

    private final String whatIsItBtnLabel;

    private final String howToGetBtnLabel;

    private final LoungeTroika troika;

    private final LoungeAccess access;

    /**
     * The field named stat holds a LoungeProgress and is exposed through getStat.
     */
    private final LoungeProgress stat;

    private final Boolean available;

    public final LoungeAccess getAccess() {
        return access;
    }

    public final Boolean getAvailable() {
        return available;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final String getHowToGetBtnLabel() {
        return howToGetBtnLabel;
    }

    public final LoungeProgress getStat() {
        return stat;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final LoungeTroika getTroika() {
        return troika;
    }

    public final String getWhatIsItBtnLabel() {
        return whatIsItBtnLabel;
    }

    public Lounge(String title, String subtitle, Boolean enabled, String whatIsItBtnLabel, String howToGetBtnLabel, LoungeTroika troika, LoungeAccess access, LoungeProgress stat, Boolean available) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.whatIsItBtnLabel = whatIsItBtnLabel;
        this.howToGetBtnLabel = howToGetBtnLabel;
        this.troika = troika;
        this.access = access;
        this.stat = stat;
        this.available = available;
    }
}
