/*
 * Event carrying the agreement checkbox state; equality, hash and text form are based only on
 * isChecked.
 */
package app.payment;

public final class UpdateCheckBoxAgreementStatus extends BaseEvent {
    public final boolean isChecked;

    public UpdateCheckBoxAgreementStatus(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateCheckBoxAgreementStatus)) {
            return false;
        }
        return this.isChecked == ((UpdateCheckBoxAgreementStatus) other).isChecked;
    }

    public final int hashCode() {
        // The hash is 1 for checked and 0 for unchecked, so equal events hash alike.
        int i = this.isChecked ? 1 : 0;
        if (i != 0) {
            return 1;
        }
        return i;
    }

    public final String toString() {
        return "UpdateCheckBoxAgreementStatus(isChecked=" + this.isChecked + ")";
    }
}
