/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks), which no reachable registry serves:
 * an already finished task with its result. Only what the app calls.
 */
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(val result: T?, val isSuccessful: Boolean) {
    /** The task is already complete, so the listener is called at once. */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        // Runs inline; Play services posts it to the main thread instead.
        listener.onComplete(this)
        return this
    }
}
