/*
 * Holds int ids for style and theme resources, which can be applied through Activity.setTheme, a
 * ContextThemeWrapper, or a dialog constructor that takes a theme id.
 */
package modern.payments.ecomandroid;

/**
 * The private constructor keeps the class a holder of static ids with no instances.
 */
public final class R$style {
    /**
     * Declaration order does not follow value order: EcomBaseBottomSheetDialog is 2132017505, yet
     * EcomBase_Theme_EcomAndroid, declared after it, is 2132017504, and Ecom_Card_Content, near
     * the end, holds the lowest value, 2132017492.
     */
    public static int EcomAmountTextStyle = 2132017503;

    public static int EcomBaseBottomSheetDialog = 2132017505;

    public static int EcomBase_Theme_EcomAndroid = 2132017504;

    public static int EcomBottomSheet_TranslucentTextStyle = 2132017506;

    public static int EcomButtonBlank = 2132017507;

    public static int EcomCardButton_SemiboldTextStyle = 2132017509;

    public static int EcomCardDateEditTestStyle = 2132017510;

    public static int EcomCardEditText = 2132017511;

    public static int EcomCardEditText_CVC = 2132017512;

    public static int EcomCardEditText_Date = 2132017513;

    public static int EcomCardEditText_Number = 2132017514;

    public static int EcomCardNumberHint = 2132017515;

    public static int EcomCardNumberShortText = 2132017516;

    public static int EcomCardSelectHeaderStyle = 2132017517;

    public static int EcomCardTextInputLayout = 2132017518;

    /**
     * EcomCard_Style, at 2132017508, is declared below EcomCardTextInputLayout, at 2132017518, so
     * a field's position in the list says nothing about its numeric neighbours.
     */
    public static int EcomCard_Style = 2132017508;

    public static int EcomCut = 2132017519;

    public static int EcomErrorDescriptionStyle = 2132017520;

    public static int EcomErrorTextStyle = 2132017521;

    public static int EcomGreenButton = 2132017522;

    public static int EcomGreenButtonPrimaryColorOverlay = 2132017523;

    public static int EcomGreyButton = 2132017524;

    public static int EcomGreyButtonPrimaryColorOverlay = 2132017525;

    public static int EcomLoadingTextStyle = 2132017526;

    public static int EcomLoggerDialog = 2132017527;

    public static int EcomMainTextStyle = 2132017528;

    public static int EcomMediumButtonPrimaryColorOverlay = 2132017529;

    public static int EcomMediumTextStyle = 2132017530;

    public static int EcomPayButton = 2132017531;

    public static int EcomPayModeSelect_Style = 2132017532;

    public static int EcomRoundedImageView = 2132017533;

    public static int EcomSelectionDescription_SPay = 2132017534;

    public static int EcomSelectionTitle = 2132017535;

    public static int EcomSemiboldTextStyle = 2132017536;

    public static int EcomShimmerStyle = 2132017537;

    public static int EcomStatusTextAmount = 2132017538;

    public static int EcomStatusTextHeader = 2132017539;

    /**
     * Because the fields are static but not final, a theme id cannot be a switch case label, so
     * code that chooses between themes must compare with ==.
     */
    public static int EcomTheme_EcomAndroid = 2132017540;

    public static int EcomThemeMyTransparent = 2132017541;

    public static int EcomTransparentBackgroundDialog = 2132017542;

    public static int EcomTransparentButton = 2132017543;

    /**
     * The eleven Ecom_ fields from here to Ecom_Widget_Positive_Button hold the consecutive values
     * 2132017492 to 2132017502, just below EcomAmountTextStyle at 2132017503.
     */
    public static int Ecom_Card_Content = 2132017492;

    public static int Ecom_MaterialAlertDialog_App = 2132017493;

    public static int Ecom_MaterialAlertDialog_App_Body_Text = 2132017494;

    public static int Ecom_MaterialAlertDialog_App_Title_Text = 2132017495;

    public static int Ecom_ShapeAppearance_App_MediumComponent = 2132017496;

    public static int Ecom_ShapeAppearance_App_SmallComponent = 2132017497;

    public static int Ecom_ThemeOverlay_MaterialAlertDialog = 2132017498;

    public static int Ecom_ThemeOverlay_Negative_Button = 2132017499;

    public static int Ecom_ThemeOverlay_Positive_Button = 2132017500;

    public static int Ecom_Widget_Negative_Button = 2132017501;

    public static int Ecom_Widget_Positive_Button = 2132017502;

    private R$style() {
    }
}
