/*
 * Bundles a descriptor for each profile field with a region id and region list; email, sex and
 * notification settings use dedicated descriptor types.
 */
package ru.drarerex.core.model.network

data class ProfileFieldsMetadata(
    val phone: ProfileField,
    val name: ProfileField,
    val surname: ProfileField,
    val patronymic: ProfileField,
    val email: ProfileFieldEmail,
    val birthdate: ProfileField,
    val sex: ProfileFieldSex,
    val notifyBy: ProfileNotifyBy,
    val notifyFrom: ProfileNotifyFrom,
    val regionId: Long,
    val regions: List<Region>
)
