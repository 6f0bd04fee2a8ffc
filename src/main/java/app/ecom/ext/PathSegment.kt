package app.ecom.ext

import okhttp3.Request

/**
 * Same indexing as responseLastSegment, taken from this value itself instead of through
 * Response.request.
 */
internal val Request.requestLastSegment: String get() = url.pathSegments[url.pathSize - 1]
