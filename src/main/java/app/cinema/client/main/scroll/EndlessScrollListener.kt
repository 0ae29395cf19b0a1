package app.cinema.client.main.scroll

import androidx.recyclerview.widget.RecyclerView
import app.callback.RetryListener

/**
 * Asks [listener] for the next page once the list has been scrolled to its end.
 */
class EndlessScrollListener(private val listener: RetryListener) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Fires on every scroll callback while at the bottom, so onRetry may be called many times.
        if (!recyclerView.canScrollVertically(1)) listener.onRetry()
    }
}
