package com.cyrerex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;
import com.cyrerex.core.AppConfig;
import com.cyrerex.core.Logger;
import com.cyrerex.core.StoreType;

/**
 * A view that handles displaying advertisement
 */
public class MyAdView extends RelativeLayout implements View.OnClickListener, AdStateListener
{
	String		adType;
	Handler		handler;
	AttributeSet	attrs;

	public MyAdView(Context pContext, AttributeSet pAttrs)
	{
		super(pContext, pAttrs);
		initAd(pContext, pAttrs);
	}

	public MyAdView(Context pContext)
	{
		super(pContext);
		initAd(pContext, null);
	}

	/**
	 * Posting applies the visibility change on the thread that created the view.
	 */
	@Override
	public void onStateChanged(boolean pOldState, boolean pNewState)
	{
		if (handler != null)
		{
			handler.post(new VisibilityUpdater(this, pOldState, pNewState));
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		// Unregisters so the controller stops calling back into a detached view.
		super.onDetachedFromWindow();
		Logger.warning("", "attrattrs aAdView removeAdControllerListener " + this);
		AdController.getInstance().removeListener(this);
	}

	void initAd(Context pContext, AttributeSet pAttrs)
	{
		attrs = pAttrs;
		handler = new Handler();
		// Registered even when no ad is shown, so later state changes can still reach this view.
		AdController.getInstance().addListener(this);
		if (shouldShowAd(pContext))
		{
			AdViewController adViewController;
			if (AppConfig.store.equals(StoreType.AMAZON))
			{
				adViewController = new AdViewController(this);
			} else
			{
				adViewController = new AdViewController(this);
			}
			// A tap on the ad opens the remove-ads page.
			setOnClickListener(this);
			adViewController.initialize(pContext, pAttrs, this);
		} else
		{
			setVisibility(View.GONE);
		}
	}

	/**
	 * @param pContext
	 * @return true if add should be displayed
	 */
	boolean shouldShowAd(Context pContext)
	{
		boolean aResult = false;
		Logger.info("", "AdView ModeSwitcher.getCurrentMode(context) " + ModeSwitcher.getCurrentMode(pContext));
		if (!(getContext() instanceof Main) && ModeSwitcher.getCurrentMode(pContext) != AccessMode.KIDS_MODE)
		{
			boolean aIsAdvShown = AdController.getInstance().isAdvShowing(pContext);
			Logger.info("", "AdView advIsShowing = " + aIsAdvShown);
			if (aIsAdvShown)
			{
				aResult = AppConfig.isEnabled();
			}
		}
		return aResult;
	}

	/** @param pView to repeat background */
	public static void repeatBackground(View pView)
	{
		{
			Drawable aDrawable = pView.getBackground();
			if (aDrawable != null)
			{
				if (aDrawable instanceof BitmapDrawable)
				{
					BitmapDrawable aBitmapDrawable = (BitmapDrawable) aDrawable;
					// mutate() keeps the tile mode from changing other views that share this
					// drawable's state.
					aBitmapDrawable.mutate();
					aBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				}
			}
		}
	}

	@Override
	public void onClick(View pV)
	{
		{
			openParentActivity();
		}
	}

	void openParentActivity()
	{
		Context aContext = getContext();
		Intent aIntent = new Intent(aContext, ParentActivity.class);
		// OPEN_BUY tells ParentActivity the request came from the ad.
		aIntent.putExtra("OPEN_BUY", "yes");
		Logger.verbose("", " analyzeIntent ----  " + aIntent);
		aContext.startActivity(aIntent);
	}
}
