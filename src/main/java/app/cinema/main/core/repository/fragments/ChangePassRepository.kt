package app.cinema.main.core.repository.fragments

import android.content.Context
import app.network.ApiProvider

/** The change password screen's access to the server. */
class ChangePassRepository(context: Context) {
    /**
     * A new ApiProvider is built for each repository from the given context.
     */
    val api = ApiProvider(context).getApiService()
}
