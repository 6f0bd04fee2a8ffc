package ru.drarerex.core.model.network

/** The answer to a sent location: a region-change modal when the check asked for one, and its region. */
class GeoLocationSending(
    val modal: ResultModal? = null,
    val regionId: Long? = null
)
