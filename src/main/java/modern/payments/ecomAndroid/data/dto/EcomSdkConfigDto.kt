/*
 * Turns the SDK configuration transfer object into the domain EcomSdkConfig. Feature toggles are
 * mapped by name and SSL pins are passed as they are. Schemas are flattened into a nested map of
 * stand to service to identifier key to value. Each ServiceDto builds one service entry, each
 * SchemaDto gathers its services under its stand, and the private extension merges all schemas.
 */
package modern.payments.ecomAndroid.data.dto

import app.config.IdentifierType
import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig

data class EcomSdkConfigDto(
    val featuresToggle: List<FeatureToggleDto>?,
    val sslPins: List<String>?,
    val schemas: ArrayList<SchemaDto>?
) : DataDtoInterface<EcomSdkConfig> {
    override fun toModel(): EcomSdkConfig {
        return EcomSdkConfig(
            featuresToggle?.map { it.toModel() },
            sslPins,
            schemas.toModel(),
        )
    }

    // Merges the maps of all non-null schemas into one, keyed by stand
    private fun ArrayList<SchemaDto>?.toModel(): Map<String, Map<String, Map<String, String>>>? {
        // A null list gives null, while an empty list gives an empty map.
        if (this == null) return null
        // LinkedHashMap keeps stands in first-seen order. If two schemas share a stand, the later
        // one replaces the earlier one's whole service map rather than merging with it.
        val result = LinkedHashMap<String, Map<String, Map<String, String>>>()
        for (schema: SchemaDto? in this) {
            // Null elements in the list are skipped.
            schema?.toModel()?.let { result.putAll(it) }
        }
        return result
    }

    data class FeatureToggleDto(
        val name: String
    ) : DataDtoInterface<EcomSdkConfig.FeatureToggle> {
        override fun toModel(): EcomSdkConfig.FeatureToggle {
            return EcomSdkConfig.FeatureToggle(name)
        }
    }

    data class SchemaDto(
        val stand: String,
        val service: List<ServiceDto>
    ) : DataDtoInterface<Map<String, Map<String, Map<String, String>>>> {
        override fun toModel(): Map<String, Map<String, Map<String, String>>> {
            // toMap keeps the last entry for a repeated service name within one stand.
            return mapOf(stand to service.flatMap { it.toModel().toList() }.toMap())
        }

    }

    data class ServiceDto(
        val service: String, val uri: String?, val appId: String?
    ) : DataDtoInterface<Map<String, Map<String, String>>> {
        override fun toModel(): Map<String, Map<String, String>> {
            val properties = mutableMapOf<String, String>()
            // A null uri or appId is left out, so a service with both null maps to an empty
            // property map.
            uri?.let { properties[IdentifierType.URI.key] = it }
            appId?.let { properties[IdentifierType.APP_ID.key] = it }
            return mapOf(service to properties)
        }
    }
}
