/*
 * Value holder for one flag; equality, hash and text form are based only on isCurrentPayment.
 */
package app.payment;

public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    public BnplGraphSection(boolean isCurrentPayment) {
        this.isCurrentPayment = isCurrentPayment;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BnplGraphSection)) {
            return false;
        }
        return this.isCurrentPayment == ((BnplGraphSection) other).isCurrentPayment;
    }

    public final int hashCode() {
        // The hash is 1 for true and 0 for false, which is consistent with equals.
        int i = this.isCurrentPayment ? 1 : 0;
        if (i != 0) {
            return 1;
        }
        return i;
    }

    public final String toString() {
        return "BnplGraphSection(isCurrentPayment=" + this.isCurrentPayment + ")";
    }
}
