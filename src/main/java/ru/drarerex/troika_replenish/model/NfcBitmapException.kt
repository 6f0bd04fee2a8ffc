/*
 * IOException subtype whose message comes from the caller rather than the base constructor.
 */
package ru.drarerex.troika_replenish.model

import java.io.IOException

class NfcBitmapException(override val message: String) : IOException()
