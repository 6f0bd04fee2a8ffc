/*
 * Runs a help dialog whose two buttons lead either to picking a receipt photo from the gallery or
 * to a manual receipt form, with an optional policy screen in front of both. A picked image is
 * copied to a temp file and scanned for a QR code by an ML Kit scanner that exists from first
 * attach until onDestroy. The decoded text is sent with the token to the repository, and the
 * returned modal or the error is shown as a result dialog. The options field is read on first
 * attach to show the help modal, so if it is set later that display is skipped. Every subscription
 * goes into disposables.
 */
package ru.drarerex.goods.ui.more

import android.app.Activity
import android.content.DialogInterface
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
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.goods.ui.result.GoodsResultDialogFragment

class GoodsMorePresenter(
    private val goodsRepository: IGoodsRepository,
    private val firebaseManager: IFirebaseManager,
    private val analyticsManager: IAnalyticsManager,
    private val fileManager: IFileManager
) : BaseMvpPresenter<IGoodsMoreDialogFragment>() {

    /**
     * Supplies the token and the metadata modals; when null, most paths do nothing, but the forced
     * unwraps in checkPolicyRequired and processButtonClick throw.
     */
    var options: GoodsScanner? = null
    /**
     * When true, button clicks open the policy screen first; null behaves like false.
     */
    var policyRequired: Boolean? = null

    private var qrScanner: BarcodeScanner? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only the QR code format is scanned
        val scannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        qrScanner = BarcodeScanning.getClient(scannerOptions)

        options?.metadata?.helpModal?.let { viewState.showData(it) }
    }

    override fun onDestroy() {
        try {
            // An IOException from close is ignored, so the field is still cleared and teardown
            // continues.
            qrScanner?.close()
        } catch (e: IOException) {

        }
        qrScanner = null

        super.onDestroy()
    }

    private fun onImageScanned(codes: List<Barcode>) {
        // Only the first detected code is used; no codes, or a code without a raw value, shows the
        // invalid-QR modal.
        val text = codes.firstOrNull()?.rawValue
        if (text == null) {
            showResult(options?.metadata?.invalidQRModal)
            return
        }

        // The response modal is forced non-null, so a missing modal becomes a non-client error and
        // handleError shows the error with a null message.
        goodsRepository.sendQrScan(options?.token, text)
            .map { it.modal!! }
            .observeOnMainThread()
            .subscribe(
                { showResult(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun onScanImage(file: File) {
        // With no scanner (before first attach or after destroy) the file is dropped.
        qrScanner?.let { scanner ->
            firebaseManager.scanBarcode(scanner, file)
                .observeOnMainThread()
                .subscribe(
                    { onImageScanned(it) },
                    {
                        // A scan failure shows the invalid-QR modal, but only when metadata
                        // exists.
                        options?.metadata?.let { metadata ->
                            showResult(metadata.invalidQRModal)
                        }
                    }
                )
                .putIn(disposables)
        }
    }

    private fun checkPolicyRequired(type: GoodsScannerHelpModalButtonType?) {
        if (policyRequired == true) {
            // processPolicyResult later reads the button type back from the result's "type" extra
            // and continues the click.
            viewState.openGoodsPolicy(type!!, options?.metadata?.chequeAgreement?.symname!!)
        } else {
            processButtonClick(type)
        }
    }

    private fun processButtonClick(buttonType: GoodsScannerHelpModalButtonType?) {
        // Null or any other button type does nothing.
        when (buttonType) {
            GoodsScannerHelpModalButtonType.UPLOAD_PHOTO -> {
                analyticsManager.logEvent(action = "click", label = "button", value = "receipt_photo", category = "scanner_more")
                viewState.openGallery()
            }
            GoodsScannerHelpModalButtonType.CHEQUE_FORM -> {
                analyticsManager.logEvent(action = "click", label = "button", value = "manually", category = "scanner_more")
                viewState.openChequeForm(options?.token!!)
            }
            else -> {}
        }
    }

    private fun showResult(modal: ResultModal?) {
        modal ?: return
        GoodsResultDialogFragment.newInstance(modal, options?.token).let { viewState.showDialogFragment(it) }
    }

    private fun handleError(err: Throwable) {
        // A ClientException carrying a modal shows it as a result dialog, one without a modal
        // shows its message, and any other error shows the error with a null message.
        if (err is ClientException && err.modal != null) showResult(err.modal)
        else if (err is ClientException) viewState.showError(err.message)
        else viewState.showError(null)
    }

    fun processLeftButtonClick() {
        checkPolicyRequired(options?.metadata?.helpModal?.leftButton?.type)
    }

    fun processRightButtonClick() {
        checkPolicyRequired(options?.metadata?.helpModal?.rightButton?.type)
    }

    fun processPolicyResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Cleared before the intent is checked, so later clicks skip the policy screen even
            // when no data came back.
            policyRequired = false
            val intent = result.data ?: return
            // A value of another type gives null on both branches, and then nothing is opened.
            val buttonType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("type", GoodsScannerHelpModalButtonType::class.java) else intent.getSerializableExtra("type") as? GoodsScannerHelpModalButtonType
            if (buttonType != null) processButtonClick(buttonType)
        }
    }

    fun processImagePickerResult(uri: Uri?) {
        // A null uri, as when the picker returns nothing, ends here.
        uri ?: return

        // A failed copy shows the image-processing error instead of scanning.
        fileManager.saveToTempFile(uri)
            .observeOnMainThread()
            .subscribe(
                { onScanImage(it) },
                { viewState.showImageProcessingError() }
            )
            .putIn(disposables)
    }

    fun setResult(dialog: DialogInterface) {
        // Passes the current flag, which is false once the policy was accepted in this dialog.
        viewState.setResult(policyRequired, dialog)
    }

    fun logOpen() {
        analyticsManager.logEvent(action = "open", category = "modal", value = "scanner_more")
    }
}
