/*
 * Turns one age range into its name wrapped in single quotes, as a one-argument Kotlin function,
 * and INSTANCE is a single shared object to pass wherever such a function is expected.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.AgeRange;
import ir.zendetro.studio.cinema.model.Taxonomy;

public final class AgeRangeNameFormatter extends Lambda<CharSequence> implements Function1<AgeRange, CharSequence> {
    public static final AgeRangeNameFormatter INSTANCE = new AgeRangeNameFormatter();

    public AgeRangeNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(AgeRange o) {
        Taxonomy it = (AgeRange) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
