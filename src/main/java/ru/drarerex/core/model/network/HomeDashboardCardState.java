/*
 * Gson enum of a home dashboard card's state: blank, waiting activation, or activated.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum HomeDashboardCardState {

    @SerializedName("blank")
    BLANK,

    @SerializedName("waiting_activation")
    WAITING_ACTIVATION,

    @SerializedName("activated")
    ACTIVATED
}
