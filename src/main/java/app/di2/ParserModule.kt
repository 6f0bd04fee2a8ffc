/*
 * Supplies the parsing-related objects: an HtmlFormParserImpl, a ParamsDecryptorImpl backed by the
 * session info provider, and a NoOpSensorListener. provideJsonParamParser's return type is
 * inferred from that last expression.
 */
package app.di2

import app.payment.api.SessionInfoProvider
import app.sensor.NoOpSensorListener
import decryption.ParamsDecryptorImpl
import modern.payments.ecomAndroid.util.htmlParser.HtmlFormParser
import modern.payments.ecomAndroid.util.htmlParser.impl.HtmlFormParserImpl
import params.ParamsDecryptor

class ParserModule {
    fun provideHtmlFormParser(): HtmlFormParser = HtmlFormParserImpl()

    fun provideThreeDSecureParser(threeDSecureRepository: SessionInfoProvider): ParamsDecryptor =
        ParamsDecryptorImpl(threeDSecureRepository)

    fun provideJsonParamParser() = NoOpSensorListener()
}
