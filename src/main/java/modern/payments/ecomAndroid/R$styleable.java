/*
 * Groups attribute ids into one array per custom view, with index constants into each array; the
 * static block fills the arrays with the same numbers R$attr declares, so a typed attribute lookup
 * given an array returns its results in that array's order, at the positions the constants name.
 */
package modern.payments.ecomandroid;

public final class R$styleable {
    public static int[] EcomCircleView;

    public static int EcomCircleView_ecom_circle_color = 0;

    public static int EcomCircleView_ecom_circle_draw_only_stroke = 1;

    public static int EcomCircleView_ecom_circle_radius = 2;

    public static int EcomCircleView_ecom_circle_stroke_width = 3;

    public static int[] EcomDotsLoaderView;

    public static int EcomDotsLoaderView_ecom_loader_anim_duration = 0;

    public static int EcomDotsLoaderView_ecom_loader_dots_dist = 1;

    public static int EcomDotsLoaderView_ecom_loader_dots_radius = 2;

    public static int EcomDotsLoaderView_ecom_loader_dots_view_height = 3;

    public static int EcomDotsLoaderView_ecom_loader_dots_view_width = 4;

    public static int EcomDotsLoaderView_ecom_loader_first_delay_duration = 5;

    public static int EcomDotsLoaderView_ecom_loader_first_dot_color = 6;

    /**
     * The index is 7 because the array's eighth entry, 2130969171, equals
     * R$attr.ecom_loader_interpolator; reordering the array without renumbering these constants
     * would read the wrong attribute.
     */
    public static int EcomDotsLoaderView_ecom_loader_interpolator = 7;

    public static int EcomDotsLoaderView_ecom_loader_second_delay_duration = 8;

    public static int EcomDotsLoaderView_ecom_loader_second_dot_color = 9;

    public static int EcomDotsLoaderView_ecom_loader_third_dot_color = 10;

    static {
        int[] attrs = { 2130969160, 2130969161, 2130969162, 2130969163 };
        EcomCircleView = attrs;
        attrs = new int[] { 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174 };
        EcomDotsLoaderView = attrs;
    }

    private R$styleable() {
    }
}
