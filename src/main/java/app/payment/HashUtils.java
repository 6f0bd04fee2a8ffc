/*
 * Mixes a string's hash into a running hash, then multiplies by prime.
 */
package app.payment;

public abstract class HashUtils {

    public static int combineHash(String str, int hash, int prime) {
        return (str.hashCode() + hash) * prime;
    }
}
