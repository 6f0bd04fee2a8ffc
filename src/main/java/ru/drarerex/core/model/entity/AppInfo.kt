/*
 * Version code and name, made Parcelable through Parcelize so it can go into a Bundle.
 */
package ru.drarerex.core.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppInfo(val versionCode: Int, val versionName: String) : Parcelable
