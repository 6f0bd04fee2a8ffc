/*
 * Declares a graph built from a Context and a TrackerComponent through its Builder; it injects
 * EcomSdk and returns the fragment-level builder.
 */
package app.di

import android.content.Context
import modern.payments.ecomAndroid.EcomSdk
import tracker.TrackerComponent

interface EcomComponent {

    fun builder(): EcomFragmentComponent.Builder

    fun inject(ecomSdk: EcomSdk)

    interface Builder {

        fun setContext(context: Context): Builder

        fun setTrackerComponent(trackerComponent: TrackerComponent): Builder

        fun build(): EcomComponent
    }
}
