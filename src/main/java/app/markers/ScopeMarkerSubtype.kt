/*
 * Marker interface extending ScopeMarker, with no members of its own.
 */
package app.markers

interface ScopeMarkerSubtype : ScopeMarker
