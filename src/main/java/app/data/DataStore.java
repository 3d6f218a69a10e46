/*
 * Holds four untyped slots whose meaning depends on which constructor ran, and each method casts
 * them back to the types that constructor stored. The int constructor builds pools (kind 2), a
 * lock with a main-looper handler (kind 5) or a task deque on a one-thread pool (kind 7). The
 * Database constructor fills the slots read by delete, deleteAll and insert, and the reflection
 * constructor prepares construct. A method called on an instance built by a different constructor
 * can fail with a ClassCastException or NullPointerException, so each method must be paired with
 * its constructor.
 */
package app.data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.w_2;
import androidx.work.b0_2;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import checks.Checks;
import checks.Preconditions;

import helpers.Helpers;

import model.Div;

import room.Database;

// One class serving several roles; each constructor decides which slots it fills.
public final class DataStore implements reflection.ObjectCreator {
   public static DataStore instance;
   /**
    * The four slots are typed Object; each constructor decides what goes in which slot.
    */
   public Object tertiary;
   public Object extra;
   public Object primary;
   public Object secondary;

   /**
    * Only kinds 2, 5 and 7 fill any slot; any other kind leaves all four null.
    */
   public DataStore(int kind) {
      if (kind != 2) {
         if (kind != 5) {
            if (kind != 7) {
               return;
            }
            tertiary = new ArrayDeque<>();
            extra = null;
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            primary = queue;
            // Core and maximum size are both 1 and the queue is kept in primary, so submitted work
            // runs one task at a time; the idle keep-alive is 1 second.
            secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
            return;
         }
         primary = new Object();
         // The callback is handed this instance, and primary is the lock object that process
         // synchronizes on.
         secondary = new Handler(Looper.getMainLooper(), new callbacks.HandlerCallback(this, 1));
         return;
      }
      // Builds three pools with the same arguments and an array of 32 solver-variable slots, all
      // initially null.
      primary = new support.SimplePool(256, 0);
      secondary = new support.SimplePool(256, 0);
      tertiary = new support.SimplePool(256, 0);
      extra = new support.SolverVariable[32];
   }

   // Runs queued tasks one at a time on the single-thread executor.
   public final void enqueue(tasks.QueuedTask task) {
      // Needs an instance of kind 7; the owner link is set before the task joins the deque.
      task.owner = this;
      ((ArrayDeque) this.tertiary).add(task);
      // A task added while extra is non-null waits in the deque; only this branch, when extra is
      // null, polls the head, records it as running and starts it.
      if ((tasks.QueuedTask) this.extra == null) {
         AsyncTask next = (tasks.QueuedTask) ((ArrayDeque) this.tertiary).poll();
         this.extra = next;
         if (next != null) {
            next.executeOnExecutor((ThreadPoolExecutor) this.secondary);
         }
      }
   }

   public final void delete(String id) {
      // Needs the Database constructor: primary holds the database and tertiary the shared delete
      // statement.
      Object db = this.primary;
      ((Database) db).assertNotMainThread();
      Object sharedStatement = this.tertiary;
      sqlite.Statement stmt = ((statement.SharedStatement) sharedStatement).acquire();
      // A null id is bound as SQL NULL instead of as a string.
      if (id == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, id);
      }
      ((Database) db).beginTransaction();
      // Ending the transaction and releasing the statement in finally means a failed update is
      // never marked successful, so it is not committed, and the statement still goes back for
      // reuse.
      try {
         stmt.executeUpdateDelete();
         ((Database) db).setTransactionSuccessful();
      } finally {
         ((Database) db).endTransaction();
         ((statement.SharedStatement) sharedStatement).release(stmt);
      }
   }

   /**
    * Follows the same pattern as delete but uses the statement in extra and binds no parameter.
    */
   public final void deleteAll() {
      Object db = this.primary;
      ((Database) db).assertNotMainThread();
      sqlite.Statement stmt = ((statement.SharedStatement) extra).acquire();
      ((Database) db).beginTransaction();
      try {
         stmt.executeUpdateDelete();
         ((Database) db).setTransactionSuccessful();
      } finally {
         ((Database) db).endTransaction();
         ((statement.SharedStatement) extra).release(stmt);
      }
   }

   /**
    * Runs the insertion adapter from secondary inside a transaction; if insert throws,
    * setTransactionSuccessful is skipped and nothing is committed.
    */
   public final void insert(WorkProgress progress) {
      Database db = (Database) this.primary;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         ((room.EntityInserter) secondary).insert(progress);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   public final void process() {
      // Passes tertiary to the helper while holding the lock object stored in primary.
      synchronized (primary) {
         Helpers.handle(tertiary);
         return;
      }
   }

   @Override
   public final Object construct() {
      try {
         return ((b0_2) primary).i0((Class) secondary);
      } catch (Exception e) {
         throw new RuntimeException("Unable to invoke no-args constructor for " + (Type) tertiary
               + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
      }
   }

   /**
    * Fills the slots with four trackers: state trackers of modes 0, 1 and 2 go to primary,
    * secondary and extra, and a network tracker goes to tertiary.
    */
   public DataStore(Context context, TaskContext taskExecutor) {
      Checks.checkNotNullParameter(context, "context");
      Context applicationContext = context.getApplicationContext();
      Checks.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
      trackers.StateTracker chargingTracker = new trackers.StateTracker(applicationContext, taskExecutor, 0);
      Context applicationContext1 = context.getApplicationContext();
      Checks.checkNotNullExpressionValue(applicationContext1, "context.applicationContext");
      trackers.StateTracker batteryTracker = new trackers.StateTracker(applicationContext1, taskExecutor, 1);
      Context applicationContext2 = context.getApplicationContext();
      Checks.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
      String tag = trackers.NetworkTrackers.TAG;
      // API level N (24) and above gets the callback-based tracker; older levels get the
      // broadcast-based one.
      trackers.ConstraintTracker networkTracker = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? new trackers.NetworkCallbackTracker(applicationContext2, taskExecutor)
            : new trackers.NetworkBroadcastTracker(applicationContext2, taskExecutor);
      Context applicationContext3 = context.getApplicationContext();
      Checks.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
      trackers.StateTracker storageTracker = new trackers.StateTracker(applicationContext3, taskExecutor, 2);
      primary = chargingTracker;
      secondary = batteryTracker;
      tertiary = networkTracker;
      extra = storageTracker;
   }

   /**
    * Builds lookup state from the flatbuffer metadata list: extra keeps the typeface, secondary
    * gets a char array with two chars per item, and tertiary gets a w_2 built with 1024 that
    * receives every item.
    */
   public DataStore(Typeface typeface, flatbuffer.MetadataListTable metadataList) {
      this.extra = typeface;
      this.primary = metadataList;
      tertiary = new w_2(1024);
      // Field 6 of the metadata list holds the item vector; its length sizes the char array.
      int offset = metadataList.offset(6);
      int count;
      if (offset != 0) {
         int position = offset + metadataList.position;
         // The vector sits at the stored relative offset plus that offset's own position, and the
         // int found there is the element count; a missing field (offset 0) gives zero items and
         // an empty array.
         int vector = ((ByteBuffer) metadataList.buffer).getInt(position) + position;
         count = ((ByteBuffer) metadataList.buffer).getInt(vector);
      } else {
         count = 0;
      }
      // Two chars per item, so any code point, including one above U+FFFF that needs a surrogate
      // pair, fits at index times 2.
      secondary = new char[count * 2];
      // Reads the same field again for the loop bound, which gives the same value as count above.
      int offset1 = metadataList.offset(6);
      int length;
      if (offset1 != 0) {
         int position = offset1 + metadataList.position;
         int vector = ((ByteBuffer) metadataList.buffer).getInt(position) + position;
         length = ((ByteBuffer) metadataList.buffer).getInt(vector);
      } else {
         length = 0;
      }
      for (int index = 0; index < length; index++) {
         androidx.emoji2.text.r_2 metadata = new androidx.emoji2.text.r_2(this, index);
         flatbuffer.MetadataItemTable item = metadata.c();
         int codepointOffset = item.offset(4);
         // Item field 4 holds the code point, and a missing field writes 0; toChars writes one or
         // two chars, so a code point below U+10000 leaves its second slot as 0.
         Character.toChars(codepointOffset != 0 ? ((ByteBuffer) item.buffer).getInt(codepointOffset + item.position) : 0,
               (char[]) secondary, index * 2);
         // An item with a length of 0 or less is rejected before insertion; otherwise the range 0
         // to length minus 1 is added.
         Preconditions.checkArgument(metadata.b() > 0, "invalid metadata codepoint length");
         ((w_2) tertiary).a(metadata, 0, metadata.b() - 1);
      }
   }

   /**
    * All three must be non-null and are stored in primary, secondary and tertiary.
    */
   public DataStore(divview.DivView divView, Div div, actions.DivActionBinder divActionBinder) {
      Checks.checkNotNullParameter(divView, "divView");
      Checks.checkNotNullParameter(div, "div");
      Checks.checkNotNullParameter(divActionBinder, "divActionBinder");
      primary = divView;
      secondary = div;
      tertiary = divActionBinder;
   }

   // Picks the first available way to allocate instances without calling a constructor.
   public DataStore(ConstructorSource constructorSource, Class rawType, Type type) {
      this.extra = constructorSource;
      secondary = rawType;
      tertiary = type;
      b0_2 allocator;
      try {
         // First choice: the JVM's allocateInstance, reached through the static theUnsafe field.
         Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
         Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
         unsafeField.setAccessible(true);
         Object unsafe = unsafeField.get(null);
         Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
         allocator = new reflection.UnsafeInstantiator(unsafe, allocateInstance);
      } catch (Exception e) {
         try {
            // Second choice: the stream-class newInstance with a constructor id taken for Object,
            // so only Object's constructor runs.
            Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
            Method newInstance = ObjectStreamClass.class
                  .getDeclaredMethod("newInstance", Class.class, int.class);
            newInstance.setAccessible(true);
            allocator = new reflection.StreamClassInstantiator(constructorId, newInstance);
         } catch (Exception e1) {
            try {
               // Third choice: the two-class newInstance of ObjectInputStream; when every lookup
               // fails, the unsupported instantiator is used, so no Exception from these lookups
               // escapes the constructor.
               Method newInstance = ObjectInputStream.class
                     .getDeclaredMethod("newInstance", Class.class, Class.class);
               newInstance.setAccessible(true);
               allocator = new reflection.InputStreamInstantiator(newInstance);
            } catch (Exception e2) {
               allocator = new reflection.UnsupportedInstantiator();
            }
         }
      }
      primary = allocator;
   }

   /**
    * Wires the database with an insertion adapter of mode 4 in secondary and progress statements
    * of modes 0 and 1 in tertiary and extra, the slots that insert, delete and deleteAll read.
    */
   public DataStore(Database db) {
      this.primary = db;
      secondary = new InsertionAdapter(this, db, 4);
      tertiary = new ProgressStatement(db, 0);
      extra = new ProgressStatement(db, 1);
   }
}
