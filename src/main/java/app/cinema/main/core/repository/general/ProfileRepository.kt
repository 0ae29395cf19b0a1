package app.cinema.main.core.repository.general

import android.content.Context
import app.network.ApiProvider

/** The main screen's access to the server: search options and the user's profile. */
class ProfileRepository(context: Context) {
    /**
     * A new ApiProvider is built for each repository from the given context.
     */
    val api = ApiProvider(context).getApiService()
}
