package ir.zendetro.studio.cinema.view.fragments;

import c0.o.a.a;
import c0.o.b.h;

import x.n.f0_2;
import x.n.g0_2;

/**
 * Resolves the view model store from the owner on each call, so the store is read only when the
 * lazy value is first needed.
 */
public final class ViewModelStoreSupplier extends h implements a<f0_2> {
    public final a ownerProvider;

    @Override // c0.o.a.a
    public Object b() {
        f0_2 store = ((g0_2) this.ownerProvider.b()).l();
        return store;
    }

    public ViewModelStoreSupplier(a ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
