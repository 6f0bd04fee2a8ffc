package app.layout

import r3.e_2
import r3.u_2

/**
 * Each getter reads the insets again on every call, so values follow later inset changes instead
 * of a snapshot.
 */
internal class InsetsPaddingValues(insets: m4_2, density: e_2) : g3_2 {
    private final val insets: m4_2
    private final val density: e_2
    init {
        this.insets = insets
        this.density = density
    }

    public override fun a(): Float {
        return this.density.H0(this.insets.a(this.density))
    }

    public override fun d(): Float {
        return this.density.H0(this.insets.c(this.density))
    }

    /**
     * b reads insets.d and c reads insets.b. Keep this pairing if either side changes.
     */
    public override fun b(layoutDirection: u_2): Float {
        return this.density.H0(this.insets.d(this.density, layoutDirection))
    }

    public override fun c(layoutDirection: u_2): Float {
        return this.density.H0(this.insets.b(this.density, layoutDirection))
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsPaddingValues) {
            return false
        }
        if (!(this.insets == other.insets)) {
            return false
        }
        return (this.density == other.density)
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike. For example, hashes 1 and
     * 2 give 33.
     */
    public override fun hashCode(): Int {
        return (31 * this.insets.hashCode()) + this.density.hashCode()
    }

    public override fun toString(): String {
        return "InsetsPaddingValues(insets=${this.insets}, density=${this.density})"
    }
}
