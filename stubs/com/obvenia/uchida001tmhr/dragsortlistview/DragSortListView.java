/*
 * Stand-in written for this project for the maker's dragsortlistview library, which no registry
 * serves. A small ListView that lets a row be dragged to another place: the drag is started, moved
 * and ended by its DragSortController, a FloatViewManager supplies the view drawn under the finger,
 * and the DropListener is told the adapter positions the row was dragged from and dropped on. The
 * list does not reorder its adapter itself.
 */
package com.obvenia.uchida001tmhr.dragsortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class DragSortListView extends ListView {

	/** Told where a dragged row was dropped, in adapter positions. */
	public interface DropListener {
		void drop(int from, int to);
	}

	/** Makes, moves and disposes of the view drawn under the finger while a row is dragged. */
	public interface FloatViewManager {
		View onCreateFloatView(int position);

		void onDragFloatView(View floatView, Point location, Point touch);

		void onDestroyFloatView(View floatView);
	}

	private DropListener mDropListener;
	private FloatViewManager mFloatViewManager;
	private boolean mDragEnabled = true;

	/** Adapter position of the dragged row, -1 while no drag is going on. */
	private int mSrcPos = -1;
	private View mFloatView;
	/** Distance from the top of the dragged row to the touch point. */
	private int mTouchOffsetY;
	private final Point mFloatLoc = new Point();
	private final Point mTouchLoc = new Point();

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener listener) {
		mDropListener = listener;
	}

	public void setFloatViewManager(FloatViewManager manager) {
		mFloatViewManager = manager;
	}

	public void setDragEnabled(boolean enabled) {
		mDragEnabled = enabled;
	}

	public boolean isDragEnabled() {
		return mDragEnabled;
	}

	public boolean isDragging() {
		return mSrcPos >= 0;
	}

	/**
	 * Starts dragging the row at the given adapter position, touched at (x, y) in list
	 * coordinates. Returns false when dragging is off or the row is not on screen.
	 */
	public boolean startDrag(int position, int x, int y) {
		if (!mDragEnabled || isDragging() || mFloatViewManager == null || getAdapter() == null) {
			return false;
		}
		View row = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
		if (row == null) {
			return false;
		}
		View floatView = mFloatViewManager.onCreateFloatView(position);
		if (floatView == null) {
			return false;
		}
		floatView.measure(MeasureSpec.makeMeasureSpec(row.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.EXACTLY));
		floatView.layout(0, 0, row.getWidth(), row.getHeight());
		mFloatView = floatView;
		mSrcPos = position;
		mTouchOffsetY = y - row.getTop();
		dragTo(x, y);
		return true;
	}

	/** Moves the floating row so the finger keeps its place on it. */
	public void dragTo(int x, int y) {
		if (!isDragging()) {
			return;
		}
		mTouchLoc.set(x, y);
		mFloatLoc.set(getPaddingLeft(), y - mTouchOffsetY);
		mFloatViewManager.onDragFloatView(mFloatView, mFloatLoc, mTouchLoc);
		invalidate();
	}

	/**
	 * Ends the drag. Unless cancelled, a drop over another row than the dragged one is reported to
	 * the DropListener; above the first row counts as the first, below the last as the last.
	 */
	public void stopDrag(boolean cancel, int x, int y) {
		if (!isDragging()) {
			return;
		}
		int from = mSrcPos;
		int to = cancel ? -1 : adapterPositionAt(y);

		mFloatViewManager.onDestroyFloatView(mFloatView);
		mFloatView = null;
		mSrcPos = -1;
		invalidate();

		if (to >= 0 && to != from && mDropListener != null) {
			mDropListener.drop(from, to);
		}
	}

	private int adapterPositionAt(int y) {
		int count = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		int childCount = getChildCount();
		if (count <= 0 || childCount == 0) {
			return -1;
		}
		// The first row whose bottom lies below y; past the last row, the last row.
		int i = 0;
		while (i < childCount - 1 && y >= getChildAt(i).getBottom()) {
			i++;
		}
		int position = getFirstVisiblePosition() + i - getHeaderViewsCount();
		return Math.max(0, Math.min(count - 1, position));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mFloatView != null) {
			canvas.save();
			canvas.translate(mFloatLoc.x, mFloatLoc.y);
			mFloatView.draw(canvas);
			canvas.restore();
		}
	}
}
