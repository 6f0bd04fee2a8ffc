/*
 * Gson enum of bank card schemes, in which "MC" maps to MASTER_CARD and "CUP" to UNION_PAY.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum TroikaReplenishBankCardType {
    @SerializedName("VISA") VISA,
    @SerializedName("MC") MASTER_CARD,
    @SerializedName("MIR") MIR,
    @SerializedName("CUP") UNION_PAY
}
