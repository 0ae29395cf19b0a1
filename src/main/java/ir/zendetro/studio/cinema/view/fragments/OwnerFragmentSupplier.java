package ir.zendetro.studio.cinema.view.fragments;

import c0.o.a.a;
import c0.o.b.h;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment passed in, which ViewModelStoreSupplier uses as the store owner.
 */
public final class OwnerFragmentSupplier extends h implements a<m> {
    public final m fragment;

    @Override
    public m b() {
        return this.fragment;
    }

    public OwnerFragmentSupplier(m fragment) {
        super(0);
        this.fragment = fragment;
    }
}
