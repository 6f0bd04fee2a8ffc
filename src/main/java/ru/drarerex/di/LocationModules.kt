/*
 * Exposes the GMS location module under the app-wide name platformLocationModule.
 */
package ru.drarerex.di

import ru.drarerex.location_gms.di.locationGmsModule

val platformLocationModule = locationGmsModule
