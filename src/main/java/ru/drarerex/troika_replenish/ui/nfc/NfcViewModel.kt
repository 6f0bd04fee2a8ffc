/*
 * Runs a transit card top-up between a MIFARE Classic tag and a remote service, with the service
 * supplying the sector keys and the data to write. A tap enters processNfcTag, which either
 * resumes from a saved read of the same tag or fetches keys. read dumps each sector, loadInfo and
 * loadBitmap send that dump as JSON and get back sectors to write, write stores them with
 * read-back checks, and confirm fetches the closing modal. Progress and errors go out through
 * state, the closing modal through result, and a dialog is shown when NFC is off. lastTag,
 * lastSessionId and lastReadSectors hold a good read until a full write succeeds, so tapping the
 * same card again after a failed request or write skips re-reading.
 */
package ru.drarerex.troika_replenish.ui.nfc

import android.nfc.FormatException
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.MifareClassic
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IMifareClassicManager
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishNfcSector
import ru.drarerex.core.model.network.TroikaReplenishNfcSectorBitmap
import ru.drarerex.core.model.network.TroikaReplenishNfcSectorBlock
import ru.drarerex.core.model.network.TroikaReplenishNfcSectorKey
import ru.drarerex.core.model.network.TroikaReplenishSectorKeyType
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodKeysSectors
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core_ui.utils.getNfcUid
import ru.drarerex.troika_replenish.model.NfcBitmapException
import ru.drarerex.troika_replenish.model.NfcError
import ru.drarerex.troika_replenish.model.NfcLoadingState
import ru.drarerex.troika_replenish.ui.nfc_disabled.NfcDisabledDialogFragment
import ru.drarerex.troika_replenish.widgets.base64Decode
import ru.drarerex.troika_replenish.widgets.base64Encode
import ru.drarerex.troika_replenish.widgets.getMifareClassicOrPatch

class NfcViewModel(
    private val troikaRepository: ITroikaRepository,
    mifareClassicManager: IMifareClassicManager
) : ViewModel() {

    /**
     * Each of these LiveData streams is a SingleLiveEvent, so dialogs, results and states are
     * delivered as one-off events rather than as a lasting value.
     */
    private val _dialog = SingleLiveEvent<DialogFragment>()
    val dialog: LiveData<DialogFragment> = _dialog

    private val _result = SingleLiveEvent<ResultModal?>()
    val result: LiveData<ResultModal?> = _result

    private val _state = SingleLiveEvent<NfcLoadingState?>()

    val state: LiveData<NfcLoadingState?> = _state

    /**
     * Set together at the end of a successful read and cleared together after every sector is
     * written; processNfcTag resumes from them only when all three are present.
     */
    private var lastSessionId: String? = null
    private var lastReadSectors: List<TroikaReplenishNfcSector>? = null
    private var lastTag: Tag? = null

    /**
     * The state starts as None; the NFC-disabled dialog is raised once, at construction, only when
     * the manager reports NFC off.
     */
    init {
        _state.value = NfcLoadingState.None
        if (mifareClassicManager.isNfcEnabled().not()) {
            _dialog.value = NfcDisabledDialogFragment.newInstance()
        }
    }

    /**
     * Last step of the chain, reached only after write has finished every sector; the returned
     * modal, which may be null, goes to result, and any failure becomes an Error state.
     */
    private fun confirm(sessionId: String) {
        viewModelScope.launch {
            try {
                val response = troikaRepository.getNfcReplenishConfirm(
                    sessionId
                ).await()

                _result.value = response.modal
            } catch (t: Throwable) {
                onRemoteError(t)
            }
        }
    }

    /**
     * Sends the same read dump again and treats the returned sectors as the write plan; a null or
     * empty plan yields an Error state without a message, and nothing is written.
     */
    private fun loadBitmap(tag: Tag, sessionId: String, readedSectors: List<TroikaReplenishNfcSector>) {
        viewModelScope.launch {
            try {
                val bitmap = troikaRepository.getNfcReplenishBitmap(
                    sessionId,
                    Gson().toJson(readedSectors)
                ).await()

                val sectors = bitmap.sectors
                if (sectors.isNullOrEmpty().not()) {
                    write(tag, sessionId, sectors!!)
                } else {
                    _state.value = NfcLoadingState.Error()
                }
            } catch (t: Throwable) {
                onRemoteError(t)
            }
        }
    }

    /**
     * Request is set before the coroutine starts. The info response body is awaited but not used;
     * only its success lets the flow go on to loadBitmap.
     */
    private fun loadInfo(tag: Tag, sessionId: String, readedSectors: List<TroikaReplenishNfcSector>) {
        _state.value = NfcLoadingState.Request

        viewModelScope.launch {
            try {
                troikaRepository.getNfcReplenishInfo(
                    sessionId,
                    Gson().toJson(readedSectors)
                ).await()
                loadBitmap(tag, sessionId, readedSectors)
            } catch (t: Throwable) {
                onRemoteError(t)
            }
        }
    }

    /**
     * The UID is taken from the tag before launching. Both a session id and a non-empty sector
     * list are required to start reading; otherwise the state becomes a plain Error.
     */
    private fun loadTroikaKeys(tag: Tag) {
        val nfcUid = tag.getNfcUid()
        viewModelScope.launch {
            try {
                val keys = troikaRepository.getNfcReplenishKeys(nfcUid).await()
                val sessionId = keys.sessionId
                val sectors = keys.sectors
                if (sessionId != null && sectors.isNullOrEmpty().not()) {
                    read(tag, sessionId, sectors!!)
                } else {
                    _state.value = NfcLoadingState.Error()
                }
            } catch (t: Throwable) {
                onRemoteError(t)
            }
        }
    }

    /**
     * Reports a card read or write failure to the service; a null message is sent as an empty
     * string, and a failing report is swallowed so the NfcError state already set stays in place.
     */
    private fun onReadWriteFail(errorType: NfcError, sessionId: String, errorMsg: String?) {
        viewModelScope.launch {
            try {
                troikaRepository.nfcReplenishFail(
                    sessionId,
                    errorType.errorMsg,
                    errorMsg.orEmpty()
                ).await()
            } catch (t: Throwable) {
                // ignore
            }
        }
    }

    /**
     * Picks the text shown with the error: the modal body for a ClientException that carries a
     * modal, otherwise its message, and null for any other throwable.
     */
    private fun onRemoteError(throwable: Throwable) {
        val message: String? = if (throwable is ClientException && throwable.modal != null) {
            throwable.modal?.body
        } else {
            if (throwable is ClientException) throwable.message else null
        }

        _state.value = NfcLoadingState.Error(message)
    }

    /**
     * Runs card I/O directly on the caller's thread. Each failure sets NfcError, reports a
     * matching error kind and stops before any network step.
     */
    private fun read(tag: Tag, sessionId: String, sectors: List<TroikaReplenishWriteNfcMethodKeysSectors>) {
        val readedSectors: List<TroikaReplenishNfcSector>

        try {
            // A tag without MIFARE Classic support makes this throw NullPointerException, which
            // the generic catch reports as READING_ERROR.
            val mifareClassic = tag.getMifareClassicOrPatch()!!
            mifareClassic.connect()
            // use closes the connection on every exit, including when a sector read throws.
            readedSectors = mifareClassic.use { mfc ->
                val readed = mutableListOf<TroikaReplenishNfcSector>()

                sectors.forEach { sector ->
                    readSector(sector, mfc)?.let {
                        readed.add(it)
                    }
                }

                // Sectors whose authentication failed come back with no blocks and are dropped
                // here.
                readed.filter { it.Blocks.isNotEmpty() }
            }
        } catch (tagLostException: TagLostException) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.READING_TAG_LOST_ERROR, sessionId, tagLostException.message)
            return
        } catch (formatException: FormatException) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.READING_FORMAT_ERROR, sessionId, formatException.message)
            return
        } catch (e: Exception) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.READING_ERROR, sessionId, e.message)
            return
        }

        // Reached when no sector at all could be authenticated and read.
        if (readedSectors.isEmpty()) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.READING_SECTORS_EMPTY, sessionId, null)
            return
        }

        // The read result is saved only after it proved non-empty, so a later tap of the same card
        // can skip reading.
        lastTag = tag
        lastSessionId = sessionId
        lastReadSectors = readedSectors
        loadInfo(tag, sessionId, readedSectors)
    }

    /**
     * Key B is preferred; if a B entry exists, A is never tried, even when B has no value or fails
     * to authenticate. A sector without a number is skipped, and a failed authentication still
     * returns the sector with empty key and block lists.
     */
    @Throws(IOException::class)
    private fun readSector(sector: TroikaReplenishWriteNfcMethodKeysSectors, mfc: MifareClassic): TroikaReplenishNfcSector? {
        val sectorNumber = sector.Number ?: return null

        val blocks = mutableListOf<TroikaReplenishNfcSectorBlock>()
        val keys = mutableListOf<TroikaReplenishNfcSectorKey>()

        val keyB = sector.Keys?.firstOrNull { it.KeyType == TroikaReplenishSectorKeyType.B }
        val keyA = sector.Keys?.firstOrNull { it.KeyType == TroikaReplenishSectorKeyType.A }

        if (keyB != null) {
            val keyValue = keyB.KeyValue
            keyValue?.let {
                if (mfc.authenticateSectorWithKeyB(sectorNumber, base64Decode(it))) {
                    blocks.addAll(readSectorBlocks(mfc, sectorNumber))
                    keys.add(TroikaReplenishNfcSectorKey(keyB.KeyID, keyB.KeyType))
                }
            }
        } else {
            if (keyA != null) {
                val keyValue = keyA.KeyValue
                keyValue?.let {
                    if (mfc.authenticateSectorWithKeyA(sectorNumber, base64Decode(it))) {
                        blocks.addAll(readSectorBlocks(mfc, sectorNumber))
                        keys.add(TroikaReplenishNfcSectorKey(keyA.KeyID, keyA.KeyType))
                    }
                }
            }
        }

        return TroikaReplenishNfcSector(sectorNumber, keys, blocks)
    }

    @Throws(IOException::class)
    private fun readSectorBlocks(mfc: MifareClassic, sectorNumber: Int): List<TroikaReplenishNfcSectorBlock> {
        val destBlocks = mutableListOf<TroikaReplenishNfcSectorBlock>()
        // Blocks are numbered card-wide, so the sector's first block number is the base for every
        // read.
        val offset = mfc.sectorToBlock(sectorNumber)
        // The last block of a sector, its trailer, is left out. For sector 1 of a
        // 4-block-per-sector layout, offset is 4, the count is 3, and blocks 4, 5 and 6 are read
        // with indices 0, 1 and 2.
        val tempBlockCount = mfc.getBlockCountInSector(sectorNumber) - 1

        for (block in 0..<tempBlockCount) {
            destBlocks.add(
                TroikaReplenishNfcSectorBlock(
                    block,
                    base64Encode(mfc.readBlock(offset + block))
                )
            )
        }

        return destBlocks
    }

    /**
     * A thrown error stops the remaining sectors; blocks already written stay on the card and the
     * saved read stays set for a retry.
     */
    private fun write(tag: Tag, sessionId: String, sectors: List<TroikaReplenishNfcSectorBitmap>) {
        _state.value = NfcLoadingState.Writing

        try {
            val mifareClassic = tag.getMifareClassicOrPatch()!!
            mifareClassic.connect()
            mifareClassic.use { mfc ->
                sectors.forEach { sector ->
                    writeSector(sector, mfc)
                }

                // Cleared only after every sector went through without throwing, so the next tap
                // starts a fresh session.
                lastTag = null
                lastSessionId = null
                lastReadSectors = null

                // confirm only launches a coroutine, so the connection is closed by use before the
                // confirmation request completes.
                confirm(sessionId)
            }
        } catch (tagLostException: TagLostException) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.WRITE_TAG_LOST_ERROR, sessionId, tagLostException.message)
        } catch (formatException: FormatException) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.WRITE_FORMAT_ERROR, sessionId, formatException.message)
        } catch (bitmapException: NfcBitmapException) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.CHECK_BLOCK_ERROR, sessionId, bitmapException.message)
        } catch (e: Exception) {
            _state.value = NfcLoadingState.NfcError
            onReadWriteFail(NfcError.WRITE_ERROR, sessionId, e.message)
        }
    }

    @Throws(IOException::class)
    private fun writeSector(sector: TroikaReplenishNfcSectorBitmap, mfc: MifareClassic) {
        // As in readSector, key B wins over key A, and a sector whose authentication returns false
        // is passed over without any error.
        val sectorNumber = sector.Number ?: return
        val keyB = sector.Keys?.firstOrNull { it.KeyType == TroikaReplenishSectorKeyType.B }
        val keyA = sector.Keys?.firstOrNull { it.KeyType == TroikaReplenishSectorKeyType.A }

        if (keyB != null) {
            val keyValue = keyB.KeyValue
            keyValue?.let {
                val key = base64Decode(it)

                if (mfc.authenticateSectorWithKeyB(sectorNumber, key)) {
                    writeSectorBlocks(mfc, sector, sectorNumber)
                }
            }
        } else {
            if (keyA != null) {
                val keyValue = keyA.KeyValue
                keyValue?.let { value ->
                    val key = base64Decode(value)

                    if (mfc.authenticateSectorWithKeyA(sectorNumber, key)) {
                        writeSectorBlocks(mfc, sector, sectorNumber)
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun writeSectorBlocks(mfc: MifareClassic, sector: TroikaReplenishNfcSectorBitmap, sectorNumber: Int) {
        // Block numbers from the service are relative to the sector start, matching
        // readSectorBlocks: sector 2 starts at block 8, so block 1 is written to block 9.
        val blockStart = mfc.sectorToBlock(sectorNumber)

        sector.Blocks?.forEach { block ->
            val blockNumber = block.Number ?: return@forEach
            // Blocks without a number or without data are skipped rather than failing the write.
            if (block.Data.isNullOrEmpty()) return@forEach

            mfc.writeBlock(blockStart + blockNumber, base64Decode(block.Data!!))

            // Compares base64 text, so the read-back check assumes the encoder gives the same
            // string the service sent; a mismatch throws NfcBitmapException, reported as
            // CHECK_BLOCK_ERROR.
            if (base64Encode(mfc.readBlock(blockStart + blockNumber)) != block.Data) {
                throw NfcBitmapException("Block record check by read after write failed. $block)")
            }
        }
    }

    /**
     * Entry point for each tap. Reading is set first even on the resume path, where loadInfo
     * replaces it at once with Request.
     */
    fun processNfcTag(nfcTag: Tag) {
        _state.value = NfcLoadingState.Reading

        val sessionId = lastSessionId
        val readedSectors = lastReadSectors
        val lastTag = lastTag

        // Resuming needs the new tag's id to match the saved tag's id byte for byte; the new Tag
        // object, not the saved one, is then used for the write.
        if (lastTag?.id contentEquals nfcTag.id && sessionId != null && readedSectors != null) {
            loadInfo(nfcTag, sessionId, readedSectors)
        } else {
            loadTroikaKeys(nfcTag)
        }
    }
}
