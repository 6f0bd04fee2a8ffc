/*
 * Delivers NFC tags with MifareClassic technology to the given activity while it is in the
 * foreground. The init block registers a lifecycle observer that enables foreground dispatch on
 * resume and disables it on pause, keeping the two calls paired with the activity's visible
 * period. A discovered tag then comes back to the same activity through the PendingIntent. Devices
 * without NFC yield a null adapter, and both calls are then skipped.
 */
package ru.drarerex.troika_replenish.widgets

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.MifareClassic
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MifareClassicListener private constructor(
    activity: AppCompatActivity,
) {

    /**
     * Each inner array lists techs a tag must all support; here the only one is MifareClassic.
     */
    private val nfcTechLists by lazy { arrayOf(arrayOf(MifareClassic::class.java.name)) }

    private val nfcFilters by lazy {
        val action = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED).apply {
            addDataType("*/*")
        }

        arrayOf(action)
    }

    init {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                nfcAdapter?.enableForegroundDispatch(
                    activity,
                    createPendingIntent(activity),
                    nfcFilters,
                    nfcTechLists
                )
            }

            override fun onPause(owner: LifecycleOwner) {
                nfcAdapter?.disableForegroundDispatch(activity)
            }
        })
    }

    /**
     * The intent targets the activity's own class with SINGLE_TOP, so a running top instance
     * receives the tag instead of a new one starting. From API 31 a mutability flag is required,
     * and it is mutable so the system can add the tag extras.
     */
    private fun createPendingIntent(activity: AppCompatActivity) = PendingIntent.getActivity(
        activity,
        0,
        Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    companion object {
        // Each call adds another lifecycle observer, so one call per activity instance is enough.
        fun initialize(activity: AppCompatActivity): MifareClassicListener {
            return MifareClassicListener(activity)
        }
    }
}
