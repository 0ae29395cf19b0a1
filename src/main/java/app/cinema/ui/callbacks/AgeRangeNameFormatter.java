package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.AgeRange;
import ir.zendetro.studio.cinema.model.Taxonomy;

/**
 * Wraps each age range name in single quotes, so 13+ becomes '13+'.
 */
public final class AgeRangeNameFormatter extends c0.o.b.h implements c0.o.a.l<AgeRange, CharSequence> {
    public static final AgeRangeNameFormatter INSTANCE = new AgeRangeNameFormatter();

    public AgeRangeNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Non-AgeRange input fails this cast before the null check runs.
        Taxonomy it = (AgeRange) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
