/*
 * Value holder wrapping one boolean, with value-based equality, hashing and a readable toString.
 */
package app.payment;

public final class IsEnabledByMerchant extends ValueHolder {
    public final boolean value;

    public IsEnabledByMerchant(boolean z) {
        value = z;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only another IsEnabledByMerchant with the same value is equal; null fails the instanceof
        // test.
        if (!(o instanceof IsEnabledByMerchant)) {
            return false;
        }

        IsEnabledByMerchant other = (IsEnabledByMerchant) o;
        if (value == other.value) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false; the next line leaves either value unchanged.
        int a = value ? 1 : 0;
        a = a != 0 ? 1 : a;
        return a;
    }

    @Override
    public final String toString() {
        return "IsEnabledByMerchant(value=" + value + ")";
    }
}
