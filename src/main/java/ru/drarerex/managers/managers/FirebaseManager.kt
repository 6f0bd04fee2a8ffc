/*
 * Wraps Firebase Cloud Messaging token retrieval and ML Kit barcode scanning as RxJava Singles,
 * turning each callback-based Play Services task into a single success or error. getToken has no
 * inputs. scanBarcode first loads the file as a bitmap through the injected IFileManager, then
 * passes it to the caller's scanner. Both Singles are passed through subscribeOnIo before being
 * returned.
 */
package ru.drarerex.managers.managers

import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.managers.IFirebaseManager
import ru.drarerex.core.utils.subscribeOnIo
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.File

class FirebaseManager(
    private val fileManager: IFileManager
) : IFirebaseManager {

    override fun getToken(): Single<String> {
        // The isDisposed checks skip emitting once the subscriber has gone, since an error on a
        // disposed emitter would otherwise reach RxJava's global error handler.
        return Single.create<String> { emitter ->
            try {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                firebaseMessaging.token
                    .addOnSuccessListener { token ->
                        if (!emitter.isDisposed()) emitter.onSuccess(token)
                    }.addOnFailureListener { e ->
                        if (!emitter.isDisposed()) emitter.onError(e)
                    }
            } catch (e: Throwable) {
                if (!emitter.isDisposed()) emitter.onError(e)
            }
        }.subscribeOnIo()
    }

    override fun scanBarcode(scanner: BarcodeScanner, file: File): Single<List<Barcode>> {
        return Single.create<List<Barcode>> { emitter ->
            val uri = Uri.fromFile(file)
            // A null bitmap means the image could not be loaded, and that case goes to the error
            // branch below.
            val bitMap = fileManager.loadImage(uri, 1024)

            if (bitMap != null) {
                scanner.process(
                    InputImage.fromBitmap(
                        bitMap,
                        0
                    )
                ).addOnSuccessListener { codeList ->
                    emitter.onSuccess(codeList)
                }.addOnFailureListener { e ->
                    emitter.onError(e)
                }
            } else {
                emitter.onError(IllegalArgumentException("File from uri not exist"))
            }
        }.subscribeOnIo()
    }

}
