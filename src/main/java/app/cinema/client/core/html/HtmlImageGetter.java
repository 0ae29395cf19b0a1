/*
 * Supplies Html.fromHtml with a drawable for each image source at once and fills it in when Glide
 * delivers the image.
 */
package app.cinema.client.core.html;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text through Glide and redraws the text view when each one arrives.
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Level 0 is an empty transparent drawable shown at first; level 1 is added later with the
        // loaded image.
        LevelListDrawable holder = new LevelListDrawable();
        holder.addLevel(0, 0, new ColorDrawable(0));
        // The 1x1 bounds keep the image span tiny until the real size is known.
        holder.setBounds(0, 0, 1, 1);
        Glide.with(textView.getContext()).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                holder.addLevel(1, 1, resource);
                // The bounds follow the image's intrinsic size, so a 300x200 image gets a 300x200
                // span; setLevel(1) then shows it instead of the empty level.
                holder.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                holder.setLevel(1);
                // Setting the same text again makes the view lay the text out anew, so the span
                // takes the new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
