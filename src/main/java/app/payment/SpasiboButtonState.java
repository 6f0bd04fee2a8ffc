/*
 * Immutable value that holds a bonus count and two switches, with equality and hashing over all
 * three fields.
 */
package app.payment;

public final class SpasiboButtonState {
    public final int bonuses;
    public final boolean isSwitcherOn;
    public final boolean isZeroOrder;

    public SpasiboButtonState(int bonuses, boolean isSwitcherOn, boolean isZeroOrder) {
        this.bonuses = bonuses;
        this.isSwitcherOn = isSwitcherOn;
        this.isZeroOrder = isZeroOrder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpasiboButtonState)) return false;
        SpasiboButtonState that = (SpasiboButtonState) other;
        if (bonuses != that.bonuses) return false;
        if (isSwitcherOn != that.isSwitcherOn) return false;
        return isZeroOrder == that.isZeroOrder;
    }

    @Override
    public int hashCode() {
        // The fields are combined with the multiplier 31. For example, bonuses 5 with the switcher
        // on and zero order off gives (5*31+1)*31+0 = 4836.
        int result = Integer.hashCode(bonuses);
        result = 31 * result + (isSwitcherOn ? 1 : 0);
        result = 31 * result + (isZeroOrder ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SpasiboButtonState(bonuses=" + bonuses + ", isSwitcherOn=" + isSwitcherOn + ", isZeroOrder=" + isZeroOrder + ")";
    }
}
