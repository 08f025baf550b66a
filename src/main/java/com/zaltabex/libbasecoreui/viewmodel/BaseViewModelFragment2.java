/*
 * Fragment base that makes the binding and view model in onCreateView. In onViewCreated it routes
 * the model's loading and toast LiveData to a LoadingDialog made on first use and to toasts, then
 * calls initView and initData in that order.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.dialog.LoadingDialog;

/**
 * Base page with a view binding and a view model: initView and initData run once the view exists.
 */
public abstract class BaseViewModelFragment2<VM extends BaseViewModel2, VB extends ViewBinding> extends Fragment {
    protected VB binding;
    protected VM model;
    private LoadingDialog loadingDialog;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView(View containerView);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding();
        model = createViewModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so the observers stop when the view is destroyed and a
        // recreated view registers fresh ones without doubling them.
        model.getLoadingData().observe(getViewLifecycleOwner(), msg -> {
            if (msg == null) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } else {
                if (loadingDialog == null) {
                    // Built on the host activity; the same dialog is reused while the fragment
                    // lives, even when its view is recreated.
                    loadingDialog = new LoadingDialog(requireActivity());
                }
                loadingDialog.show(msg);
            }
        });
        model.getToastData().observe(getViewLifecycleOwner(), this::showToast);
        initView(view);
        initData();
    }

    public void showToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Closes a showing dialog when the view goes, because the observers that would hide it
        // stop together with the view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
