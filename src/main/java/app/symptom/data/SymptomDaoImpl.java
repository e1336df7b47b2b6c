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

import androidx.emoji2.text.p_2;
import androidx.emoji2.text.v_2;

import f.h_2;

import g.f0_2;
import g.o_2;
import g.w_2;

import java.util.ArrayList;
import java.util.HashSet;

import k.k_2;

import m.i_2;

import w0.c0_2;
import w0.z_2;

/**
 * The four untyped fields mean different things depending on the constructor used, and every
 * method casts them, so calling a method meant for another setup throws ClassCastException.
 */
public final class SymptomDaoImpl implements f.b_2, b0.a_2 {
   public static SymptomDaoImpl instance;
   public Object callback;
   public Object context;
   public Object wrappers;
   public Object menuCache;

   // The variant selects which set of collaborators the fields hold
   public SymptomDaoImpl(int variant) {
      switch(variant) {
      case 3:
         this.callback = new m.e_2(10, 1);
         this.context = new k_2();
         this.wrappers = new ArrayList();
         this.menuCache = new HashSet();
         break;
      case 6:
         this.callback = new k.b_2();
         this.context = new SparseArray();
         this.wrappers = new k.e_2();
         this.menuCache = new k.b_2();
         break;
      case 7:
         // wrappers and menuCache stay null for variant 7.
         this.callback = new Object();
         // Bound to the main looper, so this handler processes its messages on the main thread.
         this.context = new Handler(Looper.getMainLooper(), new n2.f_2(this));
         break;
      default:
         this.callback = new m.e_2(256, 0);
         this.context = new m.e_2(256, 0);
         this.wrappers = new m.e_2(256, 0);
         this.menuCache = new i_2[32];
      }

   }

   /**
    * Leaves every field null.
    */
   public SymptomDaoImpl() {
   }

   @Override
   public final boolean a(f.c_2 actionMode, o_2 menu) {
      return ((ActionMode.Callback)this.callback).onCreateActionMode(this.wrapperFor(actionMode), this.menuFor(menu));
   }

   @Override
   public final void b(f.c_2 actionMode) {
      ((ActionMode.Callback)this.callback).onDestroyActionMode(this.wrapperFor(actionMode));
   }

   @Override
   public final void c() {
      ((View)this.callback).clearAnimation();
      ((ViewGroup)this.context).endViewTransition((View)this.callback);
      ((androidx.fragment.app.f_2)this.wrappers).b();
   }

   @Override
   public final boolean d(f.c_2 actionMode, o_2 menu) {
      return ((ActionMode.Callback)this.callback).onPrepareActionMode(this.wrapperFor(actionMode), this.menuFor(menu));
   }

   @Override
   public final boolean e(f.c_2 actionMode, MenuItem item) {
      return ((ActionMode.Callback)this.callback).onActionItemClicked(this.wrapperFor(actionMode), new w_2((Context)this.context, (a0.b_2)item));
   }

   public final Object deleteAll(w2.e_2 continuation) throws Exception {
      return w0.e_2.c((z_2)this.callback, new DeleteAllCallable(this), continuation);
   }

   // Depth-first topological ordering of the dependency graph; fails on cycles
   public final void visit(Object v, ArrayList orderedList, HashSet visited) {
      if (!orderedList.contains(v)) {
         // visited holds only the nodes on the current path and is cleared again below, so meeting
         // one of them again means a cycle. A node already placed in orderedList is skipped.
         if (visited.contains(v)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         } else {
            visited.add(v);
            Object dependenciesTmp = ((k_2)this.context).getOrDefault(v, null);
            ArrayList dependencies = (ArrayList)dependenciesTmp;
            if (dependencies != null) {
               int n = dependencies.size();

               for(int i = 0; i < n; ++i) {
                  this.visit(dependencies.get(i), orderedList, visited);
               }
            }

            visited.remove(v);
            // A node is appended only after all of its dependencies. For example, A depending on B
            // yields [B, A].
            orderedList.add(v);
         }
      }
   }

   /**
    * Reuses the cached wrapper whose b is the same instance as actionMode, found by a linear scan;
    * otherwise creates and caches a new one.
    */
   public final h_2 wrapperFor(f.c_2 actionMode) {
      int n = ((ArrayList)this.wrappers).size();

      h_2 wrapper;
      for(int i = 0; i < n; ++i) {
         wrapper = (h_2)((ArrayList)this.wrappers).get(i);
         if (wrapper != null && wrapper.b == actionMode) {
            return wrapper;
         }
      }

      wrapper = new h_2((Context)this.context, actionMode);
      ((ArrayList)this.wrappers).add(wrapper);
      return wrapper;
   }

   public final Object queryBetween(long startTime, long endTime, w2.e_2 continuation) {
      // Both bounds are inclusive, and rows come back oldest first.
      c0_2 _sql = c0_2.f("SELECT * FROM symptom_entries WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp ASC", 2);
      _sql.q(1, startTime);
      _sql.q(2, endTime);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return w0.e_2.b((z_2)this.callback, _cancellationSignal, new QueryEntriesCallable(this, _sql, 1), continuation);
   }

   /**
    * Caches one wrapper menu per key, so repeated callbacks for the same menu receive the same
    * instance.
    */
   public final Menu menuFor(o_2 key) {
      Menu orDefault = (Menu)((k_2)this.menuCache).getOrDefault(key, null);
      Menu menu = orDefault;
      if (orDefault == null) {
         menu = new f0_2((Context)this.context, key);
         ((k_2)this.menuCache).put(key, menu);
      }

      return menu;
   }

   // Builds the codepoint table and lookup tree from the metadata list
   public SymptomDaoImpl(Typeface typeface, n0.b_2 metadataList) {
      this.menuCache = typeface;
      this.callback = metadataList;
      this.wrappers = new v_2(1024);

      n0.c_2 list = (n0.b_2)this.callback;
      // An offset of 0 means the vector is absent and is treated as empty. Otherwise the stored
      // int is a relative offset to the vector, whose first int is its element count.
      int vectorOffset = list.a(6);
      int length;
      if (vectorOffset != 0) {
         int position = vectorOffset + list.a;
         int start = list.b.getInt(position) + position;
         length = list.b.getInt(start);
      } else {
         length = 0;
      }

      // Two chars per entry fit any code point as a surrogate pair. Entry i uses slots 2i and
      // 2i+1, so 3 entries need 6 chars.
      this.context = new char[length * 2];
      n0.c_2 countList = (n0.b_2)this.callback;
      int countOffset = countList.a(6);
      int count;
      if (countOffset != 0) {
         int position = countOffset + countList.a;
         int start = countList.b.getInt(position) + position;
         count = countList.b.getInt(start);
      } else {
         count = 0;
      }

      for(int index = 0; index < count; ++index) {
         p_2 processor = new p_2(this, index);
         n0.c_2 table = processor.c();
         int codepointOffset = table.a(4);
         Character.toChars(codepointOffset != 0 ? table.b.getInt(codepointOffset + table.a) : 0, (char[])this.context, index * 2);
         x.b_2.b("invalid metadata codepoint length", processor.b() > 0);
         ((v_2)this.wrappers).a(processor, 0, processor.b() - 1);
      }
   }
}
