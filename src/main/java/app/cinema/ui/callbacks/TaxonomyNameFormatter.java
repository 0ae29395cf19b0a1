/*
 * Turns any taxonomy entry into its name wrapped in single quotes, as a one-argument Kotlin
 * function held in the shared INSTANCE.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.Taxonomy;

public final class TaxonomyNameFormatter extends Lambda<CharSequence> implements Function1<Taxonomy, CharSequence> {
    public static final TaxonomyNameFormatter INSTANCE = new TaxonomyNameFormatter();

    public TaxonomyNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Taxonomy o) {
        Taxonomy it = (Taxonomy) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
