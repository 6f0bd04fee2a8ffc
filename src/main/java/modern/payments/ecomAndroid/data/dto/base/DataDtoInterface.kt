package modern.payments.ecomAndroid.data.dto.base

/**
 * A response DTO of the gateway that maps itself to its domain model.
 */
interface DataDtoInterface<Model> {
    fun toModel(): Model?
}
