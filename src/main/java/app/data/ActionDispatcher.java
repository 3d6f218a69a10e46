/*
 * Implements many single-method callback interfaces in one class, and the final kind field chooses
 * the branch each call takes. The apply branches read SQLite cursors and event-store results: case
 * 3 runs a query and hands its cursor to a new instance of kind 7, which builds the context list,
 * while other cases return counts, flags or joined blobs. validate and isValid accept non-negative
 * longs and non-empty strings or lists. create supplies executors and a user-agent builder from a
 * component container, and accept forwards lifecycle calls to an event listener. The same kind
 * number means different things in each method, so callers must build the instance with the kind
 * whose branch matches the interface they call through.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.appcompat.widget.l4_2;

import com.google.android.material.textfield.y_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.impl.cm;

import divview.ModelCompanion;
import divview.TemplateCompanion;

import validation.ListValidator;
import validation.ValueValidator;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import model.DivItemsCompanion;
import model.DivItemsModel;
import model.DivListModel;
import model.DivNumberModel;
import model.DivStringModel;
import model.DivTextModel;

import checks.Checks;

// The kind selects which of the implemented behaviours this instance provides.
public final class ActionDispatcher implements functions.Action, eventstore.StoreFunction,
    y_2, platforminfo.VersionExtractor, components.ComponentFactory,
    InitializationListener, cm, events.EventConsumer,
    com.vungle.ads.internal.util.l_2, ValueValidator, ListValidator,
    tabs.TabsControllerFactory, providers.Provider,
    components.RegistrarProcessor, listeners.ResultListener, listeners.StateListener {
   /**
    * Fixed at construction; for example 3 runs the context query in apply, checks for a
    * non-negative long in validate and returns the main-thread executor in create.
    */
   public final int kind;

   public ActionDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Does nothing for any kind.
    */
   @Override
   public void a() {
   }

   @Override
   public void accept(Object item) {
      // Kind 21 starts the listener and 22 stops it; every other kind, including kinds meant for
      // other interfaces, falls through to update.
      switch (kind) {
         case 21:
            ((events.EventListener) item).start();
            return;
         case 22:
            ((events.EventListener) item).stop();
            return;
         default:
            ((events.EventListener) item).update();
            return;
      }
   }

   @Override
   public Object apply(Object input) {
      // Kinds 3 to 10 have their own branches, and any other value takes the default branch, which
      // joins blobs.
      int kind = this.kind;
      boolean found = true;
      // A null Long so that case 8 can return null when the cursor has no row, unlike case 5,
      // which returns 0.
      Long none = null;
      switch (kind) {
         case 3: {
            SQLiteDatabase database = (SQLiteDatabase) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            // Joins transport contexts with events so that only contexts with at least one event
            // are listed, and DISTINCT drops the repeats the join produces; the empty argument
            // array matches the query's lack of placeholders, and a kind 7 instance maps the
            // cursor to contexts.
            return (List) eventstore.EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                  new String[0]), new ActionDispatcher(7));
         }
         case 4: {
            Throwable error = (Throwable) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            // Wraps the timeout cause in a sync exception, so this branch never returns a value.
            throw new sync.SyncException("Timed out while trying to open db.", error);
         }
         case 5: {
            Cursor cursor = (Cursor) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            // Reads the first column of the first row; an empty result gives 0L rather than null.
            return cursor.moveToNext() ? cursor.getLong(0) : 0L;
         }
         case 6: {
            Throwable error = (Throwable) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            throw new sync.SyncException("Timed out while trying to acquire the lock.", error);
         }
         case 7: {
            Cursor cursor = (Cursor) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            ArrayList list = new ArrayList<>();
            // Each row supplies the backend name in column 1, the priority int in column 2 and
            // optional Base64 extras in column 3; column 0, the id, is not read here.
            while (cursor.moveToNext()) {
               TaskContext builder = transport.ContextFactory.builder();
               builder.setBackendName(cursor.getString(1));
               builder.setPriority(priority.Priorities.fromValue(cursor.getInt(2)));
               String extras = cursor.getString(3);
               // A null extras column stays null instead of being decoded, so a context without
               // extras gets no byte array.
               builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
               list.add(builder.build());
            }
            return list;
         }
         case 8: {
            Cursor cursor = (Cursor) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : none;
         }
         case 9: {
            Cursor cursor = (Cursor) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            // True when the cursor holds any row, e.g. a count of 3 gives true and 0 gives false;
            // the cursor position is not moved.
            return cursor.getCount() <= 0 ? false : found;
         }
         case 10:
            // Advances the cursor and reports whether a row was there; unlike case 9, this moves
            // the position.
            return ((Cursor) input).moveToNext();
         default: {
            Cursor cursor = (Cursor) input;
            encoding.Encoding encoding = eventstore.EventStore.ENCODING;
            ArrayList list = new ArrayList<>();
            int total = 0;
            // The first pass gathers every blob from column 0 and sums their lengths, so the
            // result array is allocated once at its exact size.
            while (cursor.moveToNext()) {
               byte[] blob = cursor.getBlob(0);
               list.add(blob);
               total += blob.length;
            }
            byte[] bytes = new byte[total];
            int position = 0;
            // The second pass copies chunks back to back in row order: with blobs of 3 and 5
            // bytes, the first fills indexes 0 to 2 and the second 3 to 7 of an 8-byte array. No
            // rows yields an empty array.
            for (int index = 0; index < list.size(); index++) {
               byte[] chunk = (byte[]) list.get(index);
               System.arraycopy(chunk, 0, bytes, position, chunk.length);
               position += chunk.length;
            }
            return bytes;
         }
      }
   }

   @Override
   public List processRegistrar(ComponentRegistrar registrar) {
      // Every kind returns whatever list the registrar gives.
      return registrar.getComponents();
   }

   @Override
   public boolean validate(Object value) {
      // Kinds 0, 2 and 3 to 10 take a Long and accept zero or more; kinds 12, 14, 16 to 22, 24, 28
      // and any other kind take a String and accept it when non-empty.
      boolean fallback = false;
      switch (kind) {
         case 0:
            // Example: -1 fails while 0 and 5 pass; a null value throws NullPointerException on
            // unboxing.
            return ((Long) value).longValue() >= 0L ? true : fallback;
         case 2:
            return ((Long) value).longValue() >= 0L ? true : fallback;
         case 3: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 4: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 5: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 6: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 7: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 8: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 9: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 10: {
            long number = (Long) value;
            ModelCompanion companion = DivNumberModel.companion;
            return number >= 0L ? true : fallback;
         }
         case 12: {
            String text = (String) value;
            TemplateCompanion companion = DivTextModel.companion;
            // The string goes to the null check before the length test; an empty string returns
            // false and "a" returns true.
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 14: {
            String text = (String) value;
            TemplateCompanion companion = DivTextModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 16: {
            String text = (String) value;
            TemplateCompanion companion = DivTextModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 17: {
            String text = (String) value;
            ModelCompanion companion = DivStringModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 18: {
            String text = (String) value;
            ModelCompanion companion = DivStringModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 19: {
            String text = (String) value;
            ModelCompanion companion = DivStringModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 20: {
            String text = (String) value;
            ModelCompanion companion = DivStringModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 21: {
            String text = (String) value;
            ModelCompanion companion = DivStringModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 22: {
            String text = (String) value;
            ModelCompanion companion = DivStringModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 24: {
            String text = (String) value;
            TemplateCompanion companion = DivListModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         case 28: {
            String text = (String) value;
            DivItemsCompanion companion = DivItemsModel.companion;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
         default: {
            String text = (String) value;
            Checks.checkNotNullParameter(text, "it");
            return text.length() >= 1 ? true : fallback;
         }
      }
   }

   @Override
   public tabs.TabsController createView(ViewGroup group, tabs.TabsSource first, tabs.TabsSource second) {
      // Every kind builds a new controller from the view group, both sources and a trailing 0.
      return new tabs.TabsController(group, first, second, 0);
   }

   @Override
   public void e(boolean enabled) {
   }

   @Override
   public Object create(l4_2 container) {
      // Kinds 0, 1 and 2 return the executors from three lazy values of the registrar; 3 returns
      // the main-thread executor, 4 delegates to the installations registrar, and any other kind
      // builds a user-agent builder.
      switch (kind) {
         case 0:
            return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
         case 1:
            return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
         case 2:
            return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
         case 3: {
            // The lazy value is only read into a local and get is not called on it, so this branch
            // does not create that executor.
            components.LazyValue background = ExecutorsRegistrar.a;
            return executors.MainThreadExecutor.INSTANCE;
         }
         case 4:
            return FirebaseInstallationsRegistrar.a(container);
         default: {
            // Collects every registered VersionInfo from the container to pass to the builder.
            Set versions = container.h(platforminfo.VersionInfo.class);
            platforminfo.VersionRegistry registry = platforminfo.VersionRegistry.instance;
            // Double-checked creation of the shared registry: the unlocked read skips locking once
            // the registry is set, and the second read under the class lock keeps two threads from
            // each installing a new registry.
            if (registry == null) {
               synchronized (platforminfo.VersionRegistry.class) {
                  registry = platforminfo.VersionRegistry.instance;
                  if (registry == null) {
                     registry = new platforminfo.VersionRegistry(0);
                     platforminfo.VersionRegistry.instance = registry;
                  }
               }
            }
            return new platforminfo.UserAgentBuilder(versions, registry);
         }
      }
   }

   @Override
   public Object get() {
      // Kind 0 returns the shared default instance; any other kind returns a new holder on each
      // call.
      switch (kind) {
         case 0:
            return defaults.DefaultValue.instance;
         default:
            return new values.ValueHolder(13);
      }
   }

   @Override
   public boolean isValid(List list) {
      // Both branches need a non-null list with at least one element; kind 25 and the others
      // differ only in which companion they read.
      int kind = this.kind;
      boolean fallback = false;
      switch (kind) {
         case 25: {
            TemplateCompanion companion = DivListModel.companion;
            Checks.checkNotNullParameter(list, "it");
            return list.size() >= 1 ? true : fallback;
         }
         default: {
            DivItemsCompanion companion = DivItemsModel.companion;
            Checks.checkNotNullParameter(list, "it");
            return list.size() >= 1 ? true : fallback;
         }
      }
   }

   @Override
   public void onInitializationCompleted() {
   }

   @Override
   public ObjectInputStream provideObjectInputStream(InputStream stream) throws IOException {
      // Stream creation is delegated, and any IOException from the delegate propagates to the
      // caller.
      return com.vungle.ads.internal.util.m_2.a(stream);
   }
}
