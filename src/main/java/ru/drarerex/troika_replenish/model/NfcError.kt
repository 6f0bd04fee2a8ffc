/*
 * Enumerates NFC failures across reading, writing and block checking; each constant carries a
 * fixed string code, such as "WriteError" for WRITE_ERROR.
 */
package ru.drarerex.troika_replenish.model

enum class NfcError(val errorMsg: String) {
    READING_TAG_LOST_ERROR("ReadingTagLostError"),
    READING_FORMAT_ERROR("ReadingFormatError"),
    READING_ERROR("ReadingError"),
    READING_SECTORS_EMPTY("ReadingSectorsEmpty"),
    WRITE_TAG_LOST_ERROR("WriteTagLostError"),
    WRITE_FORMAT_ERROR("WriteFormatError"),
    WRITE_ERROR("WriteError"),
    CHECK_BLOCK_ERROR("CheckBlockError")
}
