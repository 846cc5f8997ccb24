/*
 * Accessibility delegate for the item views of a TwoWayView that offers and carries out select,
 * clear-selection, click and long-click on the item a host view shows. Both callbacks map the host
 * to an adapter position through the owning list and apply the same gate. A host with no position,
 * a missing adapter, a disabled list or a disabled adapter item gets no actions from this
 * delegate. Selection changes go through setSelection, and clicks go through performItemClick or
 * performLongPress on the owner.
 */
package com.cyrerex.journey;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListAdapter;

class AccessibilityHelper extends AccessibilityDelegateCompat {
    /**
     * The owning list; every position, adapter, selection and clickability lookup goes through it.
     */
    final TwoWayView view;

    AccessibilityHelper(TwoWayView twoWayView) {
        super();
        this.view = twoWayView;
    }

    /**
     * A host at the list's selected position is marked selected and offered clear-selection, and
     * any other host is offered select. For example, with item 3 selected, position 3 gets
     * selected=true plus ACTION_CLEAR_SELECTION, and position 4 gets ACTION_SELECT. Click and
     * long-click follow the list's own clickable flags, not the item's.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);

        final TwoWayView twoWayView = view;
        final int position = twoWayView.getPositionForView(host);
        final ListAdapter adapter = twoWayView.getAdapter();

        if ((position == TwoWayView.INVALID_POSITION)
                || (adapter == null)) {
            // Cannot perform actions on invalid items
            return;
        }

        if (!twoWayView.isEnabled() || !adapter.isEnabled(position)) {
            // Cannot perform actions on disabled items
            return;
        }

        if (position == twoWayView.getSelectedItemPosition()) {
            nodeInfo.setSelected(true);
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION);
        } else {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SELECT);
        }

        if (twoWayView.isClickable()) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_CLICK);
            nodeInfo.setClickable(true);
        }

        if (twoWayView.isLongClickable()) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
            nodeInfo.setLongClickable(true);
        }
    }

    /**
     * The default delegate gets the action first, and the list handles it only if that delegate
     * declines. Actions that would change nothing, such as selecting the already selected item,
     * fall through to return false.
     */
    @Override
    public boolean performAccessibilityAction(View host, int action,
                                              Bundle arguments) {
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }

        final TwoWayView twoWayView = view;
        final int position = twoWayView.getPositionForView(host);
        final ListAdapter adapter = twoWayView.getAdapter();

        if ((position == TwoWayView.INVALID_POSITION)
                || (adapter == null)) {
            // Cannot perform actions on invalid items
            return false;
        }

        if (!twoWayView.isEnabled() || !adapter.isEnabled(position)) {
            // Cannot perform actions on disabled items
            return false;
        }

        // Looked up once because both click paths pass it along with the position.
        final long id = twoWayView.getItemIdAtPosition(position);

        switch (action) {
            case AccessibilityNodeInfo.ACTION_SELECT:
                if (twoWayView.getSelectedItemPosition() != position) {
                    twoWayView.setSelection(position);
                    return true;
                }
                break;
            case AccessibilityNodeInfo.ACTION_CLEAR_SELECTION:
                if (twoWayView.getSelectedItemPosition() == position) {
                    twoWayView.setSelection(TwoWayView.INVALID_POSITION);
                    return true;
                }
                break;
            case AccessibilityNodeInfo.ACTION_CLICK:
                if (twoWayView.isClickable()) {
                    // The list's own result is returned, so the action reports failure when the
                    // list does not handle the click.
                    return twoWayView.performItemClick(host, position, id);
                }
                break;
            case AccessibilityNodeInfo.ACTION_LONG_CLICK:
                if (twoWayView.isLongClickable())
                {
                    return twoWayView.performLongPress(host, position, id);
                }
                break;
        }

        return false;
    }
}
