package app.ecom.ext

import m00.f0_2

/**
 * Same indexing as responseLastSegment, taken from this value itself instead of through n0().
 */
internal val f0_2.requestLastSegment: String get() = n().m()[n().n() - 1]
