/*
 * Keeps a TwoWayView in step with its adapter. Each callback marks the data changed, moves
 * itemCount into oldItemCount, and ends with checkFocus and requestLayout. With
 * preserveStateOnInvalidate set, onInvalidated saves the view state, and a later onChanged
 * restores it once.
 */
package com.cyrerex.journey;

import android.database.DataSetObserver;
import android.os.Parcelable;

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

			// onInvalidated sets itemCount to 0, so the first onChanged after it with a non-empty
			// adapter meets oldItemCount == 0 and restores instead of syncing.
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

			if (owner.preserveStateOnInvalidate) savedState = owner.onSaveInstanceState();

			owner.oldItemCount = owner.itemCount;
			owner.itemCount = 0;

			owner.nextSelectedPosition = TwoWayView.INVALID_POSITION;
			owner.nextSelectedRowId = TwoWayView.INVALID_ROW_ID;
			owner.selectedPosition = TwoWayView.INVALID_POSITION;
			owner.selectedRowId = TwoWayView.INVALID_ROW_ID;
			owner.needSync = false;

			owner.checkFocus();
			owner.requestLayout();
		}
	}
