/*
 * Marker interface extending ScopeBase, with no members of its own.
 */
package app.markers

interface ScopeBaseExtension : ScopeBase
