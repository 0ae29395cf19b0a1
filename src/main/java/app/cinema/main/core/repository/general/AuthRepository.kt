package app.cinema.main.core.repository.general

import android.content.Context
import app.network.ApiProvider

/** The sign-in and registration screens' access to the server. */
class AuthRepository(context: Context) {
    /**
     * A new ApiProvider is built for each repository from the given context.
     */
    val apiService = ApiProvider(context).getApiService()
}
