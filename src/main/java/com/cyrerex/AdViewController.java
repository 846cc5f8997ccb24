/*
 * Builds and runs the ad area inside a MyAdView. On initialize it reads the view's adType
 * attribute, compares it with the device's screen-size name and, on a match, inflates the ad
 * layout and adds it to the owner. It then bumps a stored open counter and loads the ad. As the
 * ad's listener it hides the parent view when loading fails and resets the holder size once an ad
 * arrives.
 */
package com.cyrerex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyrerex.core.Logger;

class AdViewController extends AdListener implements AdViewInitializer
{
    final MyAdView owner;
    View contentView;
    AdView adView;
    View parentView;
    View holderView;
    TextView textView;

    AdViewController(MyAdView owner) {
        this.owner = owner;
    }

    /**
     * Returns null when attrs is null or no styled attributes are obtained. The TypedArray is
     * recycled before its value is returned.
     */
    String readAdType(AttributeSet attrs)
    {
        if(attrs!=null)
        {
            TypedArray a = owner.getContext().obtainStyledAttributes(attrs, R.styleable.MyCustomView);
            if(a!=null)
            {
                String adType = a.getString(R.styleable.MyCustomView_adType);
                a.recycle();
                return adType;
            }
        }
        return null;
    }

    /**
     * Reads the stored count, stores count plus one synchronously with commit, and returns the new
     * value. Starting from no stored value, 0 becomes 1.
     */
    int incrementOpenCount(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int numOfParentOpen = preferences.getInt("com.cyrerex.utils.NUM_OF_PARENT_MODE_OPEN", 0);
        Logger.info("","AdView numOfParentOpen " + numOfParentOpen);

        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("com.cyrerex.utils.NUM_OF_PARENT_MODE_OPEN", ++numOfParentOpen).commit();
        return numOfParentOpen;
    }

    /**
     * Requires inflateAdLayout to have run first, because adView and textView are set there. The
     * placeholder text is hidden once the request is sent.
     */
    public void loadAd(View parent) {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        parent.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

    View inflateAdLayout(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; initialize adds it to the owner with explicit layout params.
        View res =  inflater.inflate(R.layout.my_ad_view, null);

        textView = (TextView) res.findViewById(R.id.text);

        holderView = res.findViewById(R.id.holder);
        MyAdView.repeatBackground(holderView);

        adView = (AdView)res.findViewById(R.id.adView);

        return res;
    }

    /**
     * Reads the ad type from attrs only once; later calls reuse owner.adType. A null ad type means
     * no ad.
     */
    boolean shouldShowAd(Context context,AttributeSet set)
    {
        boolean res;
        if(owner.adType == null)
        {
            owner.adType = readAdType(set);
        }
        // Example: an attribute value equal to the device's screen-size name shows the ad, while a
        // different value or a missing attribute returns false.
        String deviceAdType = AppUtils.getScreenSizeName(context);
        Logger.info("","AdView attrattrs deviceAdType = " + deviceAdType
                + " vs " + owner.adType);
        // The ad is shown only when the view's ad type matches the device's
        res = owner.adType != null && (owner.adType == null || owner.adType.equals(deviceAdType));
        return res;
    }

    @Override
    public void initialize(Context context, AttributeSet attrs,final View view) {
        // With null attrs the type check is skipped, so the ad is built without a matching type.
        if(attrs !=null && !shouldShowAd(context, attrs))
        {
            return;
        }
        this.parentView = view;
        contentView = inflateAdLayout(context);
        adView.setAdListener(this);
        owner.addView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        // On a fresh install the stored 0 becomes 1, so loadAd runs and the parent is made
        // visible.
        int numOfParentOpen = incrementOpenCount(context);
        if(numOfParentOpen>0) {
            loadAd(view);
        }
        else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The parent is null when initialize returned before storing it.
        if(parentView!=null) {
            parentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        adjustSize();
    }

    /**
     * Called from the listener's onAdLoaded() callback; it resets the holder to wrap-content sizing.
     */
    void adjustSize() {
        holderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        if(parentView!=null) {
            Logger.info("", "AdView adReceived " + parentView.getWidth() + " / " + parentView.getHeight());
        }
    }
}
