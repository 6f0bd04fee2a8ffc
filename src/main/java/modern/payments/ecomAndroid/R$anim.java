/*
 * Holds int handles for four animation resources, which AnimationUtils.loadAnimation turns into
 * animations.
 */
package modern.payments.ecomandroid;

public final class R$anim {
    public static int decelerate_cubic = 2130771995;

    public static int decelerate_quint = 2130771996;

    public static int grow_fade_in = 2130772015;

    public static int grow_fade_in_from_bottom = 2130772016;

    private R$anim() {
    }
}
