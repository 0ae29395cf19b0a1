package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.Taxonomy;

/**
 * Wraps each genre name in single quotes, so a genre named Drama becomes 'Drama'.
 */
public final class GenreNameFormatter extends c0.o.b.h implements c0.o.a.l<Genre, CharSequence> {
    public static final GenreNameFormatter INSTANCE = new GenreNameFormatter();

    public GenreNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Non-genre input fails this cast before the null check runs.
        Taxonomy it = (Genre) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
