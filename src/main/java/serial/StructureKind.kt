/*
 * Adds the structured kinds of class, list, map and object to SerialKind.
 */
package serial

sealed class StructureKind : SerialKind() {
    object ClassKind : StructureKind()
    object ListKind : StructureKind()
    object MapKind : StructureKind()
    object ObjectKind : StructureKind()
}
