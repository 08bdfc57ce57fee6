/*
 * Shows the full list of landmark categories in a bottom sheet and hands the picked one to the map
 * screen. The list comes from the local repository's landmark categories when the view is created.
 * A tap closes the sheet and posts a MarkerEvent on the default EventBus, which the map fragment
 * answers by loading that category's landmarks. A callback on the sheet's BottomSheetBehavior
 * closes the dialog as soon as the sheet is dragged, collapsed or hidden.
 */
package com.gardanor.alharamain.ui.home.tabs.map;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.events.MarkerEvent;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.adapters.CategoriesListAdapter;

import org.greenrobot.eventbus.EventBus;

public class CategoriesBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.rvMapCategories)
    RecyclerView rvMapCategories;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CategoriesListAdapter adapter;
    private LocalRepo localRepo;

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_categories_list, null);
        dialog.setContentView(contentView);
        // The inflated view sits inside the dialog's sheet container, and that container's
        // CoordinatorLayout params carry the BottomSheetBehavior, so the callback is attached
        // there rather than to the content view.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_categories_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localRepo = new LocalRepoImpl(getContext());
        // The click handler indexes this same adapter data, so a position maps straight to a
        // category in the order the repository returns them.
        adapter = new CategoriesListAdapter(localRepo.getLandMarksCategories());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMapCategories.setAdapter(adapter);
        rvMapCategories.setLayoutManager(layoutManager);
        // The toolbar's first child, the layout's close button, is the close control; the title is
        // set here, after it, so that its view comes second.
        toolbar.getChildAt(0).setOnClickListener(v -> dismiss());
        toolbar.setTitle(R.string.text_categories);
        adapter.setOnItemClickListener((view1, position) -> {
            dismiss();
            // The event reaches any subscriber registered at that moment; the map fragment is
            // registered only between its onViewCreated and onDestroyView.
            EventBus.getDefault().post(new MarkerEvent(adapter.getData().get(position)));
        });

    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        // Any move of the sheet away from its open state closes the dialog: collapsing, hiding and
        // starting a drag all dismiss, so the sheet never rests half open. Settling is only
        // logged, and the expanded state is left alone.
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                Log.d("STATE", "SETTLING");

            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dismiss();

            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();

            } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                dismiss();
            }


        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {


        }
    };
}
