/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), a push service that is not rebuilt here:
 * it hands out a token for this installation and delivers nothing. Only what the app calls.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * New on each process start; FCM keeps an installation's token across launches.
     */
    private val installationToken = UUID.randomUUID().toString()

    /** This installation's push token. */
    val token: Task<String> get() = Task(installationToken, true)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** Base of the app's push service: it receives the messages and token changes handed to it. */
abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {
    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)
}
