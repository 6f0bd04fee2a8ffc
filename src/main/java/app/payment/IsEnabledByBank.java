/*
 * Bank setting that wraps one boolean, with value equality on that flag and a matching string
 * form.
 */
package app.payment;

public final class IsEnabledByBank extends BankSetting {

    public final boolean enabled;

    public IsEnabledByBank(boolean value) {
        this.enabled = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsEnabledByBank)) {
            return false;
        }
        IsEnabledByBank that = (IsEnabledByBank) other;
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal objects get equal hash codes, as equals
        // requires.
        int result = enabled ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public final String toString() {
        return "IsEnabledByBank(value=" + enabled + ")";
    }
}
