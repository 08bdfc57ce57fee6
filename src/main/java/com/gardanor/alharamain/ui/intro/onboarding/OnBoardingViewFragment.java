/*
 * Displays one onboarding page whose image, title and description are resource ids passed through
 * newInstance and stored in the fragment arguments. onCreateView inflates and binds the views,
 * onViewCreated fills them from the arguments, and onDestroyView releases the bindings.
 */
package com.gardanor.alharamain.ui.intro.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.ParentFragment;

public class OnBoardingViewFragment extends ParentFragment {
    private static final String IMAGE = "image";
    private static final String TITTLe = "tittle";
    private static final String DESC = "desc";
    Unbinder unbinder;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Arguments are used instead of constructor fields so the ids survive when the framework
     * recreates the fragment.
     */
    public static OnBoardingViewFragment newInstance(int image, int tittle, int desc) {
        OnBoardingViewFragment onBoardingViewFragment = new OnBoardingViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IMAGE, image);
        bundle.putInt(TITTLe, tittle);
        bundle.putInt(DESC, desc);
        onBoardingViewFragment.setArguments(bundle);
        return onBoardingViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_onboarding, container, false);
        // The Unbinder is kept for onDestroyView; the views are bound here so they exist before
        // onViewCreated reads the arguments.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt returns 0 for a missing key, so a fragment not built by newInstance would pass 0
        // as a resource id.
        ivImg.setImageResource(getArguments().getInt(IMAGE));
        tvTittle.setText(getArguments().getInt(TITTLe));
        tvDesc.setText(getArguments().getInt(DESC));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String screenName() {
        return "";
    }
}
