/*
 * Three modal kinds: a QR view, a how-to and a what-is.
 */
package ru.drarerex.core.model

enum class LoungeModalType {
    QR , HOW_TO, WHAT_IS
}
