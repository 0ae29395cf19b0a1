/*
 * The three states a DataWrapper reports; requests start out as LOADING.
 */
package ir.zendetro.studio.cinema.model

enum class RequestStatus {
    SUCCESS,
    ERROR,
    LOADING
}
