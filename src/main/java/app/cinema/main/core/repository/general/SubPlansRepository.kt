package app.cinema.main.core.repository.general

import android.content.Context
import app.network.ApiProvider

/** The subscription plans screen's access to the server. */
class SubPlansRepository(context: Context) {
    /**
     * A new ApiProvider is built for each repository from the given context.
     */
    val apiService = ApiProvider(context).getApiService()
}
