// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.data.dto.response

data class SPayErrorDto(
    val errorCode: String?,
    val description: String?,
    val verdicts: List<VerdictDto>? = null,
) {
    data class VerdictDto(val verdict: String?) : DataDtoInterface<String?> {
        override fun toModel(): String? = verdict
    }
}

fun findOutCurrentVerdict(dto: SPayErrorDto): SPayErrorDto.VerdictDto? = dto.verdicts?.firstOrNull()
