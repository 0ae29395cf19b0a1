/*
 * Receives Firebase Cloud Messaging pushes and turns each into a system notification that opens
 * the splash screen or a link, and reports each new push token to the backend. onCreate builds the
 * ApiService that sendRegistrationToServer depends on, so it must run before any token is sent.
 * onMessageReceived builds a back stack and a NotificationCompat builder, then either hands the
 * builder to NotificationImageTarget through Glide or posts it at once through showNotification.
 * notificationIdCounter is shared by PendingIntent request codes and notification ids, and each
 * draw advances it by one.
 */
package ir.zendetro.studio.cinema.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.haroldadmin.cnradapter.NetworkResponse

import app.notification.NotificationImageTarget

import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import ir.zendetro.studio.cinema.view.activities.SplashActivity

import app.enums.PrefKey
import app.network.ApiProvider
import app.network.ApiService

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import taban.p.movies.android.R

class NotificationService : FirebaseMessagingService() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: ApiService

    /**
     * Each shown notification takes the next id, starting from the clock when the service is made,
     * so later ones never replace earlier ones, even from a service made again since.
     */
    private val notificationIdCounter = AtomicInteger(System.currentTimeMillis().toInt())

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate() {
        super.onCreate()
        apiService = ApiProvider(this).getApiService()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val imageUri = message.notification?.imageUrl
        // The same channel id and title go both to NotificationImageTarget and to
        // showNotification, so both paths post to one channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelTitle = getString(R.string.default_notification_channel_name)
        val stackBuilder = TaskStackBuilder.create(this)
        // addParentStack adds the parent activities declared for SplashActivity in the manifest,
        // so Back from the opened screen walks through them.
        stackBuilder.addParentStack(SplashActivity::class.java)
        val resultIntent = Intent(this, SplashActivity::class.java)
        stackBuilder.addNextIntent(resultIntent)
        val target = message.data["target"]
        val targetId = message.data["target_id"]
        // The last intent added to the stack is the one launched; resultIntent stays beneath it in
        // the back stack.
        var goToVideoIntent = Intent(this, SplashActivity::class.java)
        if (target == "link") {
            // A "link" target opens the address in target_id instead of the app
            goToVideoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(targetId))
        } else {
            // Either extra may be null when the message has no such data key; the launched
            // activity receives them unchanged.
            goToVideoIntent.putExtra("target", target)
            goToVideoIntent.putExtra("target_id", targetId)
        }
        stackBuilder.addNextIntent(goToVideoIntent)
        // Each notification takes its own request code, so its PendingIntent keeps its own extras
        // and a newer notification does not overwrite those of earlier, still visible ones.
        val resultPendingIntent =
            stackBuilder.getPendingIntent(notificationIdCounter.getAndIncrement(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The priority only matters below Android O; from O on, the channel's IMPORTANCE_HIGH
        // decides how the notification is shown. Auto-cancel removes it once tapped.
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setSound(soundUri)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        if (imageUri != Uri.EMPTY) {
            // Glide loads the bitmap asynchronously into NotificationImageTarget, which is given
            // the message, builder and channel details; this branch never calls showNotification
            // itself.
            Glide.with(this)
                .asBitmap()
                .load(imageUri)
                .placeholder(R.drawable.ic_baseline_image_24)
                .into(NotificationImageTarget(this, message, builder, channelId, channelTitle))
        } else {
            // Without an image the launcher icon stands in as the large icon and the notification
            // is posted straight away.
            builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            showNotification(channelId, channelTitle, builder)
        }
    }

    override fun onNewToken(token: String) {
        Log.i("register_device", "registration started")
        // Runs on Dispatchers.IO because sendRegistrationToServer suspends on network calls.
        CoroutineScope(Dispatchers.IO).launch {
            sendRegistrationToServer(token)
        }
    }

    suspend fun sendRegistrationToServer(token: String) {
        Log.i("register_device", "token received")
        // ANDROID_ID is what the backend receives as the device id.
        val androidId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val systemVersion = android.os.Build.VERSION.RELEASE
        val deviceModel = Build.MANUFACTURER + " - " + Build.MODEL
        // If the app's own package cannot be found, versionCode falls back to 0, so registration
        // still goes ahead.
        val versionCode = try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }

        val response: NetworkResponse<SimpleResponse, ErrorResponse>
        val registerData =
            RegisterDeviceData(
                deviceId = androidId,
                systemVersion = systemVersion,
                deviceModel = deviceModel,
                versionCode = versionCode,
                everd = token
            )
        // A logged-in user registers through the authenticated endpoint with the saved token in a
        // Bearer header, which links the device to the account; everyone else uses the plain
        // endpoint.
        response =
            if (!App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
                apiService.registerDevice(registerData)
            } else {
                val authToken =
                    "Bearer " + App.prefHelper.getString(PrefKey.AUTH_TOKEN.toString(), "")
                apiService.registerDeviceWithAuth(authToken, registerData)
            }

        // Only successes and server errors are logged; network and other failures end here without
        // output.
        when (response) {
            is NetworkResponse.Success -> {
                response.body.status
                Log.i("register_device", response.body.message)
            }
            is NetworkResponse.ServerError -> {
                // A server error may arrive without a parsable body, hence the null checks.
                response.body?.message?.let { Log.i("register_device", it) }
            }
            else -> {}
        }
    }

    fun showNotification(
        channelId: String,
        channelTitle: String,
        builder: NotificationCompat.Builder
    ) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26 (O); on earlier versions the builder's own
        // priority and sound apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId, channelTitle,
                NotificationManager.IMPORTANCE_HIGH
            )
            // Runs for every notification; calling it with an existing id leaves that channel's
            // importance unchanged.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationManager.notify(
            notificationIdCounter.getAndIncrement(),
            builder.build()
        )
    }
}
