/*
 * Provides the two error mappers: EcomApiErrorMapper for API error models and ThrowableErrorMapper
 * for thrown exceptions.
 */
package app.di3

import app.error.mapping.EcomApiErrorMapper
import app.error.mapping.ThrowableErrorMapper
import app.error.ErrorHandler
import modern.payments.ecomAndroid.domain.model.EcomApiError

class ErrorHandlerModule {

    fun provideEcomApiErrorHandler() : ErrorHandler<EcomApiError> = EcomApiErrorMapper()


    fun provideOkHttpErrorHandler() : ErrorHandler<Throwable> = ThrowableErrorMapper()

}
