/*
 * Maps SPayErrorDto values to ErrorEntity and checks which entity is chosen for the fields that
 * are present.
 */
package app.payment

import org.junit.Assert.assertEquals
import org.junit.Test
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.ErrorEntity

class SPayErrorMapperTest {

    private val mapper = SPayErrorMapper()

    @Test
    fun anErrorWithNeitherCodeNorDescriptionIsUnknown() {
        // Here an empty description counts as absent, just as the null code does.
        assertEquals(ErrorEntity.Unknown, mapper.map(SPayErrorDto(null, "")))
    }

    @Test
    fun anErrorWithoutAVerdictIsAnApiErrorWithDefaults() {
        // A missing code defaults to 13 and a missing description defaults to an empty string.
        assertEquals(ErrorEntity.ApiError("13", "declined"), mapper.map(SPayErrorDto(null, "declined")))
        assertEquals(ErrorEntity.ApiError("51", ""), mapper.map(SPayErrorDto("51", null)))
    }

    @Test
    fun anErrorWithACodeAndAVerdictIsABadRequest() {
        val dto = SPayErrorDto("51", "declined", listOf(SPayErrorDto.VerdictDto("DENY")))

        assertEquals(ErrorEntity.BadRequest("51", "declined", "DENY"), mapper.map(dto))
    }
}
