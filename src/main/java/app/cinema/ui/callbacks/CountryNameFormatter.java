/*
 * Turns one country into its name wrapped in single quotes, as a one-argument Kotlin function, and
 * INSTANCE is a single shared object to pass wherever such a function is expected.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.Country;
import ir.zendetro.studio.cinema.model.Taxonomy;

public final class CountryNameFormatter extends Lambda<CharSequence> implements Function1<Country, CharSequence> {
    public static final CountryNameFormatter INSTANCE = new CountryNameFormatter();

    public CountryNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Country o) {
        Taxonomy it = (Country) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
