/*
 * Keeps a TwoWayView's item views for reuse. saveChildren snapshots the visible children with
 * their first position, and retrieveSavedView takes them back out by position. moveToScrap then
 * files every view not taken: into a scrap pile for its view type, or into a position-keyed map if
 * it has transient state. It then prunes the piles. getScrapViewForPosition and getTransientView
 * hand stored views out again. setViewTypeCount must run before any scrap method, since it creates
 * the piles.
 */
package com.cyrerex.journey;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;

class ViewRecycler {
    /**
     * One pile per view type, indexed by the adapter's item view type.
     */
    private ArrayList<View>[] scrapViews;
    /**
     * Views with transient state, keyed by the adapter position they left; created on first use.
     */
    private SparseArrayCompat<View> transientViews = null;
    /**
     * Snapshot of visible children by offset from firstPosition; a slot is nulled when taken, so
     * each view is handed out at most once.
     */
    private View[] activeViews;

    private int viewTypeCount;
    /**
     * Adapter position of activeViews[0], set by saveChildren.
     */
    private int firstPosition;

    /**
     * Same list as scrapViews[0], used directly when there is only one view type.
     */
    private ArrayList<View> singleScrapViews;

    final TwoWayView view;

    ScrapViewListener listener=null;

    ViewRecycler(TwoWayView twoWayView) {
        this.view = twoWayView;
        activeViews = new View[0];
    }

    /**
     * Replaces every pile with a new empty one, so views filed under an earlier count can no
     * longer be reached; a count below 1 is rejected.
     */
    public void setViewTypeCount(final int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        //noinspection unchecked
        final ArrayList<View>[] scrapViews = new ArrayList[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new ArrayList<View>();
        }

        this.viewTypeCount = viewTypeCount;
        singleScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * Marks every scrapped and transient view for a fresh layout, so none keeps its old layout
     * when reused.
     */
    public void forceLayoutAll() {
        int i = 0;

        if (viewTypeCount == 1) {
            final ArrayList<View> scrap = singleScrapViews;
            final int scrapCount = scrap.size();
            for (i = 0; i < scrapCount; ++i) {
                scrap.get(i).forceLayout();
            }
        } else {
            final int typeCount = viewTypeCount;
            for (i = 0; i < typeCount; ++i) {
                final ArrayList<View> scrap = scrapViews[i];
                int scrapCount = scrap.size();
                for (int j = 0; j < scrapCount; ++j) {
                    scrap.get(j).forceLayout();
                }
            }
        }

        if (transientViews != null) {
            final int transientCount = transientViews.size();
            for (i = 0; i < transientCount; ++i) {
                transientViews.valueAt(i).forceLayout();
            }
        }
    }

    public boolean isValidViewType(int itemViewType) {
        return itemViewType >= 0;
    }

    /**
     * Each pass removes the current last element: a pile of 3 loses index 2, then 1, then 0, and
     * each view is removed from the owner. Transient views are only forgotten here, not removed
     * from the owner.
     */
    void clearScrap() {
        if (viewTypeCount == 1) {
            ArrayList<View> scrap = singleScrapViews;
            final int scrapCount = scrap.size();
            for (int j = 0; j < scrapCount; ++j) {
                view.removeDetachedView(scrap.remove(scrapCount - 1 - j), false);
            }
        }
        else
        {
            final int typeCount = viewTypeCount;
            for (int i = 0; i < typeCount; ++i) {
                final ArrayList<View> scrap = scrapViews[i];
                final int scrapCount = scrap.size();
                for (int j = 0; j < scrapCount; ++j) {
                    view.removeDetachedView(scrap.remove(scrapCount - 1
                            - j), false);
                }
            }
        }

        if (transientViews != null) {
            transientViews.clear();
        }
    }

    /**
     * Copies the first numVisibleViews children in order, reallocating activeViews only when it is
     * too small. For example, 5 children starting at position 20 fill slots 0 to 4 for positions
     * 20 to 24.
     */
    void saveChildren(final int numVisibleViews, final int firstVisiblePosition) {
        if (activeViews.length < numVisibleViews) {
            activeViews = new View[numVisibleViews];
        }
        this.firstPosition = firstVisiblePosition;
        final View[] activeViews = this.activeViews;
        for (int i = 0; i < numVisibleViews; i++) {
            activeViews[i] = view.getChildAt(i);
        }
    }

    /**
     * Position 22 with firstPosition 20 maps to slot 2, which is returned and cleared, so a second
     * call for 22 returns null; positions outside the array give null.
     */
    View retrieveSavedView(final int position) {
        final int index = position - firstPosition;
        final View[] activeViews = this.activeViews;
        View match = null;

        if ((index >= 0) && (index < activeViews.length)) {
            match = activeViews[index];
            activeViews[index] = null;
        }

        return match;
    }

    /**
     * Hands out the transient view stored under exactly this position and removes it from the map;
     * null if there is none.
     */
    View getTransientView(final int position) {
        View result = null;

        if (transientViews != null) {
            final int index = transientViews.indexOfKey(position);
            if (index >= 0) {
                result = transientViews.valueAt(index);
                transientViews.removeAt(index);
            }
        }

        return result;
    }

    void clearTransient() {
        if (transientViews != null) {
            transientViews.clear();
        }
    }

    /**
     * With several view types, the adapter's type for the position picks the pile, and a type
     * outside the piles yields null.
     */
    View getScrapViewForPosition(final int position) {
        View result = null;

        if (viewTypeCount == 1) {
            result = findScrap(singleScrapViews, position);
        } else {
            final int whichScrap = view.adapter.getItemViewType(position);
            if ((whichScrap >= 0) && (whichScrap < scrapViews.length)) {
                result = findScrap(scrapViews[whichScrap], position);
            }
        }

        return result;
    }

    /**
     * Files a single view. A view without layout params is ignored. A valid type without transient
     * state goes to its pile and is reported to the listener. A view with transient state is
     * stored in transientViews under the given position.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void addScrapView(View scrap, int position) {
        RecyclerLayoutParams lp = (RecyclerLayoutParams) scrap.getLayoutParams();
        if (lp == null) {
            return;
        }

        // Lets findScrap prefer handing this view back to the same position.
        lp.scrappedFromPosition = position;
        int viewType = lp.viewType;
        final boolean scrapHasTransientState = ViewCompat.hasTransientState(scrap);
        if (isValidViewType(viewType) && !scrapHasTransientState)
        {
            if (viewTypeCount == 1) {
                singleScrapViews.add(scrap);
            } else {
                scrapViews[viewType].add(scrap);
            }

            // View.setAccessibilityDelegate exists only from API level 14, hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                scrap.setAccessibilityDelegate(null);
            }
            if (this.listener!=null) {
                listener.onViewScrapped(scrap);
            }
        } else if (scrapHasTransientState) {
            if (transientViews == null) {
                transientViews = new SparseArrayCompat<View>();
            }
            transientViews.put(position, scrap);
        }
    }

    /**
     * Walks activeViews from the end and files each view still left there, where slot i stands for
     * position firstPosition + i. Unlike addScrapView, it removes transient-state views from the
     * owner before storing them. It ends by pruning the piles.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void moveToScrap() {
        final View[] activeViews = this.activeViews;
        final boolean multipleScraps = viewTypeCount > 1;

        // Starts as the single pile and is switched per view only when there are several types.
        ArrayList<View> scrapViews = singleScrapViews;

        for (int i = activeViews.length - 1; i >= 0; --i) {
            final View victim = activeViews[i];

            if (victim != null) {
                final RecyclerLayoutParams lp = (RecyclerLayoutParams) victim.getLayoutParams();
                int whichScrap = lp.viewType;

                activeViews[i] = null;

                final boolean scrapHasTransientState = ViewCompat.hasTransientState(victim);
                if (isValidViewType(whichScrap) && !scrapHasTransientState) {
                    if (multipleScraps) {
                        scrapViews =  this.scrapViews[whichScrap];
                    }

                    // With firstPosition 20, the view in slot 3 is recorded as scrapped from
                    // position 23.
                    lp.scrappedFromPosition = firstPosition + i;
                    scrapViews.add(victim);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                    if (listener!=null) {
                        listener.onViewScrapped(victim);
                    }
                } else if (scrapHasTransientState) {
                    view.removeDetachedView(victim, false);

                    if (transientViews == null) {
                        transientViews = new SparseArrayCompat<View>();
                    }
                    transientViews.put(firstPosition + i, victim);
                }
            }
        }

        pruneScrap();
    }

    /**
     * Caps each pile at activeViews.length views, removing from the end, and drops transient views
     * that have lost their transient state. A pile of 7 with length 5 gives 2 extras and removes
     * indexes 6 and 5; a shorter pile loses nothing.
     */
    private void pruneScrap() {
        final int len = activeViews.length;
        final int typeCount = viewTypeCount;
        final ArrayList<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < typeCount; ++i) {
            final ArrayList<View> scrapPile = scrapViews[i];
            final int extras = scrapPile.size() - len;
            final int lastIndex = scrapPile.size() - 1;
            for (int j = 0; j < extras; ++j) {
                view.removeDetachedView(scrapPile.remove(lastIndex - j), false);
            }
        }

        if (transientViews != null) {
            for (int i = 0; i < transientViews.size(); ++i) {
                final View view = transientViews.valueAt(i);
                // The i-- makes the loop look at the same index again after removeAt.
                if (! ViewCompat.hasTransientState(view) ) {
                    transientViews.removeAt(i--);
                }
            }
        }
    }

    /**
     * Returns the view scrapped from exactly this position if there is one, else the last view in
     * the pile, else null for an empty pile. Any view returned is removed from the pile.
     */
    View findScrap(ArrayList<View> scrapViews, int position) {
        final int size = scrapViews.size();
        View result = null;

        if (size > 0) {
            for (int j = 0; j < size; ++j) {
                View recycledView = scrapViews.get(j);
                if (((RecyclerLayoutParams) recycledView.getLayoutParams()).scrappedFromPosition
                        == position) {
                    return scrapViews.remove(j);
                }
            }

            result = scrapViews.remove(size - 1);
        }

        return result;
    }
}
