/*
 * Maps UserInfo to UserData: a name built from the pattern resource with the first and last name,
 * an avatar chosen by gender, and the mobile phone.
 */
package app.payment

import spay.sdk.domain.model.response.UserInfo

class UserInfoMapper : suspend (UserInfo) -> UserData {

    override suspend fun invoke(userInfo: UserInfo): UserData {
        val name = PriceText(
            spay.sdk.R.string.spay_user_name_pattern,
            listOf(userInfo.firstName, userInfo.lastName)
        )

        // Gender 1 picks the male avatar and 2 the female one, and any other value falls to the
        // neutral avatar.
        val icon = when (userInfo.gender) {
            1 -> spay.sdk.R.drawable.spay_img_ava_male_4x
            2 -> spay.sdk.R.drawable.spay_img_ava_female_4x
            else -> spay.sdk.R.drawable.spay_img_ava_neutral_4x
        }

        return UserData(
            name = name,
            icon = icon,
            phone = userInfo.mobilePhone
        )
    }
}
