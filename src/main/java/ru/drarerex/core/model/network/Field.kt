/*
 * Plain, non-Parcelable holder of six non-null personal profile strings.
 */
package ru.drarerex.core.model.network

class Field(
    val email: String,
    val birthdate: String,
    val patronymic: String,
    val name: String,
    val sex: String,
    val surname: String
)
