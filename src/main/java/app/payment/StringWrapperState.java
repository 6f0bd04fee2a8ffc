/*
 * MessageState subtype carrying a single text value fixed at construction.
 */
package app.payment;

public final class StringWrapperState extends MessageState {
    public final String text;

    public StringWrapperState(String str) {
        this.text = str;
    }
}
