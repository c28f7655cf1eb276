/*
 * Replacement written for this project: the maker's databasequeuemanager library is served by no
 * registry, so this class was written from its callers (UserManagementFragment,
 * ExportImportFragment and DatabaseManager.scan_UsersDatabaseOrder).
 *
 * It keeps the rows of an item table in a doubly linked order. Each item row links to its
 * neighbours through its prev and next columns; the root row holds the first item in its next
 * column and the last one in its prev column. The value "none" (0 for the users) means no
 * neighbour. scan_UsersDatabaseOrder walks the next links from the root, so every change here
 * leaves no link pointing at a missing row and no loop.
 */
package com.obvenia.uchida001tmhr.databasequeuemanager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseQueueManager {

	private final SQLiteDatabase rootDatabase;
	private final String rootTable;
	private final String rootIdColumn;
	private final String rootPrevColumn;
	private final String rootNextColumn;
	/** WHERE clause that picks the root row; null picks every row of the root table. */
	private final String rootSelection;
	private final long none;
	private final SQLiteDatabase itemDatabase;
	private final String itemTable;
	private final String itemIdColumn;
	private final String itemPrevColumn;
	private final String itemNextColumn;

	public DatabaseQueueManager(SQLiteDatabase rootDatabase, String rootTable, String rootIdColumn,
			String rootPrevColumn, String rootNextColumn, String rootSelection, long none,
			SQLiteDatabase itemDatabase, String itemTable, String itemIdColumn, String itemPrevColumn,
			String itemNextColumn) {
		this.rootDatabase = rootDatabase;
		this.rootTable = rootTable;
		this.rootIdColumn = rootIdColumn;
		this.rootPrevColumn = rootPrevColumn;
		this.rootNextColumn = rootNextColumn;
		this.rootSelection = rootSelection;
		this.none = none;
		this.itemDatabase = itemDatabase;
		this.itemTable = itemTable;
		this.itemIdColumn = itemIdColumn;
		this.itemPrevColumn = itemPrevColumn;
		this.itemNextColumn = itemNextColumn;
	}

	/**
	 * Sets both links of the item to none. The root and the former neighbours are not touched, so
	 * this is for a new row that is not in the order yet.
	 */
	public void queueInit(long id) {
		synchronized (itemDatabase) {
			updateItem(id, none, none);
		}
	}

	/**
	 * Links the item right after prevId; prevId none makes it the first item. An item that is
	 * still linked is unlinked first. A prevId that is not a row appends the item at the end.
	 */
	public void insert(long id, long prevId) {
		if (id == none || id == prevId) {
			return;
		}
		synchronized (rootDatabase) {
			synchronized (itemDatabase) {
				long[] root = queryRoot();
				if (root == null || queryItem(id) == null) {
					return;
				}
				if (isLinked(id, root)) {
					unlink(id, root);
					root = queryRoot();
				}

				long[] prevItem = prevId == none ? null : queryItem(prevId);
				if (prevId != none && prevItem == null) {
					prevId = root[0];
					prevItem = prevId == none ? null : queryItem(prevId);
					if (prevItem == null) {
						prevId = none;
					}
				}
				long nextId = prevItem == null ? root[1] : prevItem[1];

				updateItem(id, prevId, nextId);
				if (prevId == none) {
					updateRootNext(id);
				} else {
					updateItemNext(prevId, id);
				}
				if (nextId == none) {
					updateRootPrev(id);
				} else {
					updateItemPrev(nextId, id);
				}
			}
		}
	}

	/**
	 * Takes the item out of the order: its neighbours (or the root) are joined to each other and
	 * its own links are set to none.
	 */
	public void remove(long id) {
		synchronized (rootDatabase) {
			synchronized (itemDatabase) {
				long[] root = queryRoot();
				if (root == null || queryItem(id) == null) {
					return;
				}
				unlink(id, root);
			}
		}
	}

	private boolean isLinked(long id, long[] root) {
		long[] item = queryItem(id);
		return item != null && (item[0] != none || item[1] != none || root[0] == id || root[1] == id);
	}

	private void unlink(long id, long[] root) {
		long[] item = queryItem(id);
		long prevId = item[0];
		long nextId = item[1];
		if (prevId != none && queryItem(prevId) != null) {
			updateItemNext(prevId, nextId);
		} else if (root[1] == id) {
			updateRootNext(nextId);
		}
		if (nextId != none && queryItem(nextId) != null) {
			updateItemPrev(nextId, prevId);
		} else if (root[0] == id) {
			updateRootPrev(prevId);
		}
		updateItem(id, none, none);
	}

	/** {prev, next} of the first root row, or null when there is none. */
	private long[] queryRoot() {
		Cursor c = rootDatabase.query(rootTable, new String[] { rootPrevColumn, rootNextColumn },
				rootSelection, null, null, null, rootIdColumn + " ASC", "1");
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			return new long[] { c.getLong(0), c.getLong(1) };
		} finally {
			c.close();
		}
	}

	/** {prev, next} of the item row, or null when there is no such row. */
	private long[] queryItem(long id) {
		Cursor c = itemDatabase.query(itemTable, new String[] { itemPrevColumn, itemNextColumn },
				itemIdColumn + "=?", new String[] { String.valueOf(id) }, null, null, null);
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			return new long[] { c.getLong(0), c.getLong(1) };
		} finally {
			c.close();
		}
	}

	private void updateItem(long id, long prevId, long nextId) {
		ContentValues values = new ContentValues();
		values.put(itemPrevColumn, prevId);
		values.put(itemNextColumn, nextId);
		itemDatabase.update(itemTable, values, itemIdColumn + "=?", new String[] { String.valueOf(id) });
	}

	private void updateItemPrev(long id, long prevId) {
		ContentValues values = new ContentValues();
		values.put(itemPrevColumn, prevId);
		itemDatabase.update(itemTable, values, itemIdColumn + "=?", new String[] { String.valueOf(id) });
	}

	private void updateItemNext(long id, long nextId) {
		ContentValues values = new ContentValues();
		values.put(itemNextColumn, nextId);
		itemDatabase.update(itemTable, values, itemIdColumn + "=?", new String[] { String.valueOf(id) });
	}

	private void updateRootPrev(long prevId) {
		ContentValues values = new ContentValues();
		values.put(rootPrevColumn, prevId);
		rootDatabase.update(rootTable, values, rootSelection, null);
	}

	private void updateRootNext(long nextId) {
		ContentValues values = new ContentValues();
		values.put(rootNextColumn, nextId);
		rootDatabase.update(rootTable, values, rootSelection, null);
	}
}
