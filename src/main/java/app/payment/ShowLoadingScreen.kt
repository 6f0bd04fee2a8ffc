/*
 * Outcome variant carrying the loading status to show on a loading screen.
 */
package app.payment

internal data class ShowLoadingScreen(val loadingStatus: LoadingStatus) : Outcome()
