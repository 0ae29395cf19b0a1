/*
 * A Glide target for the large icon of a notification. Whether the bitmap loads or fails, the
 * builder gets a large icon and the notification is posted through the service with the given
 * channel id and title.
 */
package app.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import ir.zendetro.studio.cinema.services.NotificationService
import taban.p.movies.android.R

/**
 * Posts a push notification once its image has loaded, with the image as the large icon; without an image the
 * launcher icon stands in.
 */
class NotificationImageTarget(
    private val service: NotificationService,
    private val message: RemoteMessage,
    private val builder: NotificationCompat.Builder,
    private val channelId: String,
    private val channelTitle: String
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        service.showNotification(channelId, channelTitle, builder)
    }

    /**
     * On failure the launcher icon is decoded from the app's resources, so the notification still
     * shows with an icon.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        builder.setLargeIcon(BitmapFactory.decodeResource(service.resources, R.mipmap.ic_launcher))
        service.showNotification(channelId, channelTitle, builder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
