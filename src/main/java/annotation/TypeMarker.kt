package annotation

/**
 * Marker annotation for classes, retained at runtime.
 */
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class TypeMarker
