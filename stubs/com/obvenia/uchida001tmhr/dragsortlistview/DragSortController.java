/*
 * Stand-in written for this project for the maker's dragsortlistview library, which no registry
 * serves. Set as the DragSortListView's OnTouchListener and FloatViewManager: a touch that goes down
 * on a row's drag handle (the view with dragHandleId) drags that row, and the finger lifted over
 * another row drops it there. Touches anywhere else are left to the ListView, so clicks and long
 * presses (the context menu) work as usual. Removing rows is not supported; the remove settings
 * are only kept.
 */
package com.obvenia.uchida001tmhr.dragsortlistview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

	/** dragInitMode: the drag starts as soon as the handle is touched. */
	public static final int ON_DOWN = 0;
	/** removeMode: a fling removes the row (not supported by this stand-in). */
	public static final int FLING_REMOVE = 1;

	private final DragSortListView mDslv;
	private int mDragHandleId;
	private boolean mSortEnabled = true;
	private boolean mRemoveEnabled = false;
	private int mDragInitMode = ON_DOWN;
	private int mRemoveMode = FLING_REMOVE;
	private int mBackgroundColor = Color.BLACK;
	private Bitmap mFloatBitmap;

	public DragSortController(DragSortListView dslv) {
		mDslv = dslv;
	}

	public int getDragHandleId() {
		return mDragHandleId;
	}

	public void setDragHandleId(int id) {
		mDragHandleId = id;
	}

	public boolean getSortEnabled() {
		return mSortEnabled;
	}

	public void setSortEnabled(boolean enabled) {
		mSortEnabled = enabled;
	}

	public void setRemoveEnabled(boolean enabled) {
		mRemoveEnabled = enabled;
	}

	public int getDragInitMode() {
		return mDragInitMode;
	}

	public void setDragInitMode(int mode) {
		mDragInitMode = mode;
	}

	public int getRemoveMode() {
		return mRemoveMode;
	}

	public void setRemoveMode(int mode) {
		mRemoveMode = mode;
	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	/** Colour behind the floating row while it is dragged. */
	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (!mSortEnabled || mDslv.isDragging()) {
					return mDslv.isDragging();
				}
				int position = handlePositionAt(x, y);
				return position >= 0 && mDslv.startDrag(position, x, y);
			case MotionEvent.ACTION_MOVE:
				if (mDslv.isDragging()) {
					mDslv.dragTo(x, y);
					return true;
				}
				return false;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mDslv.isDragging()) {
					mDslv.stopDrag(ev.getActionMasked() == MotionEvent.ACTION_CANCEL, x, y);
					return true;
				}
				return false;
			default:
				return mDslv.isDragging();
		}
	}

	/** Adapter position of the row whose drag handle is under (x, y), or -1. */
	private int handlePositionAt(int x, int y) {
		int listPosition = mDslv.pointToPosition(x, y);
		if (listPosition == DragSortListView.INVALID_POSITION) {
			return -1;
		}
		int position = listPosition - mDslv.getHeaderViewsCount();
		if (position < 0 || position >= mDslv.getCount() - mDslv.getHeaderViewsCount() - mDslv.getFooterViewsCount()) {
			return -1;
		}
		View row = mDslv.getChildAt(listPosition - mDslv.getFirstVisiblePosition());
		View handle = row == null ? null : row.findViewById(mDragHandleId);
		if (handle == null || handle.getVisibility() != View.VISIBLE) {
			return -1;
		}
		Rect rect = new Rect();
		handle.getDrawingRect(rect);
		mDslv.offsetDescendantRectToMyCoords(handle, rect);
		return rect.contains(x, y) ? position : -1;
	}

	@Override
	public View onCreateFloatView(int position) {
		View row = mDslv.getChildAt(position + mDslv.getHeaderViewsCount() - mDslv.getFirstVisiblePosition());
		if (row == null || row.getWidth() <= 0 || row.getHeight() <= 0) {
			return null;
		}
		row.setPressed(false);
		mFloatBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(mFloatBitmap));
		ImageView floatView = new ImageView(mDslv.getContext());
		floatView.setBackgroundColor(mBackgroundColor);
		floatView.setImageBitmap(mFloatBitmap);
		return floatView;
	}

	@Override
	public void onDragFloatView(View floatView, Point location, Point touch) {
		// The floating row follows the finger up and down only; the list keeps it in place
		// sideways.
	}

	@Override
	public void onDestroyFloatView(View floatView) {
		((ImageView) floatView).setImageDrawable(null);
		if (mFloatBitmap != null) {
			mFloatBitmap.recycle();
			mFloatBitmap = null;
		}
	}
}
