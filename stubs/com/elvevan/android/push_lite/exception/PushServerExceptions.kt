// Stand-in for the Edna push_lite SDK's server exceptions (not served): the members the tree calls.
package com.elvevan.android.push_lite.exception

/** The push server answered with an error. */
class PushServerErrorException(private val error: String?) : Exception(error) {
    fun errorMessage(): String? = error
}

/** The push server could not be reached. */
class PushServerInteractionException(message: String?) : Exception(message)
