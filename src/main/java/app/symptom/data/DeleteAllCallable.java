package app.symptom.data;

import a1.h_2;

import java.util.concurrent.Callable;

import w0.z_2;

/**
 * Deletes every row with the statement held in owner.menuCache, inside its own write transaction.
 */
public final class DeleteAllCallable implements Callable {
   public final SymptomDaoImpl owner;

   public DeleteAllCallable(SymptomDaoImpl owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final Object call() {
      SymptomDaoImpl owner = this.owner;
      // Acquired before the transaction opens and handed back in the finally, only after the
      // transaction has ended.
      h_2 statement = ((g.d_2)owner.menuCache).c();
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

      try {
         statement.u();
         ((z_2)owner.callback).e().n().s();
      } finally {
         ((z_2)owner.callback).h();
         ((g.d_2)owner.menuCache).q(statement);
      }

      return t2.f_2.a;
   }
}
