/*
 * Sends the latitude and longitude of each location it receives through the presenter's profile
 * repository, suspending until the Rx call completes.
 */
package com.miletra.gorod.ui.main

import android.location.Location
import kotlinx.coroutines.rx3.await

internal class MainPresenterLocationListener(private val presenter: MainPresenter) {

    suspend fun onLocation(location: Location) {
        presenter.profileRepository.sendGeoLocation(
            location.latitude,
            location.longitude,
            false,
        ).await()
    }
}
