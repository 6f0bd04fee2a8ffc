/*
 * Base for responses with an error list and a modal, both null by default.
 */
package ru.drarerex.core.model.network

open class BaseResponse {
    var errors: List<ErrorResponse>? = null
        private set

    open var modal: ResultModal? = null
        protected set
}
