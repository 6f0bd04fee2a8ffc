/*
 * Gson enum that maps "male" and "female" to SEX_MALE and SEX_FEMALE.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ProfileSex {
    @SerializedName("male") SEX_MALE,
    @SerializedName("female") SEX_FEMALE
}
