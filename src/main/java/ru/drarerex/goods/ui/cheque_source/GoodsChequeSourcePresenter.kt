/*
 * Drives the cheque source sheet. On first attach it creates a QR-only ML Kit scanner and loads
 * scanner metadata: the invalid-QR modal, whether an agreement is required and its symname. Every
 * button passes through checkPolicyRequired. When the agreement is required, the policy screen
 * opens first, and its OK result clears the flag and replays the action from the returned type. A
 * picked photo goes from the Uri to a temp file, then to the barcode scan, and its first QR value
 * is sent to the repository, after which the returned result modal is shown. Every subscription is
 * added to disposables.
 */
package ru.drarerex.goods.ui.cheque_source

import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.File
import java.io.IOException
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.managers.IFirebaseManager
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.goods.ui.result.GoodsResultDialogFragment

class GoodsChequeSourcePresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
    private val firebaseManager: IFirebaseManager,
    private val fileManager: IFileManager,
): BaseMvpPresenter<IGoodsChequeSourceDialogFragment>() {

    /**
     * The scanner is non-null only between onFirstViewAttach and onDestroy.
     */
    private var qrScanner: BarcodeScanner? = null

    /**
     * All three fields stay null until the metadata loads. A null required lets actions run
     * without the policy step, and a null invalidQrModal makes showResult do nothing.
     */
    private var invalidQrModal: ResultModal? = null
    private var required: Boolean? = null
    private var symName: String? = null

    /**
     * The checks run in order. A ClientException carrying a modal opens the result dialog, any
     * other ClientException toasts its message, and every other error passes null so the view
     * shows its default connection error.
     */
    private fun handleError(throwable: Throwable) {
        when {
            throwable is ClientException && throwable.modal != null -> showResult(throwable.modal)
            throwable is ClientException -> viewState.showError(throwable.message)
            else -> viewState.showError(null)
        }
    }

    private fun loadMetadata() {
        // Load errors are swallowed by the empty subscriber, so the fields keep their previous
        // values.
        goodsRepository.getScannerMetadata().doOnSuccess {
                    invalidQrModal = it.invalidQRModal
                    required = it.chequeAgreement?.required
                    symName = it.chequeAgreement?.symname
                }.observeOnMainThread().subscribe({}, {}).putIn(disposables)
    }

    /**
     * Only the first detected barcode is used. A null raw value, or an empty list, shows the
     * invalid-QR modal instead.
     */
    private fun onPhotoScanned(barcodes: List<Barcode>) {
        val data = barcodes.firstOrNull()?.rawValue
        if (data != null) {
            // If the response has no modal, the non-null assertion throws, and the error consumer
            // sends that to handleError as a generic error.
            goodsRepository.sendQrScan(null, data).map { it.modal!! }.observeOnMainThread().subscribe({
                    showResult(it)
                    viewState.dismissDialog()
                }, {
                    handleError(it)
                }).putIn(disposables)
        }
        else {
            showResult(invalidQrModal)
        }
    }

    private fun onScanImage(file: File) {
        // Without a scanner, the photo is dropped with no feedback to the user.
        val scanner = qrScanner ?: return
        firebaseManager.scanBarcode(
                    scanner = scanner,
                    file = file,
                ).observeOnMainThread().subscribe({ data ->
                onPhotoScanned(data)
            }, {
                // A scan failure is shown as the invalid-QR modal, not as a connection error.
                showResult(invalidQrModal)
            }).putIn(disposables)
    }

    /**
     * Only CHEQUE_FORM and UPLOAD_PHOTO log a click event before opening their screen; SCAN opens
     * the scanner directly.
     */
    private fun processActionByType(type: GoodsScannerHelpModalButtonType) {
        when (type) {
            GoodsScannerHelpModalButtonType.SCAN -> viewState.openGoods()
            GoodsScannerHelpModalButtonType.CHEQUE_FORM -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "manually",
                    screen = "scanner_cheque_source",
                )
                viewState.openChequeMan()
            }
            GoodsScannerHelpModalButtonType.UPLOAD_PHOTO -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "receipt_photo",
                    screen = "scanner_cheque_source",
                )
                viewState.openImagePicker()
            }
        }
    }

    private fun showResult(result: ResultModal?) {
        if (result != null) {
            viewState.showDialogFragment(
                GoodsResultDialogFragment.newInstance(result)
            )
        }
    }

    /**
     * Only an explicit true triggers the policy screen, so an unloaded (null) or false flag runs
     * the action at once.
     */
    fun checkPolicyRequired(type: GoodsScannerHelpModalButtonType) {
        if (required == true) {
            viewState.openGoodsPolicy(type, symName)
        }
        else {
            processActionByType(type)
        }
    }

    override fun onDestroy() {
        try {
            // close can throw an IOException, which is ignored so that teardown always completes.
            qrScanner?.close()
        }
        catch (ignored: IOException) { }

        qrScanner = null

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        qrScanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
        )

        loadMetadata()
    }

    fun processChequeFormResult(result: ActivityResult) {
        // Any other result code, such as the user backing out, leaves the sheet open.
        if (result.resultCode == Activity.RESULT_OK) {
            viewState.dismissDialog()
        }
    }

    fun processPolicyResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Clearing the flag means later clicks skip the policy screen for this presenter's
            // lifetime, even if no type comes back.
            required = false
            val type = result.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("type", GoodsScannerHelpModalButtonType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("type") as? GoodsScannerHelpModalButtonType
                }
            }
            if (type != null) {
                processActionByType(type)
            }
        }
    }

    fun processImagePickerResult(uri: Uri?) {
        // A null Uri means the picker was cancelled.
        if (uri == null) {
            return
        }

        fileManager.saveToTempFile(
                    uri = uri
                ).observeOnMainThread().subscribe({
                onScanImage(it)
            }, {
                // Failing to copy the picked image to a temp file shows the image-processing
                // toast, and no scan is attempted.
                viewState.showImageProcessingError()
            }).putIn(disposables)
    }
}
