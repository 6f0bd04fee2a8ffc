/*
 * Maps each custom view attribute name to an int id; the arrays in R$styleable hold these same
 * values so that a typed attribute lookup can find them.
 */
package modern.payments.ecomandroid;

public final class R$attr {
    /**
     * Values rise by one from here to ecom_loader_third_dot_color in the order the styleable
     * arrays use, so this 2130969160 is also EcomCircleView[0].
     */
    public static int ecom_circle_color = 2130969160;

    public static int ecom_circle_draw_only_stroke = 2130969161;

    public static int ecom_circle_radius = 2130969162;

    public static int ecom_circle_stroke_width = 2130969163;

    public static int ecom_loader_anim_duration = 2130969164;

    public static int ecom_loader_dots_dist = 2130969165;

    public static int ecom_loader_dots_radius = 2130969166;

    public static int ecom_loader_dots_view_height = 2130969167;

    public static int ecom_loader_dots_view_width = 2130969168;

    public static int ecom_loader_first_delay_duration = 2130969169;

    public static int ecom_loader_first_dot_color = 2130969170;

    public static int ecom_loader_interpolator = 2130969171;

    public static int ecom_loader_second_delay_duration = 2130969172;

    public static int ecom_loader_second_dot_color = 2130969173;

    public static int ecom_loader_third_dot_color = 2130969174;

    private R$attr() {
    }
}
