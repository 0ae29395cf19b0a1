package ir.zendetro.studio.cinema.view.fragments;

import c0.o.a.a;
import kotlin.jvm.internal.Intrinsics;
import c0.o.b.h;

import x.n.f0_2;
import x.n.g0_2;

/**
 * Gets the view model store from the supplied owner on every call, so the lazy view model is tied
 * to the fragment's own store.
 */
public final class ViewModelStoreSupplier extends h implements a<f0_2> {
    public final a ownerSupplier;

    @Override
    public f0_2 b() {
        // The owner must implement g0_2, or this cast fails.
        f0_2 store = ((g0_2) this.ownerSupplier.b()).l();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreSupplier(a ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }
}
