package app.payment;

/**
 * Immutable pair of start and end indexes with value equality.
 */
public final class SubstringIndexes {
    public final int firstIndex;
    public final int lastIndex;

    public SubstringIndexes(int firstIndex, int lastIndex) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubstringIndexes)) {
            return false;
        }
        SubstringIndexes substringIndexes = (SubstringIndexes) obj;
        // Two instances are equal only when both indexes match.
        return this.firstIndex == substringIndexes.firstIndex && this.lastIndex == substringIndexes.lastIndex;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 5) hashes to 2 * 31 + 5 = 67.
        return (Integer.hashCode(this.firstIndex) * 31) + Integer.hashCode(this.lastIndex);
    }

    public String toString() {
        return "SubstringIndexes(firstIndex=" + this.firstIndex + ", lastIndex=" + this.lastIndex + ")";
    }
}
