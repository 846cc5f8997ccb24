package com.cyrerex.service;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * ViewGroup that draws one line of red text and claims every touch event.
 */
class HudView extends ViewGroup
{
    final OverAllAppsService service;
    private Paint paint;

    public HudView(OverAllAppsService service,Context context)  {
            super(context);
            this.service = service;
        // A ViewGroup skips onDraw unless told it draws.
        setWillNotDraw(false);
        // A toast appears each time a HudView is constructed.
        Toast.makeText(getContext(), "HUDView", Toast.LENGTH_LONG).show();

        // Next, we want to create a Paint object for our drawings...
        paint = new Paint();
        // Turn Anti Alias on
        paint.setAntiAlias(true);
        // red text
        paint.setTextSize(10);
        // Opaque red: alpha 255, red 255, green and blue 0.
        paint.setARGB(255, 255, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A baseline at y=15 with text size 10 px keeps the text clear of the top edge.
        canvas.drawText("Hello World", 5, 15, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
