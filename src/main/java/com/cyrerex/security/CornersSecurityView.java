/*
 * Full-screen overlay that unlocks when the user touches at least three of its four corners within
 * ten seconds. showProtection either shows a hint dialog, whose dismissal calls showCorners, or
 * toasts the hint and calls showCorners directly. Making the view visible arms a timeout and
 * clears the touched corners. onTouchEvent marks corners or cancels on any touch outside them, and
 * onDraw paints the marked corners and runs the check that unlocks, reporting through unlock or
 * cancel.
 */
package com.cyrerex.security;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.cyrerex.R;

public class CornersSecurityView extends KidsProtectionView {

    Paint paintTopLeft;
    Paint paintTopRight;
    Paint paintBottomLeft;
    Paint paintBottomRight;

    int viewWidth;
    int viewHeight;
    int radius;

    /**
     * True only while the view is visible and waiting for corners; touches are ignored otherwise.
     */
    boolean active;

    Handler handler = new Handler();
    /**
     * One flag per corner, 1 when touched: index 0 top-left, 1 top-right, 2 bottom-left, 3
     * bottom-right, matching the order of the checks in onTouchEvent and onDraw.
     */
    int[] cornerTouched = new int[4];
    /**
     * Posted for ten seconds each time the view becomes visible; it calls cancel, so an unfinished
     * gesture reports failure.
     */
    Runnable hideRunnable = new CornersTimeoutRunnable(this);

    public CornersSecurityView(Context context) {
        super(context);
        initPaints(context);
        // Starts hidden; showCorners is what makes it visible and starts a round.
        setVisibility(GONE);
    }

    public CornersSecurityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        setVisibility(GONE);
    }

    /**
     * Every change to VISIBLE starts a new round: fresh paints, active set, a ten-second timeout
     * and all four corners cleared. Any other visibility stops the round and removes the pending
     * timeout so it cannot fire later; the listener is told after this state is updated.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            initPaints(getContext());
            active = true;
            handler.postDelayed(hideRunnable, 10 * 1000);

            for (int i = 0; i < cornerTouched.length; i++) {
                cornerTouched[i] = 0;
            }
        } else {
            active = false;
            handler.removeCallbacks(hideRunnable);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visibility);
        }
    }

    /**
     * Success path, reached from checkCorners: stops the round, hides the view and reports
     * onSuccess to the callback set by showCorners.
     */
    void unlock() {
        active = false;
        handler.removeCallbacks(hideRunnable);
        setVisibility(GONE);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Failure path, reached from the timeout and from a touch outside every corner; hides the view
     * and reports onFailure.
     */
    void cancel() {
        handler.removeCallbacks(hideRunnable);
        setVisibility(GONE);
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * All four corner fields end up referring to the one partly transparent white fill paint
     * created here, so marked corners all look alike.
     */
    void initPaints(Context context) {
        paintTopLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTopLeft.setStyle(Paint.Style.FILL_AND_STROKE);
        paintTopLeft.setStrokeWidth(5);

        paintTopRight = new Paint(paintTopLeft);
        paintBottomLeft = new Paint(paintTopLeft);
        paintBottomRight = new Paint(paintTopLeft);

        paintTopLeft.setColor(Color.WHITE);
        paintTopLeft.setAlpha(119);
        paintTopRight = paintTopLeft;
        paintBottomLeft = paintTopLeft;
        paintBottomRight = paintTopLeft;
    }

    /**
     * Radius is a quarter of the shorter side, e.g. a 1080 x 1920 view gives 270; circles of that
     * radius centred on the corners never overlap, because adjacent corners are at least four
     * radii apart.
     */
    void measureCorners() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (viewWidth < viewHeight) {
            radius = viewWidth / 4;
        } else {
            radius = viewHeight / 4;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (active) {
            // The size is zero until layout, so the corners are measured on the first touch or
            // draw after layout.
            if (viewWidth == 0) {
                measureCorners();
            }

            // Every MotionEvent is tested, moves and lifts as well as presses, so a finger that
            // drifts out of a corner circle ends the round through cancel.
            if (isInCircle(0, 0, radius, event)) {
                cornerTouched[0] = 1;
                invalidate();
            } else if (isInCircle(viewWidth, 0, radius, event)) {
                cornerTouched[1] = 1;
                invalidate();
            } else if (isInCircle(0, viewHeight, radius, event)) {
                cornerTouched[2] = 1;
                invalidate();
            } else if (isInCircle(viewWidth, viewHeight, radius, event)) {
                cornerTouched[3] = 1;
                invalidate();
            } else {
                // A touch outside all four circles fails the whole attempt at once.
                cancel();
                return false;
            }
            return true;
        }
        // While inactive, the touch is still reported as handled.
        return true;
    }

    /**
     * Unlocks once more than two corners are marked, i.e. any three of the four, in any order. It
     * runs from onDraw, so the unlock happens on the redraw after the third corner's invalidate.
     */
    void checkCorners() {
        int touchedCorners = 0;
        for (int corner = 0; corner < cornerTouched.length; corner++) {
            touchedCorners += cornerTouched[corner];
        }
        if (touchedCorners > 2) {
            unlock();
        }
    }

    boolean isInCircle(int cx, int cy, int radius, MotionEvent event) {
        // squared distance from the touch to (cx, cy) compared with the squared radius
        return (((event.getX() - cx) * (event.getX() - cx)) + ((event.getY() - cy) * (event.getY() - cy))) <= (radius * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewWidth == 0) {
            measureCorners();
        }

        // Only marked corners are drawn, each appearing as a quarter circle because its centre
        // lies on the view's corner.
        if (cornerTouched[0] > 0) {
            canvas.drawCircle(0, 0, radius, paintTopLeft);
        }
        if (cornerTouched[1] > 0) {
            canvas.drawCircle(viewWidth, 0, radius, paintTopRight);
        }
        if (cornerTouched[2] > 0) {
            canvas.drawCircle(0, viewHeight, radius, paintBottomLeft);
        }
        if (cornerTouched[3] > 0) {
            canvas.drawCircle(viewWidth, viewHeight, radius, paintBottomRight);
        }
        checkCorners();
    }

    /**
     * Ignored while already visible, so a second call keeps the first round and its callback; the
     * callback is stored after setVisibility has notified the visibility listener.
     */
    public void showCorners(SecurityCallback callback) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            this.callback = callback;
        }
    }

    /**
     * Reads the flag CornersCheckListener writes; when it is absent the hint dialog is shown. With
     * the dialog, corners appear only when it is dismissed; otherwise the hint goes into a toast
     * and the corners start right away.
     */
    @Override
    public void showProtection(FragmentActivity activity, SecurityCallback callback) {
        SharedPreferences pref = activity.getSharedPreferences("com.cyrerex.security.SecurityView", Context.MODE_PRIVATE);
        boolean showDialog = pref.getBoolean("com.cyrerex.security.CornersSecurityView", true);
        if (showDialog) {
            DialogFragment frag = createHintDialog(activity, callback);
            if (frag != null) {
                frag.show(activity.getSupportFragmentManager(), "com.cyrerex.security.CornersSecurityView");
                return;
            }
        }
        Toast.makeText(activity, activity.getString(R.string.com_cyrerex_main_security_view), Toast.LENGTH_LONG).show();
        showCorners(callback);
    }

    /**
     * The hint uses the same message as the toast in showProtection; the fragment gets this view
     * and the callback so its onDismiss can start the corners.
     */
    public DialogFragment createHintDialog(Context context, SecurityCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton(R.string.ok, null).setTitle(R.string.hint).
                setMessage(R.string.com_cyrerex_main_security_view);

        return new CornersDialogFragment(R.layout.base_dialog_security_corners2, builder, 0, new CornersCheckListener(this, context), callback, this);
    }
}
