package app.cinema.main.core.repository.general

import android.content.Context
import app.network.ApiProvider

/** The password reset screen's access to the server. */
class PasswordRepository(context: Context) {
    /**
     * A new ApiProvider is built for each repository from the given context.
     */
    val api = ApiProvider(context).getApiService()
}
