/*
 * Implements IInsuranceRouter by building the insurance screen's Intent for a given id, so callers
 * need not reference InsuranceActivity.
 */
package ru.drarerex.insurance.router

import android.content.Context
import android.content.Intent

import ru.drarerex.core.routers.IInsuranceRouter
import ru.drarerex.insurance.ui.InsuranceActivity

class InsuranceRouter: IInsuranceRouter {

    override fun getInsuranceActivity(context: Context, id: Long): Intent {
        return InsuranceActivity.makeIntent(context, id)
    }
}
