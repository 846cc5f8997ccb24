/*
 * Abstract LinearLayout base for an on-screen protection panel; subclasses implement
 * showProtection and may use the shared callback and visibilityListener fields.
 */
package com.cyrerex.security;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class KidsProtectionView extends LinearLayout {
	
    SecurityCallback callback;
	OnVisibilityChangeListener visibilityListener;
    
    public KidsProtectionView(Context context) {
		super(context);
	}

	public KidsProtectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    /**
     * ProtectionDialogLauncher calls this for the corner protection type.
     */
    public abstract void showProtection(FragmentActivity context, SecurityCallback callback);

	/**
	 * Set {@link OnVisibilityChangeListener}; a null listener is ignored.
	 */
	public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
		if (listener != null) {
			this.visibilityListener = listener;
		}
	}
}
