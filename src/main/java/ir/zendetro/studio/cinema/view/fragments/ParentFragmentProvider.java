package ir.zendetro.studio.cinema.view.fragments;

import c0.o.a.a;
import c0.o.b.h;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment itself as the owner whose view model store is used.
 */
public final class ParentFragmentProvider extends h implements a<m> {
    public final m fragment;

    @Override // c0.o.a.a
    public Object b() {
        return this.fragment;
    }

    public ParentFragmentProvider(m fragment) {
        super(0);
        this.fragment = fragment;
    }
}
