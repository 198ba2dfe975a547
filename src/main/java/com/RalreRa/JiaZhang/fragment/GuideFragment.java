/*
 * Shows a single guide image whose drawable resource id comes from the fragment's "guideImg"
 * argument and is loaded through GlideUtils. The inflated view is created once and returned again
 * on later onCreateView calls, while ButterKnife is bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.RalreRa.JiaZhang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.utils.GlideUtils;

/**
 * @ClassName: GuideFragment
 */
public class GuideFragment extends BaseFragment {
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    View contentView;
    Context context;
    int guideImg;
    private Unbinder unbinder;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getContext();
        // Arguments must be set before the fragment is shown; a missing key makes getInt return 0.
        guideImg = getArguments().getInt("guideImg");
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.fragment_guide, null);
        }
        // ButterKnife.bind on the next line assigns this same field again.
        iv_guide = (ImageView) contentView.findViewById(R.id.iv_guide);
        unbinder = ButterKnife.bind(this, contentView);
        GlideUtils.loadImageSizekipMemoryCache(context, guideImg, iv_guide);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
