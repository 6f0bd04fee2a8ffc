package app.payment

/**
 * When invoked, sets the view model's title value to a fixed English string.
 */
internal class SetMobileAuthTitle(
    private val mobilePhoneAuthFeatureViewModel: MobileAuthViewModel
) : () -> Unit {

    override fun invoke() {
        mobilePhoneAuthFeatureViewModel.title.value = "Mobile phone auth"
    }
}
