/*
 * Runs a server-driven top-up of a MIFARE Classic card over NFC. The card id is sent to fetch
 * per-sector keys. Sectors are then read and posted twice, first to getNfcReplenishInfo and then
 * to getNfcReplenishBitmap. The returned blocks are written, read back to compare, and the session
 * is confirmed. Each card session opens, uses and closes its own connection through `use`. The
 * tag, session id and read sectors are cached so a repeat tap of the same card skips the key
 * request and the read. Card I/O errors are reported to the server as a failure stage, and server
 * errors go straight to the view.
 */
package ru.drarerex.troika_replenish.ui.nfc

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.util.Base64

import com.google.gson.Gson

import kotlin.io.use

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IMifareClassicManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishNfcSector
import ru.drarerex.core.model.network.TroikaReplenishNfcSectorBitmap
import ru.drarerex.core.model.network.TroikaReplenishNfcSectorBlock
import ru.drarerex.core.model.network.TroikaReplenishNfcSectorKey
import ru.drarerex.core.model.network.TroikaReplenishSectorKeyType
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodBitmap
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodKeys
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodKeysSectors
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_replenish.model.NfcProcessingState
import ru.drarerex.troika_replenish.widgets.patchTag

class NfcPresenter(
    private val troikaRepository: ITroikaRepository,
    private val mifareClassicManager: IMifareClassicManager
) : BaseMvpPresenter<INfcActivity>() {

    /**
     * Cache of the last successful read, set together in readSectors and cleared together after a
     * verified write. processNfcTag reuses it only when all three are present and the tag id
     * matches.
     */
    private var lastTag: Tag? = null
    private var lastSessionId: String? = null
    private var lastReadSectors: List<TroikaReplenishNfcSector>? = null

    override fun onFirstViewAttach() {
        if (!mifareClassicManager.isNfcEnabled) {
            viewState.showNfcDisabled()
        }
    }

    fun processNfcTag(tag: Tag) {
        viewState.showProcessingState(LoadingState.LOADING, NfcProcessingState.READING, false, null)

        // The property is copied to a local so the id comparison works on one stable value. With
        // no cached tag, the nullable contentEquals compares null with a real id and yields false,
        // so keys are fetched.
        val lastTag = lastTag
        if (lastTag?.id.contentEquals(tag.id) &&
            lastSessionId != null &&
            lastReadSectors != null
        ) {
            // A cached read means the card is not read again. The flow resumes at the server info
            // request with the sectors read earlier.
            loadInfo(tag, lastSessionId!!, lastReadSectors!!)
        } else {
            loadTroikaKeys(tag)
        }
    }

    private fun loadTroikaKeys(tag: Tag) {
        // Formats the id bytes as two-digit hex, then uppercases it. For example, bytes 0x04, 0xA1
        // become "04A1"; a negative byte such as 0xFF formats as "ff", which becomes "FF".
        val tagId = tag.id.joinToString(separator = "") { "%02x".format(it) }.uppercase()
        troikaRepository
            .getNfcReplenishKeys(tagId)
            .observeOnMainThread()
            .subscribe(
                { onTroikaKeysLoadingSuccess(it, tag) },
                ::onRemoteError
            )
            .putIn(disposables)
    }

    private fun onTroikaKeysLoadingSuccess(
        troikaKeys: TroikaReplenishWriteNfcMethodKeys,
        tag: Tag
    ) {
        val sessionId = troikaKeys.sessionId
        val sectors = troikaKeys.sectors

        // The third argument to showProcessingState is false for an unusable server reply like
        // this one. It is true for the card I/O failures further down.
        if (sessionId != null && sectors != null && sectors.isNotEmpty()) {
            readSectors(
                tag = tag,
                sessionId = sessionId,
                sectors = sectors
            )
        } else {
            viewState.showProcessingState(LoadingState.ERROR, null, false, null)
        }
    }

    private fun readSectors(
        tag: Tag,
        sessionId: String,
        sectors: List<TroikaReplenishWriteNfcMethodKeysSectors>
    ) {
        // Connecting is kept separate from reading so a failure to obtain or connect the tag
        // returns before `use` would try to close it.
        val mifareClassic: MifareClassic
        try {
            mifareClassic = getMifareClassic(tag)
            mifareClassic.connect()
        } catch (e: Exception) {
            viewState.showProcessingState(LoadingState.ERROR, null, true, null)
            onReadWriteFail(false, sessionId, e.message)
            return
        }

        val readSectors: List<TroikaReplenishNfcSector>
        try {
            // `use` closes the card connection whether reading finishes or throws. An exception
            // thrown by an authenticate or read call escapes to the catch below and aborts all
            // sectors.
            readSectors = mifareClassic.use {
                val allSectors = arrayListOf<TroikaReplenishNfcSector>()
                sectors.forEach { nfcSector ->
                    val nfcSectorRead: TroikaReplenishNfcSector? =
                        read(nfcSector, mifareClassic)
                    if (nfcSectorRead != null) {
                        allSectors.add(nfcSectorRead)
                    }
                }

                // Sectors whose authentication failed come back from read with no blocks, and they
                // are dropped here.
                return@use allSectors.filter { it.blocks.isNotEmpty() }
            }
        } catch (e: Exception) {
            viewState.showProcessingState(LoadingState.ERROR, null, true, null)
            onReadWriteFail(false, sessionId, e.message)
            return
        }

        // Reaching this point with nothing readable counts as a transfer failure with no message.
        // The cache is only filled when at least one sector was read.
        if (readSectors.isEmpty()) {
            viewState.showProcessingState(LoadingState.ERROR, null, true, null)
            onReadWriteFail(false, sessionId, null)
        } else {
            lastTag = tag
            lastSessionId = sessionId
            lastReadSectors = readSectors
            loadInfo(tag, sessionId, readSectors)
        }
    }

    /**
     * Returns null only when the server gave no sector number. Otherwise it returns a sector whose
     * blocks and keys are empty if no key authenticated.
     */
    private fun read(
        nfcSector: TroikaReplenishWriteNfcMethodKeysSectors,
        mifareClassic: MifareClassic
    ): TroikaReplenishNfcSector? {
        val sectorNumber = nfcSector.number ?: return null

        val nfcSectorBlocks = arrayListOf<TroikaReplenishNfcSectorBlock>()
        val nfcSectorKeys = arrayListOf<TroikaReplenishNfcSectorKey>()

        val managedKeyB =
            nfcSector.keys?.find { it.keyType == TroikaReplenishSectorKeyType.B }
        val managedKeyA =
            nfcSector.keys?.find { it.keyType == TroikaReplenishSectorKeyType.A }

        // Key B takes precedence. When a B key is present, key A is never tried, even if B is
        // null-valued or fails to authenticate.
        if (managedKeyB != null) {
            val keyBValue = managedKeyB.keyValue

            if (keyBValue != null
                && mifareClassic.authenticateSectorWithKeyB(
                    sectorNumber,
                    Base64.decode(keyBValue, Base64.DEFAULT)
                )
            ) {
                // Only the key's id and type are reported back, not its value.
                nfcSectorBlocks.addAll(readSector(mifareClassic, sectorNumber))
                nfcSectorKeys.add(
                    TroikaReplenishNfcSectorKey(
                        keyID = managedKeyB.keyID,
                        keyType = managedKeyB.keyType
                    )
                )
            }
        } else if (managedKeyA != null) {
            val keyAValue = managedKeyA.keyValue

            if (keyAValue != null
                && mifareClassic.authenticateSectorWithKeyA(
                    sectorNumber,
                    Base64.decode(keyAValue, Base64.DEFAULT)
                )
            ) {
                nfcSectorBlocks.addAll(readSector(mifareClassic, sectorNumber))
                nfcSectorKeys.add(
                    TroikaReplenishNfcSectorKey(
                        keyID = managedKeyA.keyID,
                        keyType = managedKeyA.keyType
                    )
                )
            }
        }

        return TroikaReplenishNfcSector(
            number = sectorNumber,
            keys = nfcSectorKeys,
            blocks = nfcSectorBlocks
        )
    }

    /**
     * Block numbers in the result are relative to the sector start. For example, on a 4-block
     * sector 2, sectorToBlock gives 8, blocksCount is 3, and absolute blocks 8, 9, 10 are read as
     * numbers 0, 1, 2.
     */
    private fun readSector(
        mifareClassic: MifareClassic,
        sectorNumber: Int
    ): List<TroikaReplenishNfcSectorBlock> {
        val result = arrayListOf<TroikaReplenishNfcSectorBlock>()

        val firstBlockIndex = mifareClassic.sectorToBlock(sectorNumber)
        // The last block of a sector (the trailer) is not read
        val blocksCount = mifareClassic.getBlockCountInSector(sectorNumber) - 1

        for (relativeBlockIndex in 0 until blocksCount) {
            val blockLayout = relativeBlockIndex
            val blockData = mifareClassic.readBlock(firstBlockIndex + relativeBlockIndex)
            // Base64.DEFAULT ends its output with a newline, which trim removes. A 16-byte block
            // gives 24 characters on one line.
            val blockString = String(Base64.encode(blockData, Base64.DEFAULT)).trim()

            result.add(
                TroikaReplenishNfcSectorBlock(
                    number = blockLayout,
                    data = blockString
                )
            )
        }

        return result
    }

    /**
     * The info response body is not used. Success only moves on to requesting the bitmap with the
     * same serialized sectors.
     */
    private fun loadInfo(tag: Tag, sessionId: String, sectors: List<TroikaReplenishNfcSector>) {
        viewState.showProcessingState(LoadingState.LOADING, NfcProcessingState.REQUEST, false, null)

        troikaRepository
            .getNfcReplenishInfo(sessionId, sectors = Gson().toJson(sectors))
            .observeOnMainThread()
            .subscribe(
                { loadBitmap(tag, sessionId, sectors) },
                ::onRemoteError
            )
            .putIn(disposables)
    }

    private fun loadBitmap(tag: Tag, sessionId: String, sectors: List<TroikaReplenishNfcSector>) {
        troikaRepository
            .getNfcReplenishBitmap(sessionId, sectors = Gson().toJson(sectors))
            .observeOnMainThread()
            .subscribe(
                { onBitmapLoadingSuccess(it, tag, sessionId) },
                ::onRemoteError
            )
            .putIn(disposables)
    }

    private fun onBitmapLoadingSuccess(
        bitmap: TroikaReplenishWriteNfcMethodBitmap,
        tag: Tag,
        sessionId: String
    ) {
        val sectors = bitmap.sectors

        if (sectors != null && sectors.isNotEmpty()) {
            // Attempt counting starts at 0 here, and each retry from check adds one.
            writeSectors(
                tag = tag,
                sessionId = sessionId,
                sectors = sectors,
                writeAttemptNumber = 0
            )
        } else {
            viewState.showProcessingState(LoadingState.ERROR, null, false, null)
        }
    }

    /**
     * Connects, writes every sector, closes, then hands off to check. Check opens a fresh
     * connection to read the data back.
     */
    private fun writeSectors(
        tag: Tag,
        sessionId: String,
        sectors: List<TroikaReplenishNfcSectorBitmap>,
        writeAttemptNumber: Int
    ) {
        viewState.showProcessingState(LoadingState.LOADING, NfcProcessingState.WRITING, false, null)

        val mifareClassic: MifareClassic
        try {
            mifareClassic = getMifareClassic(tag)
            mifareClassic.connect()
        } catch (e: Exception) {
            viewState.showProcessingState(LoadingState.ERROR, null, true, null)
            onReadWriteFail(false, sessionId, e.message)
            return
        }

        try {
            // An exception during any write aborts the remaining sectors. It is reported as a
            // transfer failure, not a write failure, and no retry is made.
            mifareClassic.use {
                sectors.forEach { bitmap ->
                    write(bitmap, mifareClassic)
                }
            }
        } catch (e: Exception) {
            viewState.showProcessingState(LoadingState.ERROR, null, true, null)
            onReadWriteFail(false, sessionId, e.message)
            return
        }

        check(
            tag = tag,
            sessionId = sessionId,
            sectors = sectors,
            writeAttemptNumber = writeAttemptNumber
        )
    }

    /**
     * A bitmap with no sector number is skipped. Because && binds tighter than ||, the condition
     * means either "type A and A authenticates" or "type B and B authenticates".
     */
    private fun write(bitmap: TroikaReplenishNfcSectorBitmap, mifareClassic: MifareClassic) {
        val sectorNumber = bitmap.number ?: return

        // The sector is written once for every key that authenticates
        bitmap.keys?.forEach { key ->
            val keyValue = key.keyValue
            if (key.keyType == TroikaReplenishSectorKeyType.A && keyValue != null
                && mifareClassic.authenticateSectorWithKeyA(
                    sectorNumber,
                    Base64.decode(keyValue, Base64.DEFAULT)
                )
                || key.keyType == TroikaReplenishSectorKeyType.B && keyValue != null
                && mifareClassic.authenticateSectorWithKeyB(
                    sectorNumber,
                    Base64.decode(keyValue, Base64.DEFAULT)
                )
            ) {
                writeSector(
                    mifareClassic = mifareClassic,
                    sector = bitmap,
                    sectorNumber = sectorNumber
                )
            }
        }
    }

    /**
     * Block numbers from the server are offsets from the sector's first block, matching how
     * readSector numbered them. Blocks with no number or with null or empty data are left
     * untouched.
     */
    private fun writeSector(
        mifareClassic: MifareClassic,
        sector: TroikaReplenishNfcSectorBitmap,
        sectorNumber: Int
    ) {
        val firstBlockIndex = mifareClassic.sectorToBlock(sectorNumber)

        sector.blocks?.forEach { block ->
            val blockNumber = block.number ?: return@forEach

            if (!block.data.isNullOrEmpty()) {
                mifareClassic.writeBlock(
                    firstBlockIndex + blockNumber,
                    Base64.decode(block.data, Base64.DEFAULT)
                )
            }
        }
    }

    /**
     * Verification result drives the next step. A match clears the cache so a later tap starts
     * with fresh keys, and a mismatch rewrites.
     */
    private fun check(
        tag: Tag,
        sessionId: String,
        sectors: List<TroikaReplenishNfcSectorBitmap>,
        writeAttemptNumber: Int,
    ) {
        val mifareClassic: MifareClassic
        try {
            mifareClassic = getMifareClassic(tag)
            mifareClassic.connect()
        } catch (e: Exception) {
            viewState.showProcessingState(LoadingState.ERROR, null, true, null)
            onReadWriteFail(false, sessionId, e.message)
            return
        }

        val currentState: Boolean
        try {
            currentState = mifareClassic.use {
                return@use check(sectors, mifareClassic)
            }
        } catch (e: Exception) {
            viewState.showProcessingState(LoadingState.ERROR, null, true, null)
            onReadWriteFail(false, sessionId, e.message)
            return
        }

        // With attempts numbered 0 to 10, at most 11 writes are made before the mismatch is
        // reported as a write failure.
        if (currentState) {
            lastTag = null
            lastSessionId = null
            lastReadSectors = null
            confirm(sessionId)
        } else {
            // Writing is retried until the card content matches, giving up after the tenth retry
            if (writeAttemptNumber > 9) {
                viewState.showProcessingState(LoadingState.ERROR, null, true, null)
                onReadWriteFail(true, sessionId, null)
            } else {
                writeSectors(
                    tag = tag,
                    sessionId = sessionId,
                    sectors = sectors,
                    writeAttemptNumber = writeAttemptNumber + 1
                )
            }
        }
    }

    /**
     * `all` stops at the first sector that does not match, so later sectors are not read back.
     */
    private fun check(
        sectors: List<TroikaReplenishNfcSectorBitmap>,
        mifareClassic: MifareClassic
    ): Boolean {
        return sectors.all { sector ->
            check(sector, mifareClassic)
        }
    }

    /**
     * A sector with no number counts as matching. Keys that fail to authenticate are skipped, so a
     * sector where no key authenticates also counts as matching. Every key that does authenticate
     * re-checks the sector.
     */
    private fun check(sector: TroikaReplenishNfcSectorBitmap, mifareClassic: MifareClassic): Boolean {
        val sectorNumber = sector.number ?: return true

        sector.keys?.forEach { key ->
            val keyValue = key.keyValue
            if (key.keyType == TroikaReplenishSectorKeyType.A && keyValue != null
                && mifareClassic.authenticateSectorWithKeyA(
                    sectorNumber,
                    Base64.decode(keyValue, Base64.DEFAULT)
                )
            ) {
                if (!checkSector(mifareClassic, sector, sectorNumber)) {
                    return false
                }
            } else if (key.keyType == TroikaReplenishSectorKeyType.B && keyValue != null
                && mifareClassic.authenticateSectorWithKeyB(
                    sectorNumber,
                    Base64.decode(keyValue, Base64.DEFAULT)
                )
            ) {
                if (!checkSector(mifareClassic, sector, sectorNumber)) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Only blocks that writeSector would have written are compared: those with a number and
     * non-empty data.
     */
    private fun checkSector(
        mifareClassic: MifareClassic,
        sector: TroikaReplenishNfcSectorBitmap,
        sectorNumber: Int
    ): Boolean {
        val firstBlockIndex = mifareClassic.sectorToBlock(sectorNumber)

        sector.blocks?.forEach { block ->
            val blockNumber = block.number
            if (blockNumber != null && !block.data.isNullOrEmpty()) {
                // The comparison is on text, not bytes. A block matches only if block.data equals
                // exactly the trimmed Base64.DEFAULT text of the bytes read.
                val blockDataRead = mifareClassic.readBlock(firstBlockIndex + blockNumber)
                    .let { Base64.encode(it, Base64.DEFAULT) }
                    .let { String(it) }
                    .trim()

                if (blockDataRead != block.data) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * The confirm response's modal is passed to the view as the success result.
     */
    private fun confirm(sessionId: String) {
        troikaRepository
            .getNfcReplenishConfirm(sessionId)
            .observeOnMainThread()
            .subscribe(
                { viewState.showSuccess(it.modal) },
                ::onRemoteError
            )
            .putIn(disposables)
    }

    /**
     * The report is made without waiting: both its success and its error are ignored. The view has
     * already been given its error state by the caller. A true flag is sent as "WriteFailure" and
     * false as "TransferFailure".
     */
    private fun onReadWriteFail(writeFailure: Boolean, sessionId: String?, message: String?) {
        val failureStage = if (writeFailure) "WriteFailure" else "TransferFailure"

        troikaRepository
            .nfcReplenishFail(sessionId, failureStage, message)
            .observeOnMainThread()
            .subscribe({ }, { })
            .putIn(disposables)
    }

    /**
     * The message comes from the ClientException's modal body when a modal exists, else from that
     * exception's message. Any other throwable gives a null message.
     */
    internal fun onRemoteError(e: Throwable) {
        val clientException = e as? ClientException
        val modal: ResultModal? = clientException?.modal
        val message = if (modal != null) modal.body else clientException?.message

        viewState.showProcessingState(
            LoadingState.ERROR,
            null,
            false,
            message
        )
    }

    /**
     * When obtaining the MifareClassic view of the tag throws, it is retried once with the tag
     * from patchTag. An exception from that second attempt propagates to the callers' connect
     * handlers.
     */
    private fun getMifareClassic(tag: Tag): MifareClassic {
        return try {
            MifareClassic.get(tag)
        } catch (e: Exception) {
            MifareClassic.get(tag.patchTag())
        }
    }
}
