package app.binding

/**
 * Маркерный интерфейс без членов.
 */
interface StatusScreenMarker
