// Stand-in for a tutorial-showcase library's ShowcaseView under its obfuscated name: a plain
// translucent overlay on the activity's decor view that frames the target and shows a title, a text
// and an OK button, and tells its listener when it is shown and hidden.
package com.b.a.a;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class v extends FrameLayout {
    private final Activity activity;
    final TextView title;
    final TextView text;
    private final Button button;
    private final Paint ring = new Paint();
    com.b.a.a.a.c target;
    i listener;
    boolean hideOnTouch;
    boolean blockTouches = true;
    long shotId = -1;

    v(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0xB0000000);
        setWillNotDraw(false);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6f);
        ring.setColor(Color.YELLOW);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 32, 32, 32);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setTextSize(22f);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                b();
            }
        });
        box.addView(title);
        box.addView(text);
        box.addView(button, new LinearLayout.LayoutParams(-2, -2));
        addView(box, new LayoutParams(-1, -2, Gravity.CENTER));
    }

    private SharedPreferences shots() {
        return activity.getSharedPreferences("showcase_internal", Activity.MODE_PRIVATE);
    }

    void attach() {
        if (shotId != -1 && shots().getBoolean("hasShot" + shotId, false)) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(-1, -1));
        if (listener != null) {
            listener.c(this);
        }
    }

    /** hide: removes the overlay and tells the listener */
    public void b() {
        if (getParent() == null) {
            return;
        }
        if (shotId != -1) {
            shots().edit().putBoolean("hasShot" + shotId, true).apply();
        }
        if (listener != null) {
            listener.a(this);
        }
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.b(this);
        }
    }

    /** show: makes the overlay visible */
    public void c() {
        setVisibility(VISIBLE);
    }

    /** hideButton: the overlay is then hidden by a touch, if so built, or by b() */
    public void d() {
        button.setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target != null) {
            Rect r = target.bounds();
            int[] at = new int[2];
            getLocationInWindow(at);
            r.offset(-at[0], -at[1]);
            r.inset(-12, -12);
            canvas.drawRect(r, ring);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hideOnTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
            b();
        }
        return blockTouches;
    }
}
