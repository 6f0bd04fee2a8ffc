/*
 * Builds thirty composable lambdas once, when the object is first accessed, and keeps each in a
 * val. None of them emits any UI. Each is created by composableLambdaInstance with its own integer
 * key and then cast to a function type. Eighteen are cast to (Composer, Int) and twelve also take
 * a leading RowScope. When one is invoked, the composer's shouldExecute uses bits of changed to
 * choose between running the body and calling skipToGroupEnd. Running the body only opens and
 * closes a trace span when tracing is on. Only appBarLambda342 and appBarLambda343 are public; the
 * rest are private.
 */
package app.compose.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Cached empty composable lambdas used as default slot contents by the app bars.
object AppBarSingletons {

    /**
     * This is the zero-argument form, cast to Function2<Composer, Int, Unit>.
     * composableLambdaInstance takes the block as an untyped value, so the explicit parameter
     * types and the trailing cast fix its arity. The run test keeps the low two bits of changed.
     * For changed = 2, 2 and 3 = 2, so the first argument is false and the composer may skip. For
     * changed = 0 or 3, the result is not 2, so a change is reported. Bit 0 is passed separately
     * as flags.
     */
    private val appBarLambda162 = composableLambdaInstance(-944449303, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // This is reached only when shouldExecute returns true. Each trace call sits behind
            // its own isTraceInProgress check, so nothing is recorded when no trace is running.
            if (isTraceInProgress()) {
                // The first argument repeats the key given to composableLambdaInstance above,
                // which ties a span in a trace to this lambda. changed is passed through exactly
                // as it was tested.
                traceEventStart(-944449303, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-944449303.<anonymous> (AppBar.kt:162)")
            }
            // Nothing is emitted between start and end, so the span wraps an empty body. If
            // content is ever placed here, it must go between the two calls so the span still
            // closes after it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When shouldExecute returns false, the composer jumps past this lambda's group and
            // keeps what it recorded last time, which here is nothing.
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * This is the RowScope form, cast to Function3. The mask 0x11 keeps bits 0 and 4 of changed,
     * and the body runs unless the result is exactly 16. For changed = 16, 16 and 17 = 16, so the
     * composer may skip. For changed = 17, the result is 17, so a change is reported. The bits
     * between bit 0 and bit 4 are not tested, and the body never reads scope.
     */
    private val appBarLambda163 =
        composableLambdaInstance(917296843, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        917296843,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$917296843.<anonymous> (AppBar.kt:163)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The skip path is the same as in the zero-argument form; the receiver plays no
                // part in it.
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Because this is a val, composableLambdaInstance runs once during object initialization, and
     * every later read returns that same instance.
     */
    private val appBarLambda218 = composableLambdaInstance(657782987, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    657782987,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$657782987.<anonymous> (AppBar.kt:218)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip path leaves the composer's group intact, so a parent that passes this
            // lambda again with changed = 2 costs no new recorded content.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * At runtime the cast checks only the Function3 interface, since generic arguments are erased.
     * It succeeds because the returned lambda object also implements the three-argument function
     * type.
     */
    private val appBarLambda219 =
        composableLambdaInstance(-1270442071, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1270442071,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1270442071.<anonymous> (AppBar.kt:219)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This has the same shape as appBarLambda162 but its own key. When traced, the span records
     * the same changed value that shouldExecute just tested.
     */
    private val appBarLambda285 = composableLambdaInstance(1866429650, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1866429650,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1866429650.<anonymous> (AppBar.kt:285)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * The receiver is named scope but is never used. It must still be accepted so that the
     * function type carries RowScope as its first parameter.
     */
    private val appBarLambda286 =
        composableLambdaInstance(-541682128, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -541682128,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-541682128.<anonymous> (AppBar.kt:286)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is public, so code outside the object can read it. It is the zero-argument form and
     * returns the same instance on every read.
     */
    val appBarLambda342 = composableLambdaInstance(575301698, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    575301698,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$575301698.<anonymous> (AppBar.kt:342)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * This is the other public member, in RowScope form. For changed = 0, 0 and 17 = 0, which
     * differs from 16, so shouldExecute is told that a change happened.
     */
    val appBarLambda343 = composableLambdaInstance(-643931612, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-643931612, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-643931612.<anonymous> (AppBar.kt:343)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // If a caller reports no change through bit 4 and the composer agrees, this is the
            // only call the lambda makes.
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * For changed = 1, 1 and 3 = 1, which is not 2, so the first argument is true. Bit 0 also
     * reaches flags as 1.
     */
    private val appBarLambda375 = composableLambdaInstance(-1168245838, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1168245838,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1168245838.<anonymous> (AppBar.kt:375)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 18, 18 and 17 = 16, so bit 1 is ignored and the composer may still skip.
     */
    private val appBarLambda376 =
        composableLambdaInstance(-1401945836, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1401945836,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1401945836.<anonymous> (AppBar.kt:376)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * For changed = 6, 6 and 3 = 2, so bits above the low two do not affect the decision.
     */
    private val appBarLambda445 = composableLambdaInstance(1152131198, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1152131198,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1152131198.<anonymous> (AppBar.kt:445)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * The trailing cast types the property as Function3, so holders can invoke it as (scope,
     * composer, changed) without a further cast.
     */
    private val appBarLambda446 =
        composableLambdaInstance(-1707954976, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1707954976,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1707954976.<anonymous> (AppBar.kt:446)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * On a skip, nothing in this lambda touches the composer except skipToGroupEnd.
     */
    private val appBarLambda510 = composableLambdaInstance(-229000834, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -229000834,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-229000834.<anonymous> (AppBar.kt:510)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 33, 33 and 17 = 1, which is not 16, so the body runs and flags receives 1.
     */
    private val appBarLambda511 = composableLambdaInstance(-1276513184, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1276513184,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1276513184.<anonymous> (AppBar.kt:511)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This zero-argument lambda is paired in the file with the RowScope lambda that follows. Both
     * are built independently, and neither refers to the other.
     */
    private val appBarLambda599 = composableLambdaInstance(-185842620, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -185842620,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-185842620.<anonymous> (AppBar.kt:599)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 48, 48 and 17 = 16, so bit 5 has no effect and skipping is allowed.
     */
    private val appBarLambda600 =
        composableLambdaInstance(1113419554, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1113419554,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1113419554.<anonymous> (AppBar.kt:600)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }

        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This zero-argument lambda is followed by another of the same type rather than a RowScope
     * form. The two differ only in their keys.
     */
    private val appBarLambda620 = composableLambdaInstance(-790317886, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -790317886,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-790317886.<anonymous> (AppBar.kt:620)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 7, 7 and 3 = 3, which is not 2, so the body runs. Both trace calls are made
     * only if a trace is in progress.
     */
    private val appBarLambda622 = composableLambdaInstance(-1926007989, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1926007989,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1926007989.<anonymous> (AppBar.kt:622)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * The body reads no outside state, so the object it produces is the same for the life of the
     * process.
     */
    private val appBarLambda690 = composableLambdaInstance(-699106370, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -699106370,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-699106370.<anonymous> (AppBar.kt:690)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping here leaves nothing to restore, because the body never emitted content into
            // its group.
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 0x11, 17 and 17 = 17, so the result is not 16 and the body runs.
     */
    private val appBarLambda691 =
        composableLambdaInstance(1702484764, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1702484764,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1702484764.<anonymous> (AppBar.kt:691)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This has the zero-argument shape. For changed = 10, 10 and 3 = 2, so the composer may skip.
     */
    private val appBarLambda755 = composableLambdaInstance(-1230986050, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1230986050,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1230986050.<anonymous> (AppBar.kt:755)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * This RowScope lambda, like the others, creates its instance once at object initialization.
     */
    private val appBarLambda756 =
        composableLambdaInstance(1921811868, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1921811868,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1921811868.<anonymous> (AppBar.kt:756)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The skip leaves the RowScope argument untouched.
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This zero-argument lambda has its own key and the same body as the others of its type.
     */
    private val appBarLambda844 = composableLambdaInstance(-780193532, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -780193532,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-780193532.<anonymous> (AppBar.kt:844)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }

    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 20, 20 and 17 = 16, so skipping is allowed.
     */
    private val appBarLambda845 =
        composableLambdaInstance(-1846660506, false) { scope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1846660506,
                        changed,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1846660506.<anonymous> (AppBar.kt:845)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the first of two zero-argument lambdas in a row that differ only in their keys.
     */
    private val appBarLambda865 = composableLambdaInstance(-661145402, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -661145402,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-661145402.<anonymous> (AppBar.kt:865)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 11, 11 and 3 = 3, so the body runs and flags receives 1.
     */
    private val appBarLambda867 = composableLambdaInstance(-1113422563, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1113422563,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1113422563.<anonymous> (AppBar.kt:867)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This zero-argument lambda is followed by its RowScope counterpart.
     */
    private val appBarLambda954 = composableLambdaInstance(1767216677, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1767216677,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1767216677.<anonymous> (AppBar.kt:954)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * For changed = 32, 32 and 17 = 0, which is not 16, so the body runs.
     */
    private val appBarLambda955 = composableLambdaInstance(-470693625, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -470693625,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-470693625.<anonymous> (AppBar.kt:955)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the first of the final two zero-argument lambdas.
     */
    private val appBarLambda2847 = composableLambdaInstance(-2101264077, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2101264077,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-2101264077.<anonymous> (AppBar.kt:2847)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is the last lambda built during initialization. Like appBarLambda2847, it has no
     * RowScope counterpart.
     */
    private val appBarLambda2848 = composableLambdaInstance(37575796, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    37575796,
                    changed,
                    -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$37575796.<anonymous> (AppBar.kt:2848)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the composer skips, the lambda ends its work here.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

}
