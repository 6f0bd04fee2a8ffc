/*
 * Declares the styleable tables through which the Android resource system reads a view's XML
 * attributes. Each int[] lists the attribute resource ids for one styleable, and each int field
 * named Styleable_attribute holds an index into that array. Code passes the array to
 * obtainStyledAttributes and reads values from the returned TypedArray at those indexes. In this
 * class every index lies within its array, and every array slot has exactly one index field, so
 * the two must stay in step.
 */
package com.yandex.mobile.ads.mediation.chartboost;

/**
 * Fields are public static but not final, so they are not compile-time constants and cannot serve
 * as switch case labels; they are read at run time like any static field.
 */
public final class R$styleable {
    /**
     * Banner_location reads Banner[0] and Banner_size reads Banner[1] of the two-element array
     * declared below.
     */
    public static int Banner_location = 0;
    public static int Banner_size = 1;
    /**
     * Seven indexes, 0 to 6, one per slot of the seven-element BaseIndicatorTabLayout array.
     */
    public static int BaseIndicatorTabLayout_tabContentEnd = 0;
    public static int BaseIndicatorTabLayout_tabEllipsizeEnabled = 1;
    public static int BaseIndicatorTabLayout_tabIndicatorPaddingBottom = 2;
    public static int BaseIndicatorTabLayout_tabIndicatorPaddingTop = 3;
    public static int BaseIndicatorTabLayout_tabScrollPadding = 4;
    public static int BaseIndicatorTabLayout_tabScrollPaddingEnabled = 5;
    public static int BaseIndicatorTabLayout_tabTextBoldOnSelection = 6;
    public static int Capability_queryPatterns = 0;
    public static int Capability_shortcutMatchRequired = 1;
    /**
     * Declared in name order, so the values do not run in sequence:
     * ColorStateListItem_android_color is 0 while ColorStateListItem_alpha is 3; only the number
     * ties a field to its slot.
     */
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    /**
     * Indexes 0 to 6 of the seven-element CoordinatorLayout_Layout array, separate from
     * CoordinatorLayout_keylines and CoordinatorLayout_statusBarBackground, which index the
     * two-element CoordinatorLayout array.
     */
    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static int CoordinatorLayout_Layout_layout_anchor = 1;
    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static int CoordinatorLayout_Layout_layout_behavior = 3;
    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static int CoordinatorLayout_Layout_layout_keyline = 6;
    public static int CoordinatorLayout_keylines = 0;
    public static int CoordinatorLayout_statusBarBackground = 1;
    public static int DrawerLayout_elevation = 0;
    public static int EllipsizedTextView_ellipsis = 0;
    public static int EllipsizedTextView_ellipsisTextViewStyle = 1;
    /**
     * FontFamilyFont has ten slots; the five android_ fields take 0 to 4 in the order font,
     * fontWeight, fontStyle, ttcIndex, fontVariationSettings, and the unprefixed fields take 5 to
     * 9 in name order.
     */
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    /**
     * Eight indexes, 0 to 7, one per slot of the FontFamily array, in the same order as their
     * names.
     */
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    /**
     * Fragment_android_name is 0 although it is declared after android_id, which is 1; the three
     * fields cover the three-element Fragment array.
     */
    public static int Fragment_android_id = 1;
    public static int Fragment_android_name = 0;
    public static int Fragment_android_tag = 2;
    /**
     * FragmentContainerView has only two slots, so its android_tag index is 1 while
     * Fragment_android_tag is 2; an index from one styleable must not be used with another's
     * array.
     */
    public static int FragmentContainerView_android_name = 0;
    public static int FragmentContainerView_android_tag = 1;
    /**
     * Twelve indexes, 0 to 11, scattered over the GradientColor fields; for example startColor is
     * 0, endColor 1 and type 2, while endX and endY take the last two slots.
     */
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    /**
     * Indexes into the two-element GradientColorItem array: color at 0, offset at 1.
     */
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    /**
     * GridContainer_android_gravity is 0 and columnCount is 1, the reverse of the declaration
     * order.
     */
    public static int GridContainer_android_columnCount = 1;
    public static int GridContainer_android_gravity = 0;
    public static int LoadingImageView_circleCrop = 0;
    public static int LoadingImageView_imageAspectRatio = 1;
    public static int LoadingImageView_imageAspectRatioAdjust = 2;
    /**
     * Seven indexes for the seven-element MonetizationAdsInternalExtendedContainer array, running
     * 0 to 6 in name order.
     */
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_bottom_left_corner_radius = 0;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_bottom_right_corner_radius = 1;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_corner_radius = 2;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_max_screen_height = 3;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_max_screen_width = 4;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_top_left_corner_radius = 5;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_top_right_corner_radius = 6;
    public static int MonetizationAdsInternalIconButton_monetization_internal_icon = 0;
    public static int MonetizationAdsInternalIconButton_monetization_internal_icon_offset = 1;
    public static int MonetizationAdsInternalIconButton_monetization_internal_icon_size = 2;
    public static int MonetizationAdsInternalInstreamMuteView_monetization_internal_sound_off = 0;
    public static int MonetizationAdsInternalInstreamMuteView_monetization_internal_sound_on = 1;
    public static int MonetizationAdsInternalMediaView_monetization_internal_video_controls_layout = 0;
    public static int MonetizationAdsInternalMediaView_monetization_internal_video_scale_type = 1;
    /**
     * Both single-attribute styleables use index 0, the only slot of their one-element arrays.
     */
    public static int MonetizationAdsInternalPriorityLinearLayout_monetization_internal_measure_priority = 0;
    public static int MonetizationAdsInternalRoundImageView_monetization_internal_corner_radius = 0;
    /**
     * RecyclerView has twelve slots; the three android_ fields take 0 to 2 in the order
     * orientation, clipToPadding, descendantFocusability, and the rest take 3 to 11.
     */
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    public static int SignInButton_buttonSize = 0;
    public static int SignInButton_colorScheme = 1;
    public static int SignInButton_scopeUris = 2;
    public static int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
    /**
     * icon, layout and text take slots 0, 1 and 2 of the three-element TabItem array.
     */
    public static int TabItem_android_icon = 0;
    public static int TabItem_android_layout = 1;
    public static int TabItem_android_text = 2;
    /**
     * Twenty-seven indexes, 0 to 26 in name order, matching the twenty-seven ids of the TabLayout
     * array below.
     */
    public static int TabLayout_tabBackground = 0;
    public static int TabLayout_tabContentStart = 1;
    public static int TabLayout_tabGravity = 2;
    public static int TabLayout_tabIconTint = 3;
    public static int TabLayout_tabIconTintMode = 4;
    public static int TabLayout_tabIndicator = 5;
    public static int TabLayout_tabIndicatorAnimationDuration = 6;
    public static int TabLayout_tabIndicatorAnimationMode = 7;
    public static int TabLayout_tabIndicatorColor = 8;
    public static int TabLayout_tabIndicatorFullWidth = 9;
    public static int TabLayout_tabIndicatorGravity = 10;
    public static int TabLayout_tabIndicatorHeight = 11;
    public static int TabLayout_tabInlineLabel = 12;
    public static int TabLayout_tabMaxWidth = 13;
    public static int TabLayout_tabMinWidth = 14;
    public static int TabLayout_tabMode = 15;
    public static int TabLayout_tabPadding = 16;
    public static int TabLayout_tabPaddingBottom = 17;
    public static int TabLayout_tabPaddingEnd = 18;
    public static int TabLayout_tabPaddingStart = 19;
    public static int TabLayout_tabPaddingTop = 20;
    public static int TabLayout_tabRippleColor = 21;
    public static int TabLayout_tabSelectedTextAppearance = 22;
    public static int TabLayout_tabSelectedTextColor = 23;
    public static int TabLayout_tabTextAppearance = 24;
    public static int TabLayout_tabTextColor = 25;
    public static int TabLayout_tabUnboundedRipple = 26;
    /**
     * ViewPager2_android_orientation indexes the one-element ViewPager2 array, whose only id is
     * also RecyclerView[0], the slot RecyclerView_android_orientation reads.
     */
    public static int ViewPager2_android_orientation = 0;
    public static int ViewPagerFixedSizeLayout_collapsiblePaddingBottom = 0;
    /**
     * Each array below lists the attribute ids for one styleable in the slot order the index
     * fields above assume; Banner's two ids back Banner_location and Banner_size.
     */
    public static int[] Banner = {2130969599, 2130970013};
    public static int[] BaseIndicatorTabLayout = {2130970177, 2130970179, 2130970190, 2130970191, 2130970202,
            2130970203, 2130970209};
    public static int[] Capability = {2130969897, 2130969989};
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968632, 2130969487};
    public static int[] CoordinatorLayout = {2130969464, 2130970135};
    public static int[] CoordinatorLayout_Layout = {16842931, 2130969502, 2130969503, 2130969504, 2130969553,
            2130969566, 2130969567};
    public static int[] DrawerLayout = {2130969182};
    public static int[] EllipsizedTextView = {2130969186, 2130969187};
    public static int[] FontFamily = {2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969320, 2130969331,
            2130969332, 2130969333, 2130970399};
    public static int[] Fragment = {16842755, 16842960, 16842961};
    /**
     * Its two ids are the first and third ids of the Fragment array, matching the android_name and
     * android_tag slots both styleables share.
     */
    public static int[] FragmentContainerView = {16842755, 16842961};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Its first id equals ColorStateListItem[0], matching the android_color name that both
     * styleables index at 0.
     */
    public static int[] GradientColorItem = {16843173, 16844052};
    public static int[] GridContainer = {16842927, 16843639};
    public static int[] LoadingImageView = {2130968898, 2130969399, 2130969400};
    public static int[] MonetizationAdsInternalExtendedContainer = {2130969727, 2130969728, 2130969729, 2130969733,
            2130969734, 2130969738, 2130969739};
    public static int[] MonetizationAdsInternalIconButton = {2130969730, 2130969731, 2130969732};
    public static int[] MonetizationAdsInternalInstreamMuteView = {2130969736, 2130969737};
    public static int[] MonetizationAdsInternalMediaView = {2130969740, 2130969741};
    public static int[] MonetizationAdsInternalPriorityLinearLayout = {2130969735};
    /**
     * The single id here equals MonetizationAdsInternalExtendedContainer[2], the slot for that
     * styleable's corner_radius attribute, so both read the same attribute.
     */
    public static int[] MonetizationAdsInternalRoundImageView = {2130969729};
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969501, 2130969915, 2130970025, 2130970114};
    public static int[] SignInButton = {2130968766, 2130968981, 2130969927};
    public static int[] SwipeRefreshLayout = {2130970167};
    public static int[] TabItem = {16842754, 16842994, 16843087};
    /**
     * One array of twenty-seven ids, spread over several source lines.
     */
    public static int[] TabLayout = {2130970176, 2130970178, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184,
            2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970192, 2130970193, 2130970194, 2130970195,
            2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970205, 2130970206, 2130970208,
            2130970210, 2130970211};
    public static int[] ViewPager2 = {16842948};
    public static int[] ViewPagerFixedSizeLayout = {2130968931};

    /**
     * The private constructor keeps the class from being instantiated; it only carries static
     * fields.
     */
    private R$styleable() {
    }
}
