/*
 * Creates the shared PreferenceStore in onCreate; because prefHelper is lateinit, reading it
 * before then throws.
 */
package ir.zendetro.studio.cinema

import android.app.Application
import app.prefs.PreferenceStore

/**
 * The application: holds the process's one PreferenceStore.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        prefHelper = PreferenceStore(this)
    }

    companion object {
        @JvmStatic
        lateinit var prefHelper: PreferenceStore
    }
}
