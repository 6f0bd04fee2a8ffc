/*
 * Declares a builder contract that produces a BuiltComponent from build().
 */
package ads

interface ObjectBuilder {

    fun build(): BuiltComponent

}
