/*
 * One class implements several callback interfaces, and the klass number given to the constructor
 * selects what each method does. apply serializes a P0_2 to UTF-8 JSON bytes, reads transport
 * contexts from SQLite, or tests whether a Cursor has rows. h builds Firebase components from a
 * container, b forwards to one H0.m_2 listener method, and d reads a device or app property as a
 * string. f parses several record types from a JsonReader. Callers must pass the number matching
 * the method they use, because unlisted numbers fall to each switch's default branch.
 */
package app.handlers;

import A3.P0_2;
import A3.U_2;
import A3.X_2;
import A3.f0_2;
import A3.h0_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.miderel.missalfornigeria.mainActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class GenericDispatcher implements b1.e_2, H0.n_2, s3.c_2, U2.A_2, com.google.firebase.storage.n_2, b1.g_2, l1.h_2, q2.a_2 {

    /**
     * Fixed at construction. Every method's switch reads it, and a number not listed in a method
     * goes to that method's default branch.
     */
    public final int klass;

    public GenericDispatcher(int klass) {
        this.klass = klass;
    }

    /**
     * Klass 7 turns a P0_2 into the UTF-8 bytes of the JSON text from B3.a_2.a.x. Klass 26 expects
     * an SQLiteDatabase and returns a List of built contexts. Every other klass expects a Cursor
     * and returns whether it holds at least one row.
     */
    @Override
    public Object apply(Object input) {

        switch (klass) {

            case 7:
                P0_2 contents = (P0_2)input;
                E3.a_2.b.getClass();
                String json = B3.a_2.a.x(contents);
                Charset charset = Charset.forName("UTF-8");
                byte[] bytes = json.getBytes(charset);
                return bytes;
            case 26:
                // Load transport contexts from the database.
                List contexts = new ArrayList();

                C3.a_2 builder;

                // The join keeps only transport contexts referenced by at least one event;
                // DISTINCT stops a context with several events from appearing more than once.
                Cursor cursor = ((SQLiteDatabase)input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                String extras;
                try {
                    // Column 0 (_id) is selected but not read. Each row fills a fresh builder from
                    // backend_name, priority mapped through o1.a_2.b, and extras.
                    while(cursor.moveToNext()) {
                        builder = e1.j_2.a();
                        builder.G(cursor.getString(1));
                        builder.A = o1.a_2.b(cursor.getInt(2));
                        extras = cursor.getString(3);
                        // extras is stored as Base64 text decoded with flag 0 (Base64.DEFAULT); a
                        // NULL column leaves z null rather than an empty array.
                        builder.z = (extras == null) ? null : Base64.decode(extras, 0);
                         contexts.add(builder.n());
                    }
                } finally {
                    // Closing in finally releases the cursor even if a builder call throws partway
                    // through the rows.
                    cursor.close();
                }
                return contexts;
            default:
                Cursor rows = (Cursor)input;
                return rows.getCount() > 0;
        }

    }

    /**
     * Exceptions passed here are ignored for every klass.
     */
    @Override
    public void c(Exception e) {

    }

    @Override
    public void a(Object source, com.google.firebase.storage.o_2 event) {


        switch (klass){ }

        o0.a_2.t(source);
        throw null;
    }

    /**
     * Maps the completed task to a number without reading it: 403 for klass 28 and -1 for any
     * other.
     */
    @Override
    public Object g(q2.h_2 task) {

        switch (klass){

            case 28:
                return 403;
            default:
                return -1;
        }
    }

    /**
     * Builds a component from the container. Klass 17, 16 and 15 use TransportRegistrar's a, b and
     * c, klass 13 uses DatabaseRegistrar, and any other klass uses FirebaseInstallationsRegistrar.
     */
    @Override
    public Object h(v1.n_2 container) {

        switch (klass){
            case 17:
                return TransportRegistrar.a(container);
            case 16:
                return TransportRegistrar.b(container);
            case 15:
                return TransportRegistrar.c(container);
            case 13:
                return DatabaseRegistrar.a(container);
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }

    }

    /**
     * Forwards one event to the listener. Klass 8, 9 and 10 pass value to b, d and f. Klass 11
     * calls a() and any other klass calls c(), and in those two cases value is not used.
     */
    @Override
    public void b(H0.m_2 listener, H0.o_2 value) {

        switch (klass) {
            case 8:
                listener.b(value);
                break;
            case 9:
                listener.d(value);
                break;
            case 10:
                listener.f(value);
                break;
            case 11:
                listener.a();
                break;
            default:
                listener.c();
                break;

        }


    }

    /**
     * Returns a device or app attribute as a string, or an empty string when it is not available.
     */
    public String d(Context context) {

        switch (klass){
            case 21:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";

            case 22:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                // minSdkVersion is read only on API 24 or later, where ApplicationInfo has that
                // field; older devices get an empty string.
                return applicationInfo2 != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 23:
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run in a fixed order, so a device reporting both television and watch
                // features gives "tv". Automotive is checked only from API 23 and embedded only
                // from API 26, and a device matching none gives an empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                } else {
                    return (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? "auto" : (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
                }
            default:
                // Default klass: the installer package name is passed to
                // FirebaseCommonRegistrar.a, and a null installer name gives an empty string.
                String vendor = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return vendor != null ? FirebaseCommonRegistrar.a(vendor) : "";
        }


    }

    /**
     * error must not be null, since both of its fields are read directly to build the MainActivity
     * warning.
     */
    public static void logError(C3.b_2 error) {
        int DEFAULT_INDEX = mainActivity.DEFAULT_INDEX;

        Log.w("MainActivity", error.b + ": " + error.a);
    }

    /**
     * Parses one JSON object from reader into the record chosen by klass. Klass 1 to 5 read named
     * fields, skip unknown keys, and throw IllegalStateException naming every required field that
     * was absent. Any other klass delegates to B3.a_2.a.
     */
    public Object f(JsonReader reader) throws IOException {


        switch (klass){

            case 1: {
                // Fields may come in any order. Each name is matched as it is read, and a repeated
                // key keeps its last value.
                reader.beginObject();

                String arch = null;

                String libraryName = null;

                String buildId = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();

                    switch (name) {
                        case "libraryName":
                            libraryName = reader.nextString();

                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;

                        case "arch":
                            arch = reader.nextString();

                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = reader.nextString();

                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // All three fields are required. The message from d3.a_2.g lists each missing one;
                // for example, an object holding only arch appends " libraryName buildId".
                if (arch != null && libraryName != null && buildId != null) {
                    return new A3.F_2(arch, libraryName, buildId);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (arch == null) {
                        missing.append(" arch");
                    }

                    if (libraryName == null) {
                        missing.append(" libraryName");
                    }

                    if (buildId == null) {
                        missing.append(" buildId");
                    }

                    throw new IllegalStateException(d3.a_2.g("Missing required properties:", missing));
                }
            }
            case 2: {
                reader.beginObject();

                String filename = null;

                byte[] contents = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "filename":
                            filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        case "contents":
                            // contents is Base64 text decoded with flag 2 (Base64.NO_WRAP), so the
                            // record holds the raw bytes.
                            contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                if (filename != null && contents != null) {
                    return new A3.I_2(filename, contents);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (filename == null) {
                        missing.append(" filename");
                    }

                    if (contents == null) {
                        missing.append(" contents");
                    }

                    throw new IllegalStateException(d3.a_2.g("Missing required properties:", missing));
                }
            }
            case 3: {
                // Fields go into the f0_2 builder as they arrive, and the result comes from
                // rolloutAssignments.a(). This method makes no required-field check except inside
                // rolloutVariant.
                f0_2 rolloutAssignments = new f0_2();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "parameterKey":
                            String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            rolloutAssignments.b = parameterKey;
                            break;
                        case "parameterValue":
                            String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            rolloutAssignments.c = parameterValue;
                            break;
                        case "templateVersion":
                            rolloutAssignments.d = reader.nextLong();
                            // Bit 1 of e marks templateVersion as read, because a long field has
                            // no null value to show that it is absent.
                            rolloutAssignments.e |= 1;
                            break;
                        case "rolloutVariant":
                            // rolloutVariant is a nested object parsed in place. Both of its ids
                            // are required, and a missing one throws before the outer object is
                            // finished.
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String nextName = reader.nextName();
                                switch (nextName) {
                                    case "rolloutId":
                                        rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    case "variantId":
                                        variantId = reader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                            reader.endObject();
                            if (rolloutId != null && variantId != null) {
                                rolloutAssignments.a = new h0_2(rolloutId, variantId);
                            } else {
                                StringBuilder missing = new StringBuilder();
                                if (rolloutId == null) {
                                    missing.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    missing.append(" variantId");
                                }
                                throw new IllegalStateException(d3.a_2.g("Missing required properties:", missing));
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return rolloutAssignments.a();
            }
            case 4: {
                int importance = 0;

                String threadName = null;
                List frames = null;
                // Bit 1 marks importance as read, because an int that defaults to 0 cannot show
                // whether the key was present.
                byte setFields = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "name":
                            threadName = reader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            setFields = (byte)(setFields | 1);
                            break;
                        case "frames":
                            // frames is a JSON array whose items B3.a_2.d parses with a klass 6
                            // dispatcher, which lands in this method's default branch.
                            frames = B3.a_2.d(reader, new GenericDispatcher(6));

                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // setFields == 1 tests that importance was read. For example, an object with name
                // and frames but no importance appends " importance" to the error.
                if (setFields == 1 && threadName != null && frames != null) {
                    return new X_2(threadName, importance, frames);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (threadName == null) {
                        missing.append(" name");
                    }

                    if ((setFields & 1) == 0) {
                        missing.append(" importance");
                    }

                    if (frames == null) {
                        missing.append(" frames");
                    }

                    throw new IllegalStateException(d3.a_2.g("Missing required properties:", missing));
                }
            }
            case 5: {
                 long baseAddress = 0L;
                 long size = 0L;
                 String imageName = null;
                 String uuid = null;
                // Bit 1 marks baseAddress and bit 2 marks size, so setFields == 3 means both longs
                // were read.
                byte setFields = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                   String  nextName2 = reader.nextName();
                    switch (nextName2) {
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            setFields = (byte)(setFields | 1);
                            break;
                        case "size":
                            size = reader.nextLong();
                            setFields = (byte)(setFields | 2);
                            break;
                            case "name":
                            imageName = reader.nextString();
                            if (imageName == null) {
                                throw new NullPointerException("Null name");
                            }

                            break;
                        case "uuid":
                            // uuid is optional. It is decoded from NO_WRAP Base64 and turned into
                            // a String using P0_2.a as the charset, and its absence does not fail
                            // the parse.
                            String encodedUuid = reader.nextString();
                            byte[] uuidBytes = Base64.decode(encodedUuid, 2);
                            uuid = new String(uuidBytes, P0_2.a);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                if (setFields == 3 && imageName != null) {
                    return new U_2(baseAddress, size, imageName, uuid);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if ((setFields & 1) == 0) {
                        missing.append(" baseAddress");
                    }

                    if ((setFields & 2) == 0) {
                        missing.append(" size");
                    }

                    if (imageName == null) {
                        missing.append(" name");
                    }

                    throw new IllegalStateException(d3.a_2.g("Missing required properties:", missing));
                }
            }
            // Klass 6, as used for frames, and any other unlisted value are parsed by B3.a_2.a.
            default:

                return B3.a_2.a(reader);
        }

    }
}
