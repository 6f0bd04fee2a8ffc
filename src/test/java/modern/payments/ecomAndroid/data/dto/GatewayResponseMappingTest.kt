/*
 * Checks how two gateway DTOs map to models. The session body is mapped by
 * EcomSessionIdResponseBodyDto.toModel and the SDK config by EcomSdkConfigDto.toModel. Each test
 * builds a DTO directly, maps it, and compares the resulting fields with expected values.
 */
package modern.payments.ecomAndroid.data.dto

import modern.payments.ecomAndroid.domain.model.OrderInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The gateway's answers as the payment flow reads them.
class GatewayResponseMappingTest {

    @Test
    fun sessionWithoutOrderInfoStillCarriesAnEmptyOrder() {
        // The DTO is built without order info and without an SBP payload, and with an empty
        // bindings list.
        val body = EcomSessionIdResponseBodyDto("key", "S1", bindings = emptyList()).toModel()

        // Without order info, the model still holds an OrderInfo rather than null. Its amount is
        // null and its MerchantInfo has two null fields.
        assertEquals(OrderInfo(null, OrderInfo.MerchantInfo(null, null)), body.orderInfo)
        assertNull(body.sbpPayload)
    }

    @Test
    fun sessionOrderInfoGivesAmountAndMerchant() {
        val amount = OrderInfo.OrderAmount(12345, "643")
        val body = EcomSessionIdResponseBodyDto(
            "key", "S1", EcomSessionIdResponseBodyDto.OrderInfoResponse("Shop", "https://logo", amount), "sbp", emptyList(),
        ).toModel()

        // The amount is compared by equality with the object passed in, not by identity.
        assertEquals(amount, body.orderInfo!!.orderAmount)
        assertEquals("Shop", body.orderInfo!!.merchantInfo!!.merchantName)
        assertEquals("https://logo", body.orderInfo!!.merchantInfo!!.merchantLogoUrl)
    }

    @Test
    fun sdkConfigSchemasAreKeyedByStandThenServiceAndALaterStandWins() {
        // Three schemas become two stands. The second "ift" entry replaces the first instead of
        // merging with it, so "clickstream" under "ift" is gone. Each service becomes a map keyed
        // "URI" and "APP_ID" with its null fields left out, so "ip" maps to an empty map.
        val config = EcomSdkConfigDto(
            featuresToggle = listOf(EcomSdkConfigDto.FeatureToggleDto("ssl")),
            sslPins = null,
            schemas = arrayListOf(
                EcomSdkConfigDto.SchemaDto("ift", listOf(EcomSdkConfigDto.ServiceDto("clickstream", "u1", null))),
                EcomSdkConfigDto.SchemaDto("prod", listOf(EcomSdkConfigDto.ServiceDto("clickstream", "u2", "a2"))),
                EcomSdkConfigDto.SchemaDto("ift", listOf(EcomSdkConfigDto.ServiceDto("ip", null, null))),
            ),
        ).toModel()

        // Feature toggles keep their names in order.
        assertEquals(listOf("ssl"), config.featuresToggle!!.map { it.name })
        assertEquals(
            mapOf(
                "ift" to mapOf("ip" to emptyMap()),
                "prod" to mapOf("clickstream" to mapOf("URI" to "u2", "APP_ID" to "a2")),
            ),
            config.schemas,
        )
    }
}
