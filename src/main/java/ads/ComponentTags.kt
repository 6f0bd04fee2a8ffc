/*
 * Holds a tag taken from the TaggedComponent class's simple name.
 */
package ads

object ComponentTags {

    val tag = TaggedComponent::class.java.simpleName

}
