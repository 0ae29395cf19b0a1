/*
 * Turns one video length entry into its name wrapped in single quotes, as a one-argument Kotlin
 * function, and INSTANCE is a single shared object to pass wherever such a function is expected.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.Taxonomy;
import ir.zendetro.studio.cinema.model.TimeVideo;

public final class TimeVideoNameFormatter extends Lambda<CharSequence> implements Function1<TimeVideo, CharSequence> {
    public static final TimeVideoNameFormatter INSTANCE = new TimeVideoNameFormatter();

    public TimeVideoNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(TimeVideo o) {
        Taxonomy it = (TimeVideo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
