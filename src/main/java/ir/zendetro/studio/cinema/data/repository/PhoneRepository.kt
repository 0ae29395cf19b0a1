package ir.zendetro.studio.cinema.data.repository

import android.content.Context
import app.network.ApiProvider

/** The phone verification screen's access to the server. */
class PhoneRepository(context: Context) {
    /**
     * Built when the repository is constructed, from the context passed in.
     */
    val api = ApiProvider(context).getApiService()
}
