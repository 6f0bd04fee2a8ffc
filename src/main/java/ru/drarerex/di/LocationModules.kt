package ru.drarerex.di

import ru.drarerex.location_gms.di.getLocationGmsModule

/**
 * Location services come from the GMS-backed module.
 */
val platformLocationModule = getLocationGmsModule()
