/*
 * Keeps the page URL and a one-shot open-scanner flag from the fragment arguments, and turns
 * permission and scanner results into calls on the fragment. A granted permission opens the
 * scanner. A denied permission, or a result without a barcode value, switches the page to manual
 * entry. A cancelled scan calls cancelScan.
 */
package ru.drarerex.cashback.ui.cashback

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.ActivityResult

import ru.drarerex.core_ui.ui.base.BasePresenter

class CashbackPresenter : BasePresenter<ICashbackFragment>() {

    private lateinit var url: String
    private var openScanner = false

    override fun onExtras(extras: Bundle?) {
        // Missing extras or a missing "url" throws IllegalArgumentException.
        url = extras?.getString("url")
            ?: throw IllegalArgumentException("Extra must not be null")
        openScanner = extras.getBoolean("open_scanner")
    }

    override fun onCreate(mView: ICashbackFragment?) {
        super.onCreate(mView)

        mView?.showCashBack(url)

        if (openScanner) {
            // The flag is cleared before requesting so a later onCreate does not ask again, and
            // saveState stores the cleared value.
            openScanner = false
            mView?.requestCameraPermission()
        }
    }

    override fun restoreState(state: Bundle?) {
        // A null state, or one without the key, gives false.
        openScanner = state?.getBoolean("open_scanner") == true
    }

    override fun saveState(state: Bundle?) {
        state?.putBoolean("open_scanner", openScanner)
    }

    fun processBarcodeScannerResult(result: ActivityResult) {
        // Result codes other than OK and CANCELED are ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> mView?.run {
                val displayValue = result.data?.getStringExtra("barcode")
                if (displayValue == null) {
                    manualScan()
                } else {
                    sendQrToWebView(displayValue)
                }
            }

            Activity.RESULT_CANCELED -> mView?.cancelScan()
        }
    }

    fun processScannerClick() {
        mView?.requestCameraPermission()
    }

    fun processCameraPermissionResult(isGranted: Boolean) {
        when (isGranted) {
            true -> mView?.openScanner()
            else -> {
                mView?.manualScan()
            }
        }
    }
}
