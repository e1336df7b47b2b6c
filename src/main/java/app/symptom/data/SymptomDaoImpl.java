/*
 * Holds four untyped fields (callback, context, wrappers, menuCache) whose contents depend on the
 * constructor used. Each method casts them to the types it needs, so a method works only on an
 * instance built for its role. Built from a RoomDatabase, it is the symptom_entries DAO: each
 * query or write wraps a Callable in CoroutinesRoom.execute, and writes run as transactions. As an
 * appcompat ActionMode.Callback it forwards to a platform callback, wrapping modes and menus and
 * caching the wrappers. It also orders a dependency graph depth-first and, from a Typeface and
 * metadata list, indexes emoji metadata into a codepoint array and a lookup tree.
 */
package app.symptom.data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.EmojiMetadataEntry;
import androidx.emoji2.text.MetadataNode;
import androidx.emoji2.text.flatbuffer.FlatBufferTable;
import androidx.emoji2.text.flatbuffer.MetadataListTable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.util.Pools;
import androidx.core.util.Preconditions;

import androidx.appcompat.view.ActionModeWrapper;

import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.appcompat.view.menu.MenuItemWrapperICS;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;

import androidx.constraintlayout.core.SolverVariable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SymptomDaoImpl implements androidx.appcompat.view.ActionMode.Callback, androidx.core.os.CancellationSignal.OnCancelListener {
   public static SymptomDaoImpl instance;
   /**
    * Holds the RoomDatabase for the DAO, the platform ActionMode.Callback for the action-mode
    * methods, a View for onCancel, or the MetadataListTable for the emoji constructor.
    */
   public Object callback;
   /**
    * Holds the insert adapter, a Context, a main-thread Handler, the node-to-dependencies map read
    * by visit, or the codepoint char array.
    */
   public Object context;
   public Object wrappers;
   /**
    * Holds the delete-all adapter, the menu wrapper cache, or the Typeface.
    */
   public Object menuCache;

   // The variant selects which set of collaborators the fields hold
   public SymptomDaoImpl(int variant) {
      switch(variant) {
      // Variant 3 puts into context the SimpleArrayMap that visit reads dependency lists from.
      case 3:
         this.callback = new Pools.SimplePool(10);
         this.context = new SimpleArrayMap();
         this.wrappers = new ArrayList();
         this.menuCache = new HashSet();
         break;
      case 6:
         this.callback = new ArrayMap();
         this.context = new SparseArray();
         this.wrappers = new LongSparseArray();
         this.menuCache = new ArrayMap();
         break;
      // Variant 7 leaves wrappers and menuCache null. The Handler delivers its messages on the
      // main thread to MainHandlerCallback, which is given this instance.
      case 7:
         this.callback = new Object();
         this.context = new Handler(Looper.getMainLooper(), new MainHandlerCallback(this));
         break;
      default:
         this.callback = new Pools.SimplePool(256);
         this.context = new Pools.SimplePool(256);
         this.wrappers = new Pools.SimplePool(256);
         this.menuCache = new SolverVariable[32];
      }

   }

   /**
    * Leaves all four fields null; they must be assigned before any method that casts them is
    * called.
    */
   public SymptomDaoImpl() {
   }

   // The DAO of the database: the insert and the delete-all statements
   public SymptomDaoImpl(RoomDatabase database) {
      // InsertEntriesCallable reads the insert adapter from context, and DeleteAllCallable reads
      // the delete adapter from menuCache, so these field assignments must stay as they are.
      this.callback = database;
      this.context = new SymptomEntryInsertAdapter(this, database, 0);
      this.menuCache = new SymptomEntryInsertAdapter(this, database, 1);
   }

   @Override
   public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
      // Mode and menu wrappers come from caches, so the platform callback sees the same wrapper
      // objects for the same appcompat mode across create, prepare, click and destroy.
      return ((ActionMode.Callback)this.callback).onCreateActionMode(this.wrapperFor(actionMode), this.menuFor(menu));
   }

   @Override
   public final void onDestroyActionMode(androidx.appcompat.view.ActionMode actionMode) {
      ((ActionMode.Callback)this.callback).onDestroyActionMode(this.wrapperFor(actionMode));
   }

   @Override
   public final void onCancel() {
      ((View)this.callback).clearAnimation();
      ((ViewGroup)this.context).endViewTransition((View)this.callback);
      ((androidx.fragment.app.SpecialEffectInfo)this.wrappers).completeSpecialEffect();
   }

   @Override
   public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
      return ((ActionMode.Callback)this.callback).onPrepareActionMode(this.wrapperFor(actionMode), this.menuFor(menu));
   }

   @Override
   public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionMode, MenuItem item) {
      // Unlike modes and menus, the clicked item gets a new MenuItemWrapperICS on every click. The
      // item must be a SupportMenuItem.
      return ((ActionMode.Callback)this.callback).onActionItemClicked(this.wrapperFor(actionMode), new MenuItemWrapperICS((Context)this.context, (SupportMenuItem)item));
   }

   public final Object deleteAll(Continuation<? super Unit> continuation) throws Exception {
      // true makes CoroutinesRoom run the callable as a write transaction. DeleteAllCallable also
      // opens its own transaction around the delete.
      return CoroutinesRoom.execute((RoomDatabase)this.callback, true, new DeleteAllCallable(this), continuation);
   }

   // Depth-first topological ordering of the dependency graph; fails on cycles
   public final void visit(Object v, ArrayList orderedList, HashSet visited) {
      // Nodes already in orderedList are skipped, so a dependency shared by several nodes is added
      // once.
      if (!orderedList.contains(v)) {
         // visited holds only the nodes on the current path, because each node is removed at the
         // end of its visit. Meeting one again therefore means a cycle. For example, with A
         // depending on B and B on A, visiting A adds A, visiting B adds B, and B's visit reaches
         // A while A is still in visited, so it throws.
         if (visited.contains(v)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         } else {
            visited.add(v);
            Object dependenciesTmp = ((SimpleArrayMap)this.context).get(v);
            ArrayList dependencies = (ArrayList)dependenciesTmp;
            // A node with no entry in the map has no dependencies.
            if (dependencies != null) {
               int n = dependencies.size();

               for(int i = 0; i < n; ++i) {
                  this.visit(dependencies.get(i), orderedList, visited);
               }
            }

            visited.remove(v);
            // Each node is appended only after all its dependencies, so if A depends on B the
            // result is [B, A].
            orderedList.add(v);
         }
      }
   }

   /**
    * Reuses the cached wrapper whose wrapped mode is the same instance as actionMode, found by a linear scan;
    * otherwise creates and caches a new one.
    */
   public final ActionModeWrapper wrapperFor(androidx.appcompat.view.ActionMode actionMode) {
      int n = ((ArrayList)this.wrappers).size();

      ActionModeWrapper wrapper;
      for(int i = 0; i < n; ++i) {
         wrapper = (ActionModeWrapper)((ArrayList)this.wrappers).get(i);
         if (wrapper != null && wrapper.wrappedMode == actionMode) {
            return wrapper;
         }
      }

      wrapper = new ActionModeWrapper((Context)this.context, actionMode);
      ((ArrayList)this.wrappers).add(wrapper);
      return wrapper;
   }

   public final Object queryBetween(long startTime, long endTime, Continuation<? super List<SymptomEntry>> continuation) {
      // Both bounds are inclusive epoch milliseconds, matching how bind stores the timestamp. For
      // example, 1000 and 2000 return rows with timestamps from 1000 through 2000, oldest first.
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM symptom_entries WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp ASC", 2);
      _sql.bindLong(1, startTime);
      _sql.bindLong(2, endTime);
      // The signal lets Room cancel the running query when the calling coroutine is cancelled.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      // false runs the read without a transaction. Kind 1 selects the queryBetween mapping in
      // QueryEntriesCallable.
      return CoroutinesRoom.execute((RoomDatabase)this.callback, false, _cancellationSignal, new QueryEntriesCallable(this, _sql, 1), continuation);
   }

   // All rows, newest first
   public final Object getAllEntries(Continuation<? super List<SymptomEntry>> continuation) {
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM symptom_entries ORDER BY timestamp DESC", 0);
      // The query has no arguments, hence the 0 count.
      return CoroutinesRoom.execute((RoomDatabase)this.callback, false, new CancellationSignal(), new QueryEntriesCallable(this, _sql, 0), continuation);
   }

   public final Object insertEntry(SymptomEntry entry, Continuation<? super Unit> continuation) {
      // Kind 0 tells InsertEntriesCallable that its argument is a single SymptomEntry.
      return CoroutinesRoom.execute((RoomDatabase)this.callback, true, new InsertEntriesCallable(this, entry, 0), continuation);
   }

   public final Object insertAll(List<SymptomEntry> entries, Continuation<? super Unit> continuation) {
      // Kind 1 tells InsertEntriesCallable that its argument is a List.
      return CoroutinesRoom.execute((RoomDatabase)this.callback, true, new InsertEntriesCallable(this, entries, 1), continuation);
   }

   public final Menu menuFor(Menu key) {
      // Each platform menu key maps to one MenuWrapperICS, so create and prepare calls for the
      // same menu reuse the same wrapper.
      Menu orDefault = (Menu)((SimpleArrayMap)this.menuCache).get(key);
      Menu menu = orDefault;
      if (orDefault == null) {
         menu = new MenuWrapperICS((Context)this.context, (SupportMenu)key);
         ((SimpleArrayMap)this.menuCache).put(key, menu);
      }

      return menu;
   }

   // Builds the codepoint table and lookup tree from the metadata list
   public SymptomDaoImpl(Typeface typeface, MetadataListTable metadataList) {
      this.menuCache = typeface;
      this.callback = metadataList;
      this.wrappers = new MetadataNode(1024);

      FlatBufferTable list = (MetadataListTable)this.callback;
      // offset(6) reads the list field's slot in the table's vtable, and 0 means the field is
      // absent, giving length 0. Otherwise the int at the field position is a relative offset to
      // the vector, whose first int is its element count.
      int vectorOffset = list.offset(6);
      int length;
      if (vectorOffset != 0) {
         int position = vectorOffset + list.position;
         int start = list.buffer.getInt(position) + position;
         length = list.buffer.getInt(start);
      } else {
         length = 0;
      }

      // Allots two chars per entry, enough for any codepoint as a surrogate pair. Entry i starts
      // at index 2i, so 3 entries need 6 chars.
      this.context = new char[length * 2];
      FlatBufferTable countList = (MetadataListTable)this.callback;
      // Reads the same vector count again, in the same way, to bound the loop.
      int countOffset = countList.offset(6);
      int count;
      if (countOffset != 0) {
         int position = countOffset + countList.position;
         int start = countList.buffer.getInt(position) + position;
         count = countList.buffer.getInt(start);
      } else {
         count = 0;
      }

      for(int index = 0; index < count; ++index) {
         EmojiMetadataEntry metadata = new EmojiMetadataEntry(this, index);
         FlatBufferTable table = metadata.metadataItem();
         int codepointOffset = table.offset(4);
         // Slot 4 is the entry's codepoint, read as 0 when absent. A supplementary codepoint fills
         // index 2i and 2i+1 with a surrogate pair, while a codepoint that fits in one char fills
         // only 2i and leaves 2i+1 as char 0.
         Character.toChars(codepointOffset != 0 ? table.buffer.getInt(codepointOffset + table.position) : 0, (char[])this.context, index * 2);
         // An entry with no codepoints throws IllegalArgumentException before it reaches the tree.
         // The put that follows indexes the entry by its codepoints from the first to the last.
         Preconditions.checkArgument(metadata.codepointsLength() > 0, "invalid metadata codepoint length");
         ((MetadataNode)this.wrappers).put(metadata, 0, metadata.codepointsLength() - 1);
      }
   }
}
