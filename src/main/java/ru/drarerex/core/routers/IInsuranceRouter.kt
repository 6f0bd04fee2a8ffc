/*
 * Builds an Intent for the insurance activity from a Context and an id.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent

interface IInsuranceRouter {

    fun getInsuranceActivity(context: Context, id: Long): Intent

}
