package app.symptom.data;

import a1.h_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import w0.z_2;

/**
 * Runs inserts through the owner's adapter inside one write transaction; kind 0 binds one entry,
 * any other kind a list.
 */
public final class InsertEntriesCallable implements Callable {
   public final int kind;
   public final SymptomDaoImpl owner;
   public final Object argument;

   public InsertEntriesCallable(SymptomDaoImpl owner, Object argument, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   // kind 0 inserts a single entry, any other kind inserts a list of entries
   public final t2.f_2 runInTransaction() {
      t2.f_2 unit = t2.f_2.a;
      SymptomDaoImpl owner = this.owner;
      switch(this.kind) {
      case 0:
         z_2 database = (z_2)owner.callback;
         database.a();
         database.a();
         a1.b_2 writer = database.e().n();
         database.e.d(writer);
         if (writer.k()) {
            writer.b();
         } else {
            writer.e();
         }

         // The step after the statement work is reached only when every insert succeeded, while
         // the finally ends the transaction on both paths.
         try {
            SymptomEntryInsertAdapter adapter = (SymptomEntryInsertAdapter)owner.context;
            SymptomEntry entry = (SymptomEntry)this.argument;
            h_2 statement = adapter.c();

            try {
               adapter.bind(statement, entry);
               statement.o();
            } finally {
               // Released in a finally so the statement is returned even if binding or executing
               // throws.
               adapter.q(statement);
            }

            ((z_2)owner.callback).e().n().s();
         } finally {
            ((z_2)owner.callback).h();
         }

         return unit;
      default:
         z_2 database2 = (z_2)owner.callback;
         database2.a();
         database2.a();
         a1.b_2 writer2 = database2.e().n();
         database2.e.d(writer2);
         if (writer2.k()) {
            writer2.b();
         } else {
            writer2.e();
         }

         try {
            SymptomEntryInsertAdapter adapter = (SymptomEntryInsertAdapter)owner.context;
            Iterable entities = (List)this.argument;
            adapter.getClass();
            c3.c_2.z(entities, "entities");
            h_2 statement2 = adapter.c();

            try {
               // An empty list executes nothing but still opens and closes a transaction.
               Iterator iterator = entities.iterator();

               while(iterator.hasNext()) {
                  Object entry = iterator.next();
                  // One compiled statement is reused for every entry; bind overwrites all six
                  // parameters, so nothing carries over from the previous entry.
                  adapter.bind(statement2, entry);
                  statement2.o();
               }
            } finally {
               adapter.q(statement2);
            }

            ((z_2)owner.callback).e().n().s();
         } finally {
            ((z_2)owner.callback).h();
         }

         return unit;
      }
   }

   @Override
   public final Object call() {
      t2.f_2 unit = t2.f_2.a;
      switch(this.kind) {
      case 0:
         this.runInTransaction();
         return unit;
      default:
         // Both kinds call the same method, which branches on kind itself.
         this.runInTransaction();
         return unit;
      }
   }
}
