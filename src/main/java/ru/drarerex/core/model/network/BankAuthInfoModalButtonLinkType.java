/*
 * Gson enum that maps "bank_bind_card" to BIND and "bank_landing" to LANDING.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum BankAuthInfoModalButtonLinkType {
    @SerializedName("bank_bind_card") BIND,
    @SerializedName("bank_landing") LANDING
}
