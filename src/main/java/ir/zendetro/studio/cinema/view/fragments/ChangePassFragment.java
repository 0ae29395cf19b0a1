/*
 * Shows the change-password screen and wires its back, change and reset buttons to
 * ChangePassClickListener instances set apart by the index 0, 1 or 2. The ChangePassViewModel is
 * held lazily and built on first access in the fragment's own store.
 */
package ir.zendetro.studio.cinema.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import activity.base.BaseFragment;
import app.cinema.viewmodel.fragments.ChangePassViewModel;

import ir.zendetro.studio.cinema.widget.CustomButton;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import taban.p.movies.android.R;

import unnamed.ChangePassClickListener;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ChangePassFragment extends BaseFragment {

    public View rootView;
    /**
     * The store producer returns this fragment's own ViewModelStore, so the model lives as long as
     * the fragment. The null factory producer means the fragment's default factory is used.
     */
    public final Lazy<ChangePassViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangePassViewModel.class), new ChangePassStoreProvider(new FragmentOwnerProvider(this)), null);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_change_password, viewGroup, false);
        this.rootView = inflate;
        ((ImageButton) inflate.findViewById(R.id.back_btn)).setOnClickListener(new ChangePassClickListener(0, this));
        ((RelativeLayout) this.rootView.findViewById(R.id.change_pass_btn)).setOnClickListener(new ChangePassClickListener(1, this));
        ((CustomButton) this.rootView.findViewById(R.id.reset_pass_btn)).setOnClickListener(new ChangePassClickListener(2, this));
        return this.rootView;
    }

    @Override
    public void onStartContent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
