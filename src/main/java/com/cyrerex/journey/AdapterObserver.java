package com.cyrerex.journey;

import android.database.DataSetObserver;
import android.os.Parcelable;

	/**
	 * Keeps the owner's item counts and selection in step with its adapter.
	 */
	class AdapterObserver extends DataSetObserver {
		private Parcelable savedState = null;


		/** The view whose adapter is observed */
		final TwoWayView owner;
		AdapterObserver(TwoWayView owner) {
			super();
			this.owner = owner;
		}

		@Override public void onChanged() {
			owner.dataChanged = true;

			owner.oldItemCount = owner.itemCount;
			owner.itemCount = owner.getAdapter().getCount();

			// The saved state is restored at most once, and only when the adapter goes from empty
			// to non-empty after an invalidate. In every other case the position is kept through
			// rememberSyncState.
			if (owner.preserveStateOnInvalidate && savedState != null && owner.oldItemCount == 0 && owner.itemCount > 0) {
				owner.onRestoreInstanceState(savedState);
				savedState = null;

			} else {
				owner.rememberSyncState();
			}

			owner.checkFocus();
			owner.requestLayout();
		}

		@Override public void onInvalidated() {
			owner.dataChanged = true;

			// Taken before the counts and selection fields below are reset.
			if (owner.preserveStateOnInvalidate) savedState = owner.onSaveInstanceState();

			owner.oldItemCount = owner.itemCount;
			owner.itemCount = 0;

			owner.nextSelectedPosition = -1;
			// -1 means no position and Long.MIN_VALUE means no row id.
			owner.nextSelectedRowId = Long.MIN_VALUE;
			owner.selectedPosition = -1;
			owner.selectedRowId = Long.MIN_VALUE;
			owner.needSync = false;

			owner.checkFocus();
			owner.requestLayout();
		}
	}
