/*
 * Maps two field kinds to the lowercase string keys "amount" and "troika_number", which getType
 * returns.
 */
package ru.drarerex.troika_replenish.model;

public enum TroikaReplenishErrorFieldType {

    AMOUNT("amount"),
    TROIKA_NUMBER("troika_number");

    private final String type;

    TroikaReplenishErrorFieldType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
