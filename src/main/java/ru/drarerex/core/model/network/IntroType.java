/*
 * Gson enum of intro kinds, "regular" or "tutorial".
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum IntroType {
    @SerializedName("regular") REGULAR,
    @SerializedName("tutorial") TUTORIAL
}
