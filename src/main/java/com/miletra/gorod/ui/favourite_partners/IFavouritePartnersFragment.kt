/*
 * View contract the favourite partners presenter uses to deliver pages, report errors and show the
 * deal details or other fragments.
 */
package com.miletra.gorod.ui.favourite_partners

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core_ui.ui.base.BaseView

interface IFavouritePartnersFragment : BaseView {

    fun onPartnersLoaded(items: List<PartnerResponse>, isReload: Boolean)

    fun openDealDetails(fragment: Fragment)

    fun showError(message: String?)

    fun showFragment(fragment: Fragment)

}
