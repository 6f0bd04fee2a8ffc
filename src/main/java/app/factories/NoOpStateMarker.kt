/*
 * Declares a member-less singleton object that holds no data or behavior.
 */
package app.factories

object NoOpStateMarker
