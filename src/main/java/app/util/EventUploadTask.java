/*
 * Runnable whose action is chosen by kind: kind 0 re-enables throttled clicks, and any other kind
 * uploads one batch of stored behaviour events. For an upload, it merges each record's name and
 * attributes with a newly built map of device, app and identity fields, then sends the whole list
 * as one JSON array to the report URL. The shared uploading flag is set before sending, and while
 * it is set later runs send nothing. The upload callback is given the ids of the records that were
 * sent.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.device.DeviceIdProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import storage.CodeCache;
import storage.EventRecord;
import storage.EventStore;
import storage.EventUploader;
import storage.NetworkChannel;
import storage.ReportConfig;
import storage.StatsReporter;
import storage.UploadCallback;
import storage.UploadState;

public final class EventUploadTask implements Runnable {
    /**
     * Selects the action in run: 0 re-enables clicks, and every other value starts an event
     * upload.
     */
    public final int kind;

    public EventUploadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Sets ThrottleClickListener's static click flag back to true.
                ThrottleClickListener.clickEnabled = true;
                return;
            default:
                // While an earlier batch is still marked as uploading, this run sends nothing.
                if (UploadState.uploading) {
                    boolean debugMode = StatsReporter.debugMode;
                } else {
                    // Fetches stored behavior_event records, passing the string "5" to the store's
                    // query unchanged.
                    ArrayList records = EventStore.getInstance(StatsReporter.context).queryEvents("behavior_event", "5");
                    // An empty result ends the run without touching the uploading flag.
                    if (!records.isEmpty()) {
                        List payload = new ArrayList();
                        // Record ids are collected in the same order as the payload entries, so
                        // the callback is given exactly the records in this batch.
                        List eventIds = new ArrayList();
                        Iterator it = records.iterator();
                        while (it.hasNext()) {
                            EventRecord eventRecord = (EventRecord) it.next();
                            Map eventParams = new HashMap();
                            eventParams.put("eventId", eventRecord.eventName);
                            Map attributes = eventRecord.attributes;
                            if (attributes != null) {
                                // The attributes key is added only when the record has an
                                // attribute map.
                                eventParams.put("attributes", attributes);
                            }
                            // Device and app parameters sent with every event
                            Context context = StatsReporter.context;
                            // Rebuilt for every record, so each event carries its own timestamp
                            // and the network type at the time it is built.
                            HashMap baseParams = new HashMap();
                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                            baseParams.put("w", String.valueOf(displayMetrics.widthPixels));
                            baseParams.put("h", String.valueOf(displayMetrics.heightPixels));
                            baseParams.put("model", Build.MODEL);
                            baseParams.put("manu", Build.MANUFACTURER);
                            baseParams.put("brand", Build.BRAND);
                            baseParams.put("sysv", String.valueOf(Build.VERSION.SDK_INT));
                            baseParams.put("locale", Locale.getDefault().getCountry());
                            baseParams.put("opcode", StatsReporter.getDeviceInfo().getOperatorCode());
                            baseParams.put("net", String.valueOf(NetworkChannel.getNetworkType(context)));
                            baseParams.put("sdkna", "4.0.7");
                            baseParams.put("appv", DeviceIdProvider.getVersionCode(context));
                            baseParams.put("appvn", DeviceIdProvider.getVersionName(context));
                            baseParams.put("app", context.getPackageName());
                            baseParams.put("anid", StatsReporter.getDeviceInfo().getAndroidId());
                            baseParams.put("oaid", StatsReporter.oaid);
                            // The encoded Android id is computed once and cached in CodeCache for
                            // later records and runs.
                            if (TextUtils.isEmpty(CodeCache.aCode)) {
                                CodeCache.aCode = DeviceIdProvider.encode(StatsReporter.getDeviceInfo().getAndroidId());
                            }
                            baseParams.put("a_code", CodeCache.aCode);
                            String oaid = StatsReporter.oaid;
                            boolean empty = TextUtils.isEmpty(oaid);
                            String tk = "";
                            String oCode;
                            // With no OAID, o_code is sent as an empty string and nothing is
                            // cached.
                            if (empty) {
                                oCode = "";
                            } else {
                                if (TextUtils.isEmpty(CodeCache.oCode)) {
                                    CodeCache.oCode = DeviceIdProvider.encode(oaid);
                                }
                                oCode = CodeCache.oCode;
                            }
                            baseParams.put("o_code", oCode);
                            ReportConfig config = StatsReporter.config;
                            // token and tk carry the same config token, and both are empty when no
                            // config is set.
                            baseParams.put("token", config != null ? config.token : "");
                            ReportConfig tkConfig = StatsReporter.config;
                            if (tkConfig != null) {
                                tk = tkConfig.token;
                            }
                            baseParams.put("tk", tk);
                            baseParams.put("plat", "a");
                            baseParams.put("channel", NetworkChannel.getChannel(context));
                            baseParams.put("ts", String.valueOf(System.currentTimeMillis()));
                            if (!TextUtils.isEmpty(null)) {
                                baseParams.put("userId", null);
                            }
                            String jchannel = StatsReporter.getJChannel();
                            if (!TextUtils.isEmpty(jchannel)) {
                                baseParams.put("jchannel", jchannel);
                            }
                            // Base fields are copied over the event map, so a base key would
                            // replace an event key with the same name; eventId and attributes are
                            // not base keys, so both are kept.
                            eventParams.putAll(baseParams);
                            eventIds.add(Long.valueOf(eventRecord.id));
                            payload.add(eventParams);
                        }
                        EventUploader eventUploader = new EventUploader(StatsReporter.reportUrl, new JSONArray(payload), new UploadCallback(eventIds));
                        // Set before the upload starts, so a run that begins in the meantime takes
                        // the uploading branch and sends nothing.
                        UploadState.uploading = true;
                        eventUploader.upload();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
