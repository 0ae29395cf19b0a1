package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Taxonomy;
import ir.zendetro.studio.cinema.model.TimeVideo;

/**
 * Wraps each duration name in single quotes, so 90 min becomes '90 min'.
 */
public final class TimeVideoNameFormatter extends c0.o.b.h implements c0.o.a.l<TimeVideo, CharSequence> {
    public static final TimeVideoNameFormatter INSTANCE = new TimeVideoNameFormatter();

    public TimeVideoNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Non-TimeVideo input fails this cast before the null check runs.
        Taxonomy it = (TimeVideo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
