/*
 * Runnable that holds four untyped slots (target, tag, payload, extra) plus an integer kind, and
 * whose run() switches on kind to carry out one of many unrelated deferred jobs. These jobs
 * include analytics event logging and bundling through a service client, trigger-URI lookup, popup
 * menu closing, WebView setup, an ad-cache read, a work-progress write, a sync-tree update, queue
 * reporting and several ad loads. Each constructor places its arguments into the slots, and each
 * case casts the slots back to the types it expects, so the kind and the slot contents must agree.
 * Case 11 re-queues itself as a kind 14 task through the service client, and case 13 signals any
 * thread waiting on a shared AtomicReference.
 */
package app.dispatch;

import app.handlers.ResultCallback2;

import queues.QueueReporter;

import workcore.ProgressData;
import workcore.WorkLogger;

import syncdb.CompoundWrite;
import syncdb.MergeOperation;
import syncdb.Path;
import syncdb.Repository;
import syncdb.SyncTree;
import syncdb.WriteCompletion;

import availability.ApiAvailability;

import callbacks.CallbackHolder;

import checks.AdPreconditions;

import workdata.EntityInserter;
import workdata.ProgressDao;
import workdata.WorkProgress;
import workdata.WorkSpecEntry;

import futures.ResultFuture;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.A5;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.Mm;
import com.google.android.gms.internal.ads.Ns;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.Ss;
import com.google.android.gms.internal.ads.Xb;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.gms.internal.ads.Y9;
import com.google.android.gms.internal.ads.Zl;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.k6;
import com.google.android.gms.internal.ads.l6;
import com.google.android.gms.internal.ads.m6;
import com.google.android.gms.internal.ads.n6;
import com.google.android.gms.internal.ads.p6;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.wo;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.measurement.Z;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.onesignal.e2_2;
import com.onesignal.f0_2;
import com.onesignal.n1_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import menus.CascadingPopup;
import menus.MenuModel;
import menus.PopupInfo;

import analytics.AnalyticsRuntime;
import analytics.AnalyticsService;
import analytics.AppInfo;
import analytics.EventForwarder;
import analytics.EventParcel;
import analytics.EventScheduler;
import analytics.ParamBuilder;
import analytics.RuntimeHolder;
import analytics.ServiceClient;
import analytics.TriggerUriTask;

import adrequest.LoadRequest;

import adconfig.FlagStore;

import adlog.AdLog;

import common.Composite;

import pending.UpdateTask;

import adcache.CacheClient;

import jobs.ProgressUpdater;
import jobs.ServiceTask;

import adtasks.TaskRef;

import popup.PopupCallback;

import helpers.AnalyticsUtils;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(). Every value from 0 to 16 has its own case, and any other value
     * runs the default branch. Slots filled with the wrong types for the chosen kind fail with
     * ClassCastException only when run() executes.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    public final Object extra;
    
    public final Object tag;

    /**
     * General constructor with slot order target, tag, payload, extra; the caller supplies the
     * kind.
     */
    public DispatchTask(Object target, Object tag, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The boolean is not stored and only selects this overload, whose slot order puts extra first.
     * Case 11 builds its kind 14 task through this constructor.
     */
    public DispatchTask(
        Object extra, Object target, Object tag, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Fixes kind 11: the Z goes to target, the event to payload, the String to tag and the service
     * to extra.
     */
    public DispatchTask(AppMeasurementDynamiteService disAMDS, Z z, EventParcel event, String str) {
        kind = 11;
        this.target = z;
        this.payload = event;
        this.tag = str;
        this.extra = disAMDS;
    }

    /**
     * Fixes kind 7: the throwable goes to payload, the pinger to extra and the String to tag.
     */
    public DispatchTask(et adsCache,
                        Throwable throwable, du pinger, String string) {
        this.kind = 7;
        this.target = adsCache;
        this.payload = throwable;
        this.extra = pinger;
        this.tag = string;
    }

    /**
     * Fixes kind 16 and swaps the strings. The second String goes to target and becomes the event
     * name in run(), while the first goes to tag and is passed to logEvent.
     */
    public DispatchTask(EventForwarder forwarder, String string, String string2, Bundle bundle) {
        kind = 16;
        this.tag = string;
        this.target = string2;
        this.payload = bundle;
        this.extra = forwarder;
    }

    /**
     * Fixes kind 9 with the controller, activity, String and listener that case 9 reads back.
     */
    public DispatchTask(e2_2 activityController, Activity activity, String item, f0_2 onInflateListener) {
        this.kind = 9;
        this.target = activityController;
        this.payload = activity;
        this.tag = item;
        this.extra = onInflateListener;
    }

    /**
     * Each case returns or throws on its own, so no case falls through into the next label.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 16: {
                EventForwarder forwarder = (EventForwarder) extra;
                String string = (String) target;
                Bundle bundle = (Bundle) payload;
                String string2 = (String) tag;
                ParamBuilder params = forwarder.scheduler.paramBuilder();
                EventScheduler scheduler = forwarder.scheduler;
                // Calling getClass() on clock() throws NullPointerException if it returns null;
                // the timestamp itself comes from System.currentTimeMillis().
                scheduler.clock().getClass();
                // Builds the event with origin "auto" and the current wall-clock time.
                EventParcel event = params.buildEvent(string, bundle, "auto", System.currentTimeMillis(), false);
                AdPreconditions.checkNotNull(event);
                scheduler.logEvent(event, string2);
                return;
            }
            case 15: {
                // Runs the worker and initialization checks first, then captures AppInfo now and
                // queues a ServiceTask with code 5 until the client is connected.
                ServiceClient client = ((AppMeasurementDynamiteService) extra).x.serviceClient();
                client.checkOnWorker();
                client.checkInitialized();
                AppInfo appInfo = client.createAppInfo(false);
                client.runWhenConnected(new ServiceTask(client, (String) tag, (String) payload, appInfo, (Z) target, 5));
                return;
            }
            case 14: {
                Z z = (Z) payload;
                ServiceClient client = (ServiceClient) extra;
                // Stays null when the service is absent or the remote call throws, so z then
                // receives null bytes.
                byte[] bytes = null;
                try {
                    try {
                        AnalyticsService service = client.service;
                        if (service != null) {
                            bytes = service.bundleEvent((EventParcel) target, (String) tag);
                            client.onServiceUsed();
                        } else {
                            client.logger().error.log("Discarding data. Failed to send event to service to bundle");
                        }
                    } catch (RemoteException e) {
                        client.logger().error.logWith(e, "Failed to send event to the service to bundle");
                    }
                } catch (Throwable th) {
                    client.utils().deliverBytes(z, bytes);
                    throw th;
                }
                client.utils().deliverBytes(z, bytes);
                return;
            }
            case 13: {
                // notify() requires the monitor held here. The normal path, the not-connected
                // path, the remote-exception path and the other-throwable path each call notify()
                // once, so a thread waiting on this same reference is woken even when no result
                // was set.
                synchronized ((AtomicReference) target) {
                    try {
                        try {
                            AnalyticsService service = ((ServiceClient) extra).service;
                            if (service != null) {
                                AdPreconditions.checkNotNull((AppInfo) tag);
                                AtomicReference atomicReference = (AtomicReference) target;
                                ServiceClient client = (ServiceClient) extra;
                                // The reference is only updated on this path; when the service is
                                // missing or throws, it keeps its previous value.
                                atomicReference.set(service.getTriggerUris((Bundle) payload, (AppInfo) tag));
                                client.onServiceUsed();
                            } else {
                                ((ServiceClient) extra).logger().error.log("Failed to get trigger URIs; not connected to service");
                            }
                        } catch (RemoteException e4) {
                            ((ServiceClient) extra).logger().error.logWith(e4, "Failed to get trigger URIs; remote exception");
                            ((AtomicReference) target).notify();
                            return;
                        }
                        ((AtomicReference) target).notify();
                        return;
                    } catch (Throwable th) {
                        ((AtomicReference) target).notify();
                        throw th;
                    }
                }
            }
            case 12: {
                AtomicReference atomicReference = (AtomicReference) target;
                String str = (String) tag;
                String str2 = (String) payload;
                // Obtains the client through the runtime held in extra, checks it, and queues a
                // TriggerUriTask that shares the same AtomicReference.
                ServiceClient client = ((AnalyticsRuntime) ((RuntimeHolder) extra).runtime).serviceClient();
                client.checkOnWorker();
                client.checkInitialized();
                AppInfo appInfo = client.createAppInfo(false);
                client.runWhenConnected(new TriggerUriTask(client, atomicReference, str, str2, appInfo));
                return;
            }
            case 11: {
                Z z = (Z) target;
                EventParcel event = (EventParcel) payload;
                String str = (String) tag;

                ServiceClient client = ((AppMeasurementDynamiteService) extra).x.serviceClient();
                client.checkOnWorker();
                client.checkInitialized();
                AnalyticsUtils utils = client.utils();
                // Any status other than 0 takes this branch. z receives an empty array here,
                // whereas the failure paths in case 14 deliver null.
                if (ApiAvailability.instance.getStatus(((AnalyticsRuntime) utils.runtime).context, 12451000) != 0) {
                    client.logger().warning.log("Not bundling data. Service unavailable or out of date");
                    client.utils().deliverBytes(z, new byte[0]);
                    return;
                }

                // Re-dispatches as kind 14 through the six-argument constructor: client goes to
                // extra, event to target, str to tag and z to payload, which is what case 14
                // casts.
                client.runWhenConnected(new DispatchTask(client, event, str, z, 14, false));
                return;
            }
            case 10: {
                PopupInfo menu = (PopupInfo) target;
                // With a parent popup present, shouldCloseImmediately is raised only for the
                // duration of close(false) and then reset.
                if (menu != null) {
                    PopupCallback callback = (PopupCallback) this.extra;
                    ((CascadingPopup) callback.owner).shouldCloseImmediately = true;
                    menu.parentMenu.close(false);
                    ((CascadingPopup) callback.owner).shouldCloseImmediately = false;
                }
                MenuItem item = (MenuItem) this.tag;
                // Only an enabled item that has a submenu is performed, with flag 4. Other items
                // just end the task after the optional close.
                if (item.isEnabled() && item.hasSubMenu()) {
                    MenuModel menuModel = (MenuModel) this.payload;
                    menuModel.performItemAction(item, null, 4);
                }
                return;
            }
            case 9: {
                try {
                    e2_2 activityController = (e2_2) this.target;
                    Activity activity = (Activity) this.payload;
                    String str = (String) this.tag;
                    f0_2 onInflateListener = (f0_2) this.extra;

                    e2_2.c(activityController, activity, str, onInflateListener.e);

                } catch (Exception e) {
                    // Only an exception whose message contains "No WebView installed" is logged at
                    // level 3 and swallowed. Other exceptions, including ones with a null message,
                    // are rethrown.
                    if (e.getMessage() != null && e.getMessage().contains("No WebView installed")) {
                        n1_2.a(3, "Error setting up WebView: ", e);
                        return;
                    }
                    throw e;
                }

                return;
            }
            case 8: {
                Object obj = ((TaskRef) target).value;
                // Passes the tag, payload and extra slots to sp.c in that order.
                sp.c((Ss) tag, (Ns) payload, (wo) extra);
                return;
            }
            case 7: {
                // The flag chooses the reporting label. Each branch first stores a fresh reporter
                // from Xb into the field it then uses: i for the unsampled label, h for the
                // sampled one.
                if (((Boolean) FlagStore.instance.flags.get(y7.r9))
                    .booleanValue()) {
                    ig impl = (ig) ((et) this.target).A;
                    impl.i = Xb.f(impl.a);
                    ((ig) ((et) this.target).A).i.b("AttributionReporting.registerSourceAndPingClickUrl", (Throwable) this.payload);
                } else {
                    ig impl = (ig) ((et) this.target).A;
                    impl.h = Xb.a(impl.a);
                    ((ig) ((et) this.target).A).h.b("AttributionReportingSampled.registerSourceAndPingClickUrl", (Throwable) this.payload);
                }
                String str = (String) this.tag;
                du pinger = (du) this.extra;
                // Runs after either branch, so the URL ping happens whatever the flag value is.
                pinger.a(str, null);
                return;
            }
            case 6: {
                // Remains null until the stream is wrapped, which tells the error handler whether
                // there is anything to close.
                p6 inputStream = null;
                m6 cacheKey = (m6) payload;
                Hd callback = (Hd) extra;
                l6 cacheClient = (l6) tag;
                et adsCache = (et) target;

                n6 cache;
                try {
                    // A failure here reports to the callback and releases the client; no stream
                    // exists yet.
                    cache = (n6) cacheClient.u();
                } catch (RemoteException | IOException e) {
                    AdLog.warn("Unable to obtain a cache service instance.", e);
                    callback.c(e);
                    CacheClient.release((CacheClient) adsCache.A);
                    return;
                }

                try {
                    k6 adInfo;
                    // Both branches write cacheKey into a parcel and read back a k6. They differ
                    // only in the code passed to D3: 2 when B() is true, 1 otherwise.
                    boolean useNewCache = cacheClient.B();
                    if (useNewCache) {
                        Parcel pAdInfo = cache.P2();
                        A5.c(pAdInfo, cacheKey);
                        pAdInfo = cache.D3(pAdInfo, 2);
                        adInfo = (k6) A5.a(pAdInfo, k6.CREATOR);
                        pAdInfo.recycle();
                    } else {
                        Parcel pAdInfo = cache.P2();
                        A5.c(pAdInfo, cacheKey);
                        pAdInfo = cache.D3(pAdInfo, 1);
                        adInfo = (k6) A5.a(pAdInfo, k6.CREATOR);
                        pAdInfo.recycle();
                    }

                    // An entry whose I() is false fails the callback and releases the client
                    // without opening a stream.
                    if (!adInfo.I()) {
                        callback.c(new RuntimeException("No entry contents."));
                        CacheClient.release((CacheClient) adsCache.A);
                        return;
                    }

                    ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = adInfo.v();
                    inputStream = new p6(adsCache, autoCloseInputStream);
                    // One byte is read to reject an empty stream. The IOException thrown below is
                    // caught by this block's handler, which fails the callback, releases the client
                    // and closes the stream.
                    int a = inputStream.read();
                    if (a == -1) {
                        // Read empty input stream.
                        throw new IOException("Unable to read from cache.");
                    }

                    // Passes back the byte consumed by the emptiness check before the stream is
                    // handed on.
                    inputStream.unread(a);

                    boolean complete = adInfo.w();
                    boolean trimmed = adInfo.K();
                    long contentLength = adInfo.o();
                    boolean preloaded = adInfo.J();
                    // On success the stream stays open and the client is not released here. The
                    // stream goes to callback.b inside the q6 together with the four entry
                    // attributes.
                    callback.b(new q6(inputStream, complete, trimmed, contentLength, preloaded));
                } catch (IOException | RemoteException e) {
                    // The same warning text is logged for failures during the read as for failures
                    // obtaining the service. Errors while closing the stream are ignored.
                    AdLog.warn("Unable to obtain a cache service instance.", e);
                    callback.c(e);
                    CacheClient.release((CacheClient) adsCache.A);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                return;
            }
            case 5: {
                UUID id = (UUID) this.target;
                String string = id.toString();
                WorkLogger logger = WorkLogger.get();
                String str = ProgressUpdater.LOG_TAG;
                String str2 = String.valueOf(id);
                ProgressData progress = (ProgressData) this.tag;
                logger.debug(
                    str,
                    "Updating progress for " + str2 + " (" + progress + ")");
                ResultFuture future = (ResultFuture) this.payload;
                ProgressUpdater updater = (ProgressUpdater) this.extra;
                WorkDatabase workDatabase = updater.database;
                workDatabase.c();

                try {
                    WorkSpecEntry workSpec = workDatabase.u().getWorkSpec(string);
                    // The IllegalStateException is caught below and becomes future.setException,
                    // so the caller sees a failed future rather than a thrown error.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Only state value 2 inserts progress. Any other state logs the warning and
                    // still completes the future with null.
                    if (workSpec.state == 2) {
                        WorkProgress workProgress = new WorkProgress(string, progress);
                        ProgressDao progressDao = workDatabase.t();
                        WorkDatabase workDatabase_Impl = (WorkDatabase) progressDao.database;
                        workDatabase_Impl.b();
                        workDatabase_Impl.c();
                        // The finally ensures k() runs even if the insert throws. That exception
                        // then propagates to the outer catch and fails the future.
                        try {
                            ((EntityInserter) progressDao.insertAdapter).insert(workProgress);
                            workDatabase_Impl.p();
                        } finally {
                            workDatabase_Impl.k();
                        }
                    } else {
                        WorkLogger.get().warning(
                            str,
                            "Ignoring setProgressAsync(...). WorkSpec ("
                                + string
                                + ") is not in a RUNNING state.");
                    }
                    // Completes the future with null in both state branches, before the outer p()
                    // call.
                    future.set(null);
                    workDatabase.p();
                } catch (Throwable th) {
                    try {
                        WorkLogger.get().error(str, "Error updating Worker progress", th);
                        future.setException(th);
                    } catch (Throwable th2) {
                        workDatabase.k();
                        throw th2;
                    }
                }
                workDatabase.k();
                return;
            }
            case 4: {
                Mm adLoadCallback = (Mm) extra;
                LoadRequest adRequest = (LoadRequest) payload;
                String forceAdTagURI = (String) tag;
                Context context = (Context) target;
                // Only IllegalStateException is caught and reported with the label
                // "RewardedInterstitialAd.load"; other exceptions propagate out of run().
                try {
                    new Xc(context, forceAdTagURI)
                        .b(adRequest.parcel, adLoadCallback);
                } catch (IllegalStateException e) {
                    Xb.a(context)
                        .b("RewardedInterstitialAd.load", e);
                }
                return;
            }
            case 3: {
                Composite updateTask = (UpdateTask) extra;
                Repository updates = (Repository) updateTask.first;
                ResultCallback2 resultCallback = (ResultCallback2) ((CallbackHolder) tag).callback;

                Composite operationLog = updates.operationLog;
                Path keyId = (Path) updateTask.second;
                // Each log line is built only if its log is enabled, so disabled logging skips the
                // string concatenation.
                if (operationLog.isEnabled()) {
                    operationLog.log("update: " + keyId, null);
                }

                Composite dataLog = updates.dataLog;
                Map values = (Map) payload;
                if (dataLog.isEnabled()) {
                    dataLog.log("update: " + keyId + " " + values, null);
                }

                CompoundWrite write = (CompoundWrite) target;
                // An update with no entries only notifies the callback with a null error for
                // keyId; nothing is applied or sent.
                if (write.entries.isEmpty()) {
                    if (operationLog.isEnabled()) {
                        operationLog.log("update called with no changes. No-op", null);
                    }
                    updates.notifyCompletion(resultCallback, null, keyId);
                    return;
                }

                // Builds server values from serverClock and resolves the write against the sync
                // tree before the local apply.
                HashMap serverValues = android.support.v4.media.session.a_2.i(updates.serverClock);
                CompoundWrite resolvedWrite = android.support.v4.media.session.a_2.o(write, updates.syncTree, keyId, serverValues);

                // Post-increment: if nextWriteId is 7, this write uses id 7 and the field becomes
                // 8. The same id goes into both the MergeOperation and the WriteCompletion.
                long writeId = updates.nextWriteId++;
                SyncTree syncTree = updates.syncTree;
                MergeOperation operation = new MergeOperation(syncTree, true, keyId, write, writeId, resolvedWrite);
                // The merge is applied to the local store and its events are dispatched before the
                // network merge is sent, so listeners see the change without waiting for the
                // server.
                List events = (List) syncTree.store.apply(operation);
                updates.dispatchEvents(events);
                // The connection receives the raw values map under "m", not the resolved write.
                // WriteCompletion carries keyId, writeId and the callback for when the server
                // answers.
                updates.connection.merge("m", keyId.asList(), values, null, new WriteCompletion(updates, keyId, writeId, resultCallback, 0));
                Iterator it = ((Iterable<Map.Entry>) write.entries).iterator();
                // Each changed child path, such as keyId plus one entry key, is resolved and
                // processed after the merge is sent.
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Path childPath = keyId.child((Path) entry.getKey());
                    updates.processAt(updates.resolvePath(childPath));
                }
                return;
            }
            case 2: {
                Context context = (Context) target;
                LoadRequest adRequest = (LoadRequest) payload;
                Mm mm = (Mm) extra;
                String forceAdTagURI = (String) tag;

                // Only IllegalStateException is caught and reported with the label
                // "RewardedAd.load".
                try {
                    new Sc(context, forceAdTagURI).b(adRequest.parcel, mm);
                } catch (IllegalStateException e) {
                    Xb.a(context).b("RewardedAd.load", e);
                }
                return;
            }
            // Java matches case labels regardless of order, so this branch runs only for kinds
            // outside 0–16 and does an app-open ad load from the same four slots.
            default: {
                Context context = (Context) target;
                LoadRequest adRequest = (LoadRequest) payload;
                Mm mm = (Mm) extra;
                String forceAdTagURI = (String) tag;

                try {
                    new g6(context, forceAdTagURI, adRequest.parcel, mm).a();
                } catch (IllegalStateException e) {
                    Xb.a(context).b("AppOpenAd.load", e);
                }
                return;
            }
            case 1: {
                QueueReporter reporter = (QueueReporter) target;
                Zl zl = (Zl) tag;
                // Reports payload under "to" and then extra under "of", both with the same zl.
                reporter.report(zl, (ArrayDeque) payload, "to");
                reporter.report(zl, (ArrayDeque) extra, "of");
                return;
            }
            case 0: {
                Context context = (Context) target;
                String forceAdTagURI = (String) tag;
                LoadRequest adRequest = (LoadRequest) payload;
                AdLoadCallbackBase adLoadCallback = (AdLoadCallbackBase) extra;
                // Only IllegalStateException is caught and reported with the label
                // "InterstitialAd.load"; other exceptions leave run().
                try {
                    new Y9(context, forceAdTagURI).c(adRequest.parcel, adLoadCallback);
                } catch (IllegalStateException e) {
                    Xb.a(context).b("InterstitialAd.load", e);
                }
                return;
            }
        }
    }

}
