package com.cyrerex.journey;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * Lays its adapter's items out in one row (or column) and scrolls them by touch, reusing views
 * through ViewRecycler. touchMode is -1 at rest, 0 after a down, 1 once the press shows, 2 once no
 * long press can follow, 3 while dragging and 4 while flinging. layoutMode 1 makes the next layout
 * bring nextSelectedPosition into view.
 */
public class TwoWayView extends AdapterView<ListAdapter> {
    private static final int TOUCH_MODE_DRAG = 3;
    private static final int TOUCH_MODE_FLING = 4;

    ListAdapter adapter;
    boolean dataChanged;
    boolean preserveStateOnInvalidate;
    boolean needSync;
    int itemCount;
    int oldItemCount;
    int selectedPosition = INVALID_POSITION;
    int nextSelectedPosition = INVALID_POSITION;
    long selectedRowId = INVALID_ROW_ID;
    long nextSelectedRowId = INVALID_ROW_ID;
    int motionPosition = INVALID_POSITION;
    int firstPosition;
    int touchMode = -1;
    int layoutMode;
    Drawable selector;
    Runnable touchModeReset;

    Orientation orientation = Orientation.HORIZONTAL;

    private final ViewRecycler recycler = new ViewRecycler(this);
    private final AccessibilityHelper accessibilityHelper = new AccessibilityHelper(this);
    private final SelectionNotifier selectionNotifier = new SelectionNotifier(this);
    private AdapterObserver observer;
    private PressFeedbackRunnable pendingCheckForTap;
    private LongPressRunnable pendingCheckForLongPress;
    private KeyLongPressRunnable pendingCheckForKeyLongPress;
    private PerformClickRunnable performClick;

    private final Rect selectorRect = new Rect();
    private final boolean[] isScrap = new boolean[1];
    private boolean inLayout;
    private int syncPosition;
    private int syncOffset;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downMotion;
    private float lastMotion;
    private VelocityTracker velocityTracker;
    private final OverScroller scroller;
    private int lastFling;
    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchMode != TOUCH_MODE_FLING) {
                return;
            }
            final boolean more = scroller.computeScrollOffset();
            final int current = vertical() ? scroller.getCurrY() : scroller.getCurrX();
            final int delta = current - lastFling;
            lastFling = current;
            if (trackMotionScroll(delta) && more) {
                ViewCompat.postOnAnimation(TwoWayView.this, this);
            } else {
                scroller.forceFinished(true);
                touchMode = -1;
            }
        }
    };

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);

        // The theme's list selector, as lists have
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.listSelector},
                android.R.attr.listViewStyle, 0);
        selector = a.getDrawable(0);
        a.recycle();
        if (selector != null) {
            selector.setCallback(this);
        }
        setClickable(true);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        recycler.clearScrap();
        removeAllViewsInLayout();

        this.adapter = adapter;
        oldItemCount = itemCount;
        itemCount = adapter == null ? 0 : adapter.getCount();
        firstPosition = 0;
        selectedPosition = nextSelectedPosition = INVALID_POSITION;
        selectedRowId = nextSelectedRowId = INVALID_ROW_ID;
        needSync = false;
        dataChanged = true;
        if (adapter != null) {
            observer = new AdapterObserver(this);
            adapter.registerDataSetObserver(observer);
            recycler.setViewTypeCount(adapter.getViewTypeCount());
        }
        checkFocus();
        requestLayout();
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        return firstPosition + getChildCount() - 1;
    }

    @Override
    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    @Override
    public long getSelectedItemId() {
        return selectedRowId;
    }

    @Override
    public View getSelectedView() {
        return selectedPosition < 0 ? null : getChildAt(selectedPosition - firstPosition);
    }

    /**
     * Selects the item and makes the next layout bring it into view.
     */
    @Override
    public void setSelection(int position) {
        if (adapter == null) {
            return;
        }
        nextSelectedPosition = position;
        nextSelectedRowId = position >= 0 && position < itemCount ? adapter.getItemId(position) : INVALID_ROW_ID;
        layoutMode = 1;
        requestLayout();
    }

    @Override
    public int getPositionForView(View view) {
        View child = view;
        ViewParent parent;
        while ((parent = child.getParent()) != this) {
            if (!(parent instanceof View)) {
                return INVALID_POSITION;
            }
            child = (View) parent;
        }
        final int index = indexOfChild(child);
        return index < 0 ? INVALID_POSITION : firstPosition + index;
    }

    /**
     * Keeps the first visible item and its offset for the next layout.
     */
    void rememberSyncState() {
        if (getChildCount() > 0) {
            needSync = true;
            syncPosition = firstPosition;
            syncOffset = childStart(getChildAt(0)) - startEdge();
        }
    }

    /**
     * AdapterView.setFocusable keeps a list without items from taking focus.
     */
    void checkFocus() {
        setFocusable(true);
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).forceLayout();
            }
            recycler.forceLayoutAll();
        }
        layoutChildren();
    }

    void layoutChildren() {
        if (inLayout) {
            return;
        }
        inLayout = true;
        try {
            if (adapter == null || itemCount == 0) {
                recycler.clearScrap();
                removeAllViewsInLayout();
                firstPosition = 0;
                selectedPosition = nextSelectedPosition = INVALID_POSITION;
                selectedRowId = INVALID_ROW_ID;
                dataChanged = false;
                needSync = false;
                return;
            }
            final int count = getChildCount();
            int anchor = firstPosition;
            int offset = count > 0 ? childStart(getChildAt(0)) : startEdge();
            boolean fromEnd = false;
            if (needSync) {
                anchor = syncPosition;
                offset = startEdge() + syncOffset;
            }
            if (nextSelectedPosition >= itemCount) {
                nextSelectedPosition = itemCount - 1;
            }
            if (layoutMode == 1 && nextSelectedPosition >= 0) {
                final int index = nextSelectedPosition - firstPosition;
                final View shown = index >= 0 && index < count ? getChildAt(index) : null;
                if (shown == null || childStart(shown) < startEdge()) {
                    anchor = nextSelectedPosition;
                    offset = startEdge();
                } else if (childEnd(shown) > endEdge()) {
                    anchor = nextSelectedPosition;
                    offset = endEdge();
                    fromEnd = true;
                }
            }
            anchor = Math.max(0, Math.min(anchor, itemCount - 1));

            final int oldSelected = selectedPosition;
            selectedPosition = nextSelectedPosition;
            selectedRowId = selectedPosition >= 0 ? adapter.getItemId(selectedPosition) : INVALID_ROW_ID;

            if (dataChanged) {
                for (int i = 0; i < count; i++) {
                    recycler.addScrapView(getChildAt(i), firstPosition + i);
                }
            } else {
                recycler.saveChildren(count, firstPosition);
            }
            detachAllViewsFromParent();

            firstPosition = anchor;
            if (fromEnd) {
                fillBackward(anchor, offset);
            } else {
                fillForward(anchor, offset);
            }
            fillGaps();
            final int correction = clampDelta(0);
            if (correction != 0) {
                offsetChildren(correction);
                fillGaps();
            }
            recycler.moveToScrap();

            dataChanged = false;
            needSync = false;
            layoutMode = 0;
            final View selected = getSelectedView();
            if (selected != null) {
                positionSelector(selectedPosition, selected);
            }
            if (oldSelected != selectedPosition) {
                post(selectionNotifier);
            }
            invalidate();
        } finally {
            inLayout = false;
        }
    }

    private void fillForward(int position, int offset) {
        final int end = endEdge();
        while (offset < end && position < itemCount) {
            offset = childEnd(makeAndAddView(position++, offset, true));
        }
    }

    private void fillBackward(int position, int offset) {
        final int start = startEdge();
        while (offset > start && position >= 0) {
            offset = childStart(makeAndAddView(position, offset, false));
            firstPosition = position--;
        }
    }

    private void fillGaps() {
        final int count = getChildCount();
        if (count > 0) {
            fillForward(firstPosition + count, childEnd(getChildAt(count - 1)));
            fillBackward(firstPosition - 1, childStart(getChildAt(0)));
        }
    }

    private View makeAndAddView(int position, int offset, boolean forward) {
        View child = dataChanged ? null : recycler.retrieveSavedView(position);
        boolean recycled = child != null;
        if (child == null) {
            child = obtainView(position);
            recycled = isScrap[0];
        }
        RecyclerLayoutParams lp;
        if (checkLayoutParams(child.getLayoutParams())) {
            lp = (RecyclerLayoutParams) child.getLayoutParams();
        } else {
            lp = child.getLayoutParams() == null ? generateDefaultLayoutParams() : generateLayoutParams(child.getLayoutParams());
        }
        lp.viewType = adapter.getItemViewType(position);
        if (recycled) {
            attachViewToParent(child, forward ? -1 : 0, lp);
        } else {
            addViewInLayout(child, forward ? -1 : 0, lp, true);
        }
        child.setSelected(position == selectedPosition);

        if (!recycled || child.isLayoutRequested()) {
            final boolean vertical = vertical();
            final int cross = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                    : getHeight() - getPaddingTop() - getPaddingBottom();
            final int crossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cross, MeasureSpec.EXACTLY), 0,
                    vertical ? lp.width : lp.height);
            final int along = vertical ? lp.height : lp.width;
            final int alongSpec = along > 0 ? MeasureSpec.makeMeasureSpec(along, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(vertical ? crossSpec : alongSpec, vertical ? alongSpec : crossSpec);
        }
        if (vertical()) {
            final int top = forward ? offset : offset - child.getMeasuredHeight();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        } else {
            final int left = forward ? offset : offset - child.getMeasuredWidth();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        return child;
    }

    /**
     * The adapter's view for the position, given a transient or scrapped view to reuse;
     * isScrap[0] tells whether the returned view is one of those, still attached to the window.
     */
    private View obtainView(int position) {
        isScrap[0] = false;
        View scrap = recycler.getTransientView(position);
        if (scrap != null) {
            isScrap[0] = true;
            return scrap;
        }
        scrap = recycler.getScrapViewForPosition(position);
        final View child = adapter.getView(position, scrap, this);
        if (scrap != null) {
            if (child != scrap) {
                recycler.addScrapView(scrap, position);
            } else {
                isScrap[0] = true;
            }
        }
        ViewCompat.setAccessibilityDelegate(child, accessibilityHelper);
        return child;
    }

    /**
     * Moves the children by delta along the axis, recycles those that leave and fills the gaps.
     * False once an end of the list stops the move.
     */
    boolean trackMotionScroll(int delta) {
        final int moved = clampDelta(delta);
        if (moved != 0) {
            offsetChildren(moved);
            final int start = startEdge();
            final int end = endEdge();
            final int count = getChildCount();
            int from = 0;
            while (from < count - 1 && childEnd(getChildAt(from)) <= start) {
                from++;
            }
            int to = count;
            while (to - 1 > from && childStart(getChildAt(to - 1)) >= end) {
                to--;
            }
            for (int i = count - 1; i >= to; i--) {
                recycler.addScrapView(getChildAt(i), firstPosition + i);
            }
            detachViewsFromParent(to, count - to);
            for (int i = 0; i < from; i++) {
                recycler.addScrapView(getChildAt(i), firstPosition + i);
            }
            detachViewsFromParent(0, from);
            firstPosition += from;
            fillGaps();
            invalidate();
        }
        return moved == delta;
    }

    /**
     * At most one length of the list per step; the last item stops at the end edge and the first
     * at the start edge.
     */
    private int clampDelta(int delta) {
        final int count = getChildCount();
        if (count == 0) {
            return 0;
        }
        final int size = endEdge() - startEdge() - 1;
        delta = Math.max(-size, Math.min(size, delta));
        if (firstPosition + count >= itemCount) {
            delta = Math.max(delta, endEdge() - childEnd(getChildAt(count - 1)));
        }
        if (firstPosition == 0) {
            delta = Math.min(delta, startEdge() - childStart(getChildAt(0)));
        }
        return delta;
    }

    private void offsetChildren(int delta) {
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical()) {
                getChildAt(i).offsetTopAndBottom(delta);
            } else {
                getChildAt(i).offsetLeftAndRight(delta);
            }
        }
    }

    private boolean vertical() {
        return orientation == Orientation.VERTICAL;
    }

    private int startEdge() {
        return vertical() ? getPaddingTop() : getPaddingLeft();
    }

    private int endEdge() {
        return vertical() ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    private int childStart(View child) {
        return vertical() ? child.getTop() : child.getLeft();
    }

    private int childEnd(View child) {
        return vertical() ? child.getBottom() : child.getRight();
    }

    private float motion(MotionEvent event) {
        return vertical() ? event.getY() : event.getX();
    }

    private int pointToPosition(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return firstPosition + i;
            }
        }
        return INVALID_POSITION;
    }

    /**
     * Starts a gesture; false when it catches a running fling, which turns into a drag.
     */
    private boolean startTouch(MotionEvent event) {
        if (touchModeReset != null) {
            removeCallbacks(touchModeReset);
            touchModeReset.run();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.clear();
        velocityTracker.addMovement(event);
        downMotion = lastMotion = motion(event);
        if (touchMode == TOUCH_MODE_FLING) {
            scroller.forceFinished(true);
            touchMode = TOUCH_MODE_DRAG;
            return false;
        }
        motionPosition = pointToPosition(event.getX(), event.getY());
        touchMode = 0;
        return true;
    }

    private boolean startScrollIfNeeded(MotionEvent event) {
        if (Math.abs(motion(event) - downMotion) <= touchSlop) {
            return false;
        }
        cancelPress();
        touchMode = TOUCH_MODE_DRAG;
        lastMotion = motion(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void cancelPress() {
        removeCallbacks(pendingCheckForTap);
        removeCallbacks(pendingCheckForLongPress);
        setPressed(false);
        final View child = getChildAt(motionPosition - firstPosition);
        if (child != null) {
            child.setPressed(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return !startTouch(event);
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                return touchMode == 0 && startScrollIfNeeded(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = -1;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (startTouch(event)) {
                    if (pendingCheckForTap == null) {
                        pendingCheckForTap = new PressFeedbackRunnable(this);
                    }
                    postDelayed(pendingCheckForTap, ViewConfiguration.getTapTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                if (touchMode == TOUCH_MODE_DRAG) {
                    final int delta = (int) (motion(event) - lastMotion);
                    lastMotion += delta;
                    trackMotionScroll(delta);
                } else if (touchMode >= 0) {
                    startScrollIfNeeded(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                if (touchMode == TOUCH_MODE_DRAG) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int velocity = (int) (vertical() ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                    if (Math.abs(velocity) > minFlingVelocity) {
                        touchMode = TOUCH_MODE_FLING;
                        lastFling = 0;
                        scroller.fling(0, 0, vertical() ? 0 : velocity, vertical() ? velocity : 0,
                                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        ViewCompat.postOnAnimation(this, flingRunnable);
                    } else {
                        touchMode = -1;
                    }
                } else if (touchMode >= 0) {
                    onTap();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                touchMode = -1;
                break;
        }
        return true;
    }

    /**
     * A tap selects the item, shows it pressed for a moment and then clicks it.
     */
    private void onTap() {
        final int position = motionPosition;
        final View child = getChildAt(position - firstPosition);
        if (child == null || child.hasFocusable()) {
            touchMode = -1;
            return;
        }
        if (performClick == null) {
            performClick = new PerformClickRunnable(this);
        }
        performClick.position = position;
        performClick.saveWindowAttachCount();
        final boolean enabled = !dataChanged && adapter.isEnabled(position);
        if (touchMode == 0 || touchMode == 1) {
            removeCallbacks(touchMode == 0 ? pendingCheckForTap : pendingCheckForLongPress);
            layoutMode = 0;
            if (enabled) {
                touchMode = 1;
                nextSelectedPosition = position;
                layoutChildren();
                child.setPressed(true);
                positionSelector(position, child);
                setPressed(true);
                touchModeReset = new PressReleaseTask(this, child, performClick);
                postDelayed(touchModeReset, ViewConfiguration.getPressedStateDuration());
            } else {
                touchMode = -1;
            }
            return;
        }
        if (enabled) {
            performClick.run();
        }
        touchMode = -1;
    }

    void triggerCheckForLongPress() {
        if (pendingCheckForLongPress == null) {
            pendingCheckForLongPress = new LongPressRunnable(this);
        }
        pendingCheckForLongPress.saveWindowAttachCount();
        postDelayed(pendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
    }

    boolean performLongPress(View child, int position, long id) {
        final OnItemLongClickListener listener = getOnItemLongClickListener();
        final boolean handled = listener != null && listener.onItemLongClick(this, child, position, id);
        if (handled) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final int step = keyStep(keyCode);
        if (step != 0 && itemCount > 0) {
            final int from = selectedPosition < 0 ? firstPosition - step : selectedPosition;
            setSelection(Math.max(0, Math.min(itemCount - 1, from + step)));
            return true;
        }
        if (isConfirmKey(keyCode) && isEnabled() && getSelectedView() != null) {
            setPressed(true);
            getSelectedView().setPressed(true);
            if (isLongClickable()) {
                if (pendingCheckForKeyLongPress == null) {
                    pendingCheckForKeyLongPress = new KeyLongPressRunnable(this);
                }
                pendingCheckForKeyLongPress.saveWindowAttachCount();
                postDelayed(pendingCheckForKeyLongPress, ViewConfiguration.getLongPressTimeout());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isConfirmKey(keyCode) && isPressed()) {
            setPressed(false);
            removeCallbacks(pendingCheckForKeyLongPress);
            final View child = getSelectedView();
            if (child != null) {
                child.setPressed(false);
                performItemClick(child, selectedPosition, selectedRowId);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private int keyStep(int keyCode) {
        if (keyCode == (vertical() ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_LEFT)) {
            return -1;
        }
        return keyCode == (vertical() ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_RIGHT) ? 1 : 0;
    }

    private static boolean isConfirmKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
    }

    void positionSelector(int position, View child) {
        selectorRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        if (selector != null) {
            selector.setBounds(selectorRect);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final boolean show = isPressed() || (hasFocus() && !isInTouchMode() && selectedPosition >= 0);
        if (selector != null && show && !selectorRect.isEmpty()) {
            selector.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (selector != null) {
            selector.setState(getDrawableState());
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == selector || super.verifyDrawable(who);
    }

    void fireOnSelected() {
        final OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener == null) {
            return;
        }
        if (selectedPosition >= 0) {
            listener.onItemSelected(this, getSelectedView(), selectedPosition, selectedRowId);
        } else {
            listener.onNothingSelected(this);
        }
    }

    void performAccessibilityActionsOnSelected() {
        if (selectedPosition >= 0) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("first", firstPosition);
        state.putInt("offset", getChildCount() > 0 ? childStart(getChildAt(0)) - startEdge() : 0);
        state.putInt("selected", selectedPosition);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        syncPosition = bundle.getInt("first");
        syncOffset = bundle.getInt("offset");
        needSync = true;
        nextSelectedPosition = bundle.getInt("selected");
        layoutMode = 0;
        requestLayout();
    }

    @Override
    protected void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    @Override
    protected int getWindowAttachCount() {
        return super.getWindowAttachCount();
    }

    @Override
    protected RecyclerLayoutParams generateDefaultLayoutParams() {
        return vertical() ? new RecyclerLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new RecyclerLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RecyclerLayoutParams(getContext(), attrs);
    }

    @Override
    protected RecyclerLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new RecyclerLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RecyclerLayoutParams;
    }
}
