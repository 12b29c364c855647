/*
 * Each instance serves one job picked by kind, with primary and secondary holding that job's
 * objects. Kind 5 keeps a copy-on-write list of holders plus the manager it was built with, and
 * every dispatch method first climbs to the parent's dispatcher and then walks its own list. Kind
 * 11 stores String, Long and Boolean values in private preferences, the FAQ kinds read and write a
 * faq table through a database helper, kind 0 queries tags from a WorkDatabase, and kind 6 fills
 * an array of caption tracks index by index. The remaining methods are callbacks that read
 * whatever pair the caller stored: a persisted write and its Repo, a connection target, a
 * mediation ad pair, or a trigger and its service.
 */
package app.data;

import W0.b_2;
import W0.h_2;
import W0.i;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.J_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.x_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.G_2;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.I_2;
import com.google.android.gms.internal.ads.J9;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.Ne;
import com.google.android.gms.internal.ads.P_2;
import com.google.android.gms.internal.ads.Tb;
import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.h3_2;
import com.google.android.gms.internal.ads.iy;
import com.google.android.gms.internal.ads.l6;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.measurement.C_2;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.UserWriteRecord;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.CompoundHashBuilder;
import com.google.firebase.database.snapshot.LeafNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.SplitStrategy;
import com.onesignal.E0_2;
import com.onesignal.Q0_2;
import com.onesignal.m0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import m2.L_2;
import m2.i0_2;
import m2.i1;
import m2.v_2;
import m2.y0_2;

import org.json.JSONArray;

/**
 * Holds two untyped slots whose meaning depends on kind, which the constructor sets once. Each
 * method casts primary and secondary to the types its kind stores, so calling a method meant for
 * another kind fails with ClassCastException.
 */
public final class DataHandler implements RequestResultCallback, GoogleApiClient.ConnectionCallbacks, B1.c_2, iy, C_2 {
    /**
     * Fixed by the constructor: 0, 2, 4, 5, 6, 11, 12 and 16 are set directly, while the two
     * generic constructors and the Context one take the value from the caller. Nothing checks a
     * method against kind, so the casts are the only guard.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public static DataHandler instance;

    /**
     * Only kinds 16 and 2 have their own text; every other kind falls back to Object's
     * class-and-hash form.
     */
    @Override 
    public String toString() {
        switch (kind) {
            case 16: 
                String s = "[ ";
                // When primary is null only "[ ] null" is printed; otherwise the first nine
                // entries of E are listed.
                v.f variable = (v.f) primary;
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        // primary is cast again on every pass, and the loop reads E[0] to E[8], so
                        // an E shorter than nine entries throws ArrayIndexOutOfBoundsException.
                        s = v.e_2.c(s).append(((v.f) primary).E[i]).append(" ").toString();
                    }
                }
                s = s + "] " + primary;
                return s;
            case 2: 
                // For the pair built by DataHandler(int), JSONArray's toString gives compact JSON,
                // so a fresh instance prints OSOutcomeSourceBody{notificationIds=[],
                // inAppMessagesIds=[]}.
                return "OSOutcomeSourceBody{notificationIds=" + primary + ", inAppMessagesIds=" + secondary + "}";
            default: 
                return super.toString();
        }
    }

    /**
     * Kind 12 starts with both slots null, and they stay null until someone assigns the public
     * fields.
     */
    public DataHandler() {
        this.kind = 12;
    }

    /**
     * Kind 5 starts with an empty holder list. A CopyOnWriteArrayList lets the dispatch loops
     * iterate a snapshot while holders are added or removed, and removeLifecycleCallbacks also
     * locks on this list.
     */
    public DataHandler(J_2 manager) {
        this.kind = 5;
        primary = new CopyOnWriteArrayList<>();
        secondary = manager;
    }

    /**
     * Kind 16 sets only secondary, so primary is null and toString prints just the brackets until
     * primary is assigned.
     */
    public DataHandler(v.d_2 row) {
        this.kind = 16;
        secondary = row;
    }

    /**
     * The argument order is the reverse of the four-argument form: the first argument lands in
     * secondary and the last in primary.
     */
    public DataHandler(Object second, int type, Object first) {
        this.kind = type;
        secondary = second;
        primary = first;
    }

    /**
     * flag is never read; it only gives this constructor a signature distinct from the
     * three-argument one.
     */
    public DataHandler(int type, Object first, Object second, boolean flag) {
        this.kind = type;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * The track array starts with one null slot per format and is filled by
     * buildClosedCaptionTracks. An empty list gives a zero-length array, so there is nothing to
     * build.
     */
    public DataHandler(List formats) {
        this.kind = 6;
        this.primary = formats;
        this.secondary = new a0_2[formats.size()];
    }

    public DataHandler(List posts, List hashes) {
        this.kind = 4;
        // For example, three hashes need exactly two posts. Any other count throws before either
        // field is set.
        if (posts.size() != hashes.size() - 1) {
            throw new IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash");
        } else {
            this.primary = posts;
            this.secondary = hashes;
        }
    }

    /**
     * Kind 0: queryTags runs its query against the database kept in primary, and secondary holds a
     * b_2 built from that same database.
     */
    public DataHandler(WorkDatabase database) {
        this.kind = 0;
        this.primary = database;
        Object adapter = new b_2(database, 6);
        this.secondary = adapter;
        new h_2((WorkDatabase)primary, 20);
    }

    public DataHandler(Context context, int type) {
        this.kind = type;
        // Only kind 11 gets the package name and preferences. Every other kind opens the FAQ
        // database helper at schema version 4 and leaves secondary null.
        switch (kind) {
            case 11: 
                this.primary = context.getPackageName();
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this
                // app's user ID.
                this.secondary = context.getSharedPreferences("paid_storage_sp", 0);
                break;
            default: 
                // A null cursor factory makes the helper use the platform's default cursors.
                Object helper = new faq.DatabaseHelper(context, "MightyData.db", null, 4);
                this.primary = helper;
                break;
        }
    }

    /**
     * The argument is not read: this always builds kind 2 with two empty JSON arrays, the shape
     * printed by toString case 2.
     */
    public DataHandler(int type) {
        JSONArray notificationIds = new JSONArray();
        JSONArray inAppMessageIds = new JSONArray();
        this.kind = 2;
        this.primary = notificationIds;
        this.secondary = inAppMessageIds;
    }

    /**
     * Leaves are serialized and appended. Empty nodes, and non-leaf nodes that are not
     * ChildrenNode, are rejected with exceptions.
     */
    public static void updateHash(Node node, CompoundHashBuilder builder) {
        if (node.isLeafNode()) {
            Node leaf = (LeafNode)node;
            builder.ensureRange();
            builder.lastLeafPath = builder.currentPath;
            builder.optHashValueBuilder.append(leaf.getHashRepresentation(Node.HashVersion.V2));
            builder.needsComma = true;
            SplitStrategy strategy = builder.splitStrategy;
            // Calling getClass only null-checks the strategy, so a builder without one throws
            // NullPointerException here rather than at the threshold read.
            strategy.getClass();
            // A chunk boundary is emitted only once the buffer exceeds the split threshold and
            // the current path is empty or its last key is not the priority key.
            if (builder.optHashValueBuilder.length() > strategy.splitThreshold && (builder.pathAt(builder.currentPath).isEmpty() || !builder.pathAt(builder.currentPath).getBack().equals(ChildKey.getPriorityKey()))) {
                // For example, with a threshold of 100, a leaf that takes the buffer from 90 to
                // 120 characters ends the range, unless that leaf sits directly under the priority
                // key.
                builder.endRange();
            }
        } else if (node.isEmpty()) {
            throw new IllegalArgumentException("Can't calculate hash on empty node!");
        } else if (node instanceof ChildrenNode) {
            ((ChildrenNode)node).forEachChild(new ChildrenNode.ChildVisitor(builder), true);
        } else {
            throw new IllegalStateException("Expected children node, but got: " + node);
        }
    }

    @Override 
    public final void onRequestResult(String code, String message) {
        DatabaseError error;
        // A null code yields a null error, which is passed to both calls below.
        if (code != null) {
            error = DatabaseError.fromStatus(code, message);
        } else {
            error = null;
        }

        // primary must hold the UserWriteRecord and secondary the Repo. The record supplies both
        // the path and the write id used below.
        UserWriteRecord write = (UserWriteRecord)this.primary;
        Repo repo = (Repo)this.secondary;
        Path path = write.getPath();
        Repo.warnIfWriteFailed(repo, "Persisted write", path, error);
        // The warning runs before the ack, so a failed write is logged with its path before its id
        // is acknowledged and transactions are rerun.
        Repo.ackWriteAndRerunTransactions(repo, write.getWriteId(), write.getPath(), error);
    }

    /**
     * The object in secondary supplies its y field as an l6. The result of u() on it is cast to J9
     * and passed to primary's b. A DeadObjectException from u() goes to primary's c instead, the
     * same method onConnectionSuspended uses.
     */
    @Override 
    public final void onConnected(Bundle connectionHint) {
        try {
            Object connection = this.secondary;
            Hd future = (Hd)this.primary;
            l6 client = (l6) ((P1.i) connection).y;
            future.b((J9)client.u());
        } catch (DeadObjectException e) {
            ((Hd)this.primary).c(e);
        }
    }

    /**
     * Kind 11 only: str is the key, and the package name in primary appears only in the log line
     * and the exception text.
     */
    public void putPreference(Object obj, String str) throws IOException {
        boolean successful;
        String packageName = (String) this.primary;
        SharedPreferences sharedPrefs = (SharedPreferences) this.secondary;

        // Only String, Long and Boolean are stored; any other type is logged and reported as an
        // IOException. A null value reaches getClass and throws NullPointerException instead.
        if (obj instanceof String) {
            // commit writes synchronously and returns false on failure, which becomes the
            // IOException below.
            successful = sharedPrefs.edit().putString(str, (String) obj).commit();
        } else if (obj instanceof Long) {
            successful = sharedPrefs.edit().putLong(str, (Long) obj).commit();
        } else if (obj instanceof Boolean) {
            successful = sharedPrefs.edit().putBoolean(str, (Boolean) obj).commit();
        } else {
            Class<?> clazz = obj.getClass();
            Log.e("PaidLifecycleSPHandler", "Unexpected object class " + clazz + " for app " + packageName);
            successful = false;
        }

        if (!successful) {
            throw new IOException("Failed to store " + str + " for app " + packageName);
        }
    }

    /**
     * Kind 11 only. Removing a key that is absent still commits, so only a failed commit throws.
     */
    public void removePreference(String str) throws IOException {
        SharedPreferences sharedPrefs = ((SharedPreferences) secondary);

        // Remove the value and commit the change to disk
        boolean result = sharedPrefs.edit().remove(str).commit();

        // Check result
        if (!result) {
            Object object = primary;
            throw new IOException("Failed to remove " + str + " for app " + (String) object);
        }
    }

    @Override 
    public final void onConnectionSuspended(int cause) {
        // Suspension fails the pending future, with the cause code in its message.
        RuntimeException exception = new RuntimeException(d3.a_2.d("onConnectionSuspended: ", cause));
        ((Hd)this.primary).c(exception);
    }


    /**
     * Throwables passed here are ignored.
     */
    @Override
    public void v(Throwable throwable) {
    }

    /**
     * FAQ kinds only: it opens a writable database from the helper in primary and selects every
     * column of every row.
     */
    public Integer countFaqs() {
        SQLiteDatabase db = ((faq.DatabaseHelper) primary).getWritableDatabase();
        Cursor cursor = db.query("faq", new String[]{"_id", "question", "answer", "extra"}, null, null,
                null, null, null, null);
        Integer result = 0;
        // Counts by stepping through every row, so an empty table gives 0. The database is closed
        // before returning.
        while (cursor.moveToNext()) {
            result += 1;
        }
        cursor.close();
        db.close();
        return result;
    }

    public void insertFaq(String question, String answer) {
        // The writable database stays in secondary after the insert, and extra is always stored as
        // an empty string.
        secondary = ((faq.DatabaseHelper) primary).getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("question", question);
        values.put("answer", answer);
        values.put("extra", "");

        ((SQLiteDatabase) secondary).insert("faq", null, values);
    }

    /*
     * Fragment lifecycle callback dispatch
     * */

    public void dispatchAttach(boolean onlyRecursive) {
        Context context = ((J_2)this.secondary).t.y;
        p_2 parent = ((J_2)secondary).v;
        // Ancestors are notified first with onlyRecursive true, so only their recursively
        // registered holders see a child's event. When onlyRecursive is false, every holder here
        // is notified.
        if (parent != null) {
            // The ancestor repeats this same step before walking its own list, so holders are
            // visited from the topmost ancestor down to this level.
            parent.n().l.dispatchAttach(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                // For each holder only getClass on a runs, so a holder whose a is null throws
                // NullPointerException and ends the walk.
                holder.a.getClass();
            }
        }
    }

    /**
     * It uses the same climb and holder filter as dispatchAttach, including the read of the
     * manager's context.
     */
    public void dispatchActivityCreated(boolean onlyRecursive) {
        Context context = ((J_2)this.secondary).t.y;
        p_2 parent = ((J_2)secondary).v;
        if (parent != null) {
            parent.n().l.dispatchActivityCreated(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * It uses the same ancestor-first walk as dispatchAttach but does not read the context.
     */
    public void dispatchStart(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchStart(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Resume follows the same walk. A holder with b unset is reached only when this method is
     * called directly with false.
     */
    public void dispatchResume(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchResume(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Only fragments of type l_2 cause unregistering. The parent manager is walked first with
     * onlyRecursive set.
     */
    public void removeLifecycleCallbacks(p_2 fragment, boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.removeLifecycleCallbacks(fragment, true);
        }

        // Iteration runs over a snapshot of the copy-on-write list, so the removal below does not
        // disturb this loop.
        for (x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                E0_2 callback = holder.a;
                callback.getClass();
                // A detached dialog fragment unregisters the callback and reports the change
                if (fragment instanceof l_2) {
                    // The list edited is the one held by the dispatcher in field l of callback.b,
                    // which need not be the list being iterated here.
                    J_2 manager = ((J_2) callback.b);
                    DataHandler dispatcher = manager.l;
                    CopyOnWriteArrayList holders = (CopyOnWriteArrayList) dispatcher.primary;
                    // Removal holds the list's lock and stops at the first holder for this
                    // callback, so a callback registered twice loses only one entry.
                    synchronized (holders) {
                        // Size and elements are read inside the lock, so another locked removal
                        // cannot shift indexes between the check and the remove.
                        int size = ((CopyOnWriteArrayList) dispatcher.primary).size();
                        for (int index = 0; index < size; ++index) {
                            if (((x_2) ((CopyOnWriteArrayList) dispatcher.primary).get(index)).a == callback) {
                                ((CopyOnWriteArrayList) dispatcher.primary).remove(index);
                                break;
                            }
                        }
                    }

                    Q0_2 controller = (Q0_2) callback.c;
                    m0_2 observer = (m0_2) controller.b;
                    observer.Z();
                }
            }
        }
    }

    /**
     * Pause uses the same ancestor-first order, so a parent's recursive holders are reached before
     * this level's.
     */
    public void dispatchPause(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchPause(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Stop follows the same walk. Only the parent chain is passed true; this level uses the
     * caller's flag.
     */
    public void dispatchStop(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchStop(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Save-state dispatch climbs the same way before visiting this manager's holders.
     */
    public void dispatchSaveState(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchSaveState(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Destroy-view dispatch uses the same parent-first order and holder filter.
     */
    public void dispatchDestroyView(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchDestroyView(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Destroy follows the same walk. A missing parent ends the climb, and only this level's
     * holders are visited.
     */
    public void dispatchDestroy(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchDestroy(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Detach climbs to the parent first, the same way as attach.
     */
    public void dispatchDetach(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchDetach(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }
    }

    /**
     * Same order as dispatchAttach: ancestors first, then this manager's own holders.
     */
    public void dispatchCreate(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchCreate(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    /**
     * It uses the same walk as dispatchDestroy, through its own chain of dispatchOnDestroy calls.
     */
    public void dispatchOnDestroy(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchOnDestroy(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    /**
     * It uses the same walk as dispatchPause, through its own chain of dispatchOnPause calls.
     */
    public void dispatchOnPause(boolean onlyRecursive) {
        p_2 parent = ((J_2)this.secondary).v;
        if (parent != null) {
            parent.n().l.dispatchOnPause(true);
        }

        for(x_2 holder : (CopyOnWriteArrayList<x_2>) primary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }


    /**
     * Kind 0 only. DISTINCT returns a tag once even if the work spec carries it twice, and the
     * order is whatever the database returns.
     */
    public ArrayList queryTags(String workSpecId) {
        w0.i query = w0.i.c("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // SQL NULL never equals any value, so a null id binds NULL and yields an empty list.
        if (workSpecId == null) {
            query.d(1);
        } else {
            query.h(workSpecId, 1);
        }

        WorkDatabase database = (WorkDatabase) this.primary;
        database.b();
        Cursor cursor = database.n(query, null);

        try {
            // The capacity comes from the row count, so the list does not need to grow while rows
            // are copied.
            ArrayList tags = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                // A null tag column is kept as a null entry rather than skipped.
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }

            return tags;
        } finally {
            // The finally block closes the cursor and calls i on the query even when reading a row
            // throws.
            cursor.close();
            query.i();
        }
    }

    /**
     * primary must be a String, secondary a u9 and the target an Ne; any other types throw
     * ClassCastException.
     */
    @Override
    public void i(Object target) {
        ((Ne) target).K0((String) primary, (u9) secondary);
    }

    @Override
    public void h(Tb error) {
        Ma callback = (Ma)this.primary;
        String logTag = "";

        try {
            StringBuilder text = new StringBuilder();
            // The class name runs straight into the text with no space, so an adapter class a.B
            // logs as "a.Bfailed to load mediation ad: ErrorCode = 3. ErrorMessage = ...". An
            // anonymous class has no canonical name, and "null" is printed instead.
            text.append(
                    ((Wa)secondary).x.getClass().getCanonicalName());
            text.append("failed to load mediation ad: ErrorCode = ");
            int code = error.y;
            text.append(code);
            text.append(". ErrorMessage = ");
            String message = (String)error.B;
            text.append(message);
            text.append(". ErrorDomain = ");
            String domain = (String)error.z;
            text.append(domain);
            z1.g_2.d(text.toString());
            // If any callback throws RemoteException, the remaining ones are skipped and only the
            // exception is logged, under an empty tag.
            callback.u3(error.b());
            // The same message and code go to i3 and then l, after u3 has received error.b().
            callback.i3(message, code);
            callback.l(code);
        } catch (RemoteException e) {
            z1.g_2.g(logTag, e);
        }

    }

    @Override
    public i l(com.google.android.gms.internal.measurement.o_2 value) {
        String name = (String)this.secondary;
        i target = (i)this.primary;
        // Returns the same target that received the value, so calls can be chained.
        target.G(name, value);
        return target;
    }

    /**
     * Sorts a trigger registration failure into retry now, retry later or drop. F is cleared first
     * on every path.
     */
    public void handleTriggerFailure(Throwable throwable) {
        y0_2 service = (y0_2)this.secondary;
        service.k();
        service.F = false;
        i0_2 scion = (i0_2)service.x;
        // Two flags read from scion.D with a null first argument pick the path: M0 turns retries
        // on at all, and K0 turns on sorting by the throwable.
        boolean retryEnabled = scion.D.y((String)null, v_2.M0);
        String logMessage = "registerTriggerAsync failed with throwable";
        // With retries disabled the failure is only logged and nothing is re-queued.
        if (!retryEnabled) {
            service.M();
            service.j().C.f(throwable, logMessage);
            return;
        }

        // 1: retriable error, 2: retry later with backoff, 3: drop the trigger
        int failureType;
        // With this flag off, every failure is treated as a delayed retry, whatever the throwable.
        if (scion.D.y((String)null, v_2.K0)) {
            String message = throwable.getMessage();
            // J is reset here only when K0 is on. With K0 off, J keeps its previous value.
            service.J = false;
            // A null message also falls back to the delayed retry, since none of the text tests
            // can run.
            if (message != null) {
                // For example, an IllegalStateException whose message mentions Background gives
                // type 1 and sets J. A SecurityException ending in READ_DEVICE_CONFIG falls to
                // type 2, and any other SecurityException gives type 3.
                if (throwable instanceof IllegalStateException || message.contains("garbage collected") || throwable.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    // J is cleared above and set again only for a retriable failure whose message
                    // mentions "Background".
                    if (message.contains("Background")) {
                        service.J = true;
                    }

                    failureType = 1;
                } else if (throwable instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    failureType = 3;
                } else {
                    failureType = 2;
                }
            } else {
                failureType = 2;
            }
        } else {
            failureType = 2;
        }

        // After this shift, 0 re-queues the trigger at once, 1 re-queues it with a growing delay
        // and 2 drops it. Any other value does nothing.
        failureType = failureType - 1;
        // primary holds the trigger, and its z and y fields feed the dropped set below.
        i1 trigger = (i1)primary;
        if (failureType != 0) {
            if (failureType != 1) {
                if (failureType == 2) {
                    m2.J_2 log = service.j();
                    String appId = scion.o().s();
                    L_2 appIdArg = m2.J_2.r(appId);
                    log.C.e(appIdArg, throwable, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                    // The dropped set maps trigger.z to trigger.y and is written back whole, so a
                    // repeated z overwrites the earlier entry.
                    SparseArray dropped = service.g().w();
                    dropped.put(trigger.z, trigger.y);
                    service.g().p(dropped);
                    // Dropping resets the delay to 1 and then calls M, as the retries-off path
                    // does.
                    service.G = 1;
                    service.M();
                }

            } else {
                // The trigger is queued before the delay check, so even the over-limit branch
                // keeps it.
                service.H().add(trigger);
                if (service.G > 32) {
                    service.G = 1;
                    m2.J_2 log = service.j();
                    String appId = scion.o().s();
                    L_2 appIdArg = m2.J_2.r(appId);
                    String error = throwable.toString();
                    L_2 errorArg = m2.J_2.r(error);
                    logMessage = "registerTriggerAsync failed. May try later. App ID, throwable";
                    log.F.e(appIdArg, errorArg, logMessage);
                } else {
                    m2.J_2 log = service.j();
                    String appId = scion.o().s();
                    L_2 appIdArg = m2.J_2.r(appId);
                    String delay = String.valueOf(service.G);
                    L_2 delayArg = m2.J_2.r(delay);
                    String error = throwable.toString();
                    L_2 errorArg = m2.J_2.r(error);
                    String text = "registerTriggerAsync failed. App ID, delay in seconds, throwable";
                    log.F.h(text, appIdArg, delayArg, errorArg);
                    int delaySeconds = service.G;
                    // The retry runner is built once and reused for every later delay.
                    if (service.H == null) {
                        service.H = new m2.E0_2(service, scion, 0);
                    }

                    // The timer takes milliseconds, so a delay of 8 becomes 8000.
                    service.H.b(delaySeconds * 1000);
                    // The delay doubles on each failure: 1, 2, 4, 8, 16 and 32 seconds, so six
                    // timed retries span 63 seconds. At 64 the next failure takes the branch
                    // above, which resets the delay to 1 and leaves the trigger queued with no
                    // timer.
                    service.G <<= 1;
                }

            }
        } else {
            m2.J_2 log = service.j();
            String appId = scion.o().s();
            L_2 appIdArg = m2.J_2.r(appId);
            String error = throwable.toString();
            L_2 errorArg = m2.J_2.r(error);
            log.F.e(appIdArg, errorArg, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
            // A retriable failure restarts the backoff at 1 second for any later delayed retry.
            service.G = 1;
            service.H().add(trigger);
        }

    }

    /**
     * Kind 6 only. On each pass it asks extractorOutput for a new track under the generator's
     * current id d, checks the MIME type of format i, and stores the track at index i.
     */
    public void buildClosedCaptionTracks(G_2 extractorOutput, h3_2 idGenerator) {
        // One track is built per format. The array was sized to the format list in the
        // constructor, so both stay index-aligned.
        for (int i = 0; i < ((a0_2[]) this.secondary).length; i++) {
            idGenerator.a();
            idGenerator.b();
            // Track type 3 is requested for each caption.
            a0_2 trackOutput = extractorOutput.B(idGenerator.d, 3);

            x0_2 closedCaptionFormat = (x0_2) ((List) this.primary).get(i);

            String mimeType = closedCaptionFormat.m;
            // Only CEA-608 and CEA-708 MIME types pass this check. A null type fails it because
            // the constant is the receiver of equals.
            I_2.W("Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)),
                    "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType));

            String trackId = closedCaptionFormat.a;

            // A format without its own id takes the generator's current id.
            if (trackId == null) {
                idGenerator.b();
                trackId = idGenerator.e;
            }

            // The new format copies the id, the MIME type and fields e and d directly, and it
            // moves E into D and o into n.
            P_2 formatBuilder = new P_2();
            formatBuilder.a = trackId;
            formatBuilder.f(mimeType);
            formatBuilder.e = closedCaptionFormat.e;
            formatBuilder.d = closedCaptionFormat.d;
            formatBuilder.D = closedCaptionFormat.E;
            formatBuilder.n = closedCaptionFormat.o;
            trackOutput.c(new x0_2(formatBuilder));
            ((a0_2[]) this.secondary)[i] = trackOutput;
        }
    }
}
