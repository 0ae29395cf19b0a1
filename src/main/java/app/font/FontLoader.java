/*
 * Turns an integer font type into a Typeface read from the app's font assets, with regular as the
 * fallback. Each call creates a new Typeface from the asset, and nothing here keeps or shares the
 * result.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class FontLoader {
    
    /**
     * Types 1 to 6 pick medium, bold, extraBold, black, light and num; any other value, including
     * 0 or a negative number, falls through to regular. For example, loadFont(ctx, 4) loads
     * "font/black.ttf" and loadFont(ctx, 9) loads "font/regular.ttf". A null context throws a
     * NullPointerException before any asset is read.
     */
    public static final Typeface loadFont(Context context, int fontType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Typeface typeface;
        switch (fontType) {
            case 1:
                typeface = Typeface.createFromAsset(context.getAssets(), "font/medium.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.createFromAsset\u2026assets,\"font/medium.ttf\")");
                break;
            case 2:
                typeface = Typeface.createFromAsset(context.getAssets(), "font/bold.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.createFromAsset\u2026t.assets,\"font/bold.ttf\")");
                break;
            case 3:
                typeface = Typeface.createFromAsset(context.getAssets(), "font/extraBold.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.createFromAsset\u2026ets,\"font/extraBold.ttf\")");
                break;
            case 4:
                typeface = Typeface.createFromAsset(context.getAssets(), "font/black.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.createFromAsset\u2026.assets,\"font/black.ttf\")");
                break;
            case 5:
                typeface = Typeface.createFromAsset(context.getAssets(), "font/light.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.createFromAsset\u2026.assets,\"font/light.ttf\")");
                break;
            case 6:
                typeface = Typeface.createFromAsset(context.getAssets(), "font/num.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.createFromAsset\u2026xt.assets,\"font/num.ttf\")");
                break;
            // The default branch gives unknown types a typeface too, so callers need no fallback
            // of their own.
            default:
                typeface = Typeface.createFromAsset(context.getAssets(), "font/regular.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.createFromAsset\u2026ssets,\"font/regular.ttf\")");
                break;
        }
        return typeface;
    }
}
