package com.cyrerex.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrerex.R;
import com.cyrerex.fragments.BaseFragment;
import com.cyrerex.fragments.TitleProvider;

/**
 * The remove-ads page of the Amazon build. It tells the parent once the ads are gone.
 */
public class RemoveAdsFragment extends BaseFragment implements TitleProvider {

    TextView text;

    public RemoveAdsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.parent_remove_ads_text);
        return text;
    }

    public void onAdsRemoved() {
        if (text != null) {
            text.setText(R.string.parent_ads_removed);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.parent_remove_ads;
    }
}
