/*
 * Turns one genre into its name wrapped in single quotes, as a one-argument Kotlin function, and
 * INSTANCE is a single shared object to pass wherever such a function is expected.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.Taxonomy;

public final class GenreNameFormatter extends Lambda<CharSequence> implements Function1<Genre, CharSequence> {
    public static final GenreNameFormatter INSTANCE = new GenreNameFormatter();

    public GenreNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Genre o) {
        Taxonomy it = (Genre) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
