package ru.drarerex.core.model.network

import oj.c_2

/**
 * Parcels store the constant name, so renaming a constant breaks reading existing parcels.
 */
enum class GoodsScannerHelpModalButtonType {
    @c_2("cheque_form")
    CHEQUE_FORM,

    @c_2("upload_photo")
    UPLOAD_PHOTO,

    SCAN
}
