/*
 * Collects report entries per scene id in a static map, turns finished entries into strings in a
 * pending list, and sends them as one batch from a timer that fires 8 seconds after it is armed.
 * getOrCreateEntry and recordResult fill entries, and scheduleUpload moves an entry to the pending
 * list and arms at most one timer at a time, guarded by timerState. flushPending copies and clears
 * the list, resets timerState and hands the copy to ReportSender. The map, the list and timerState
 * are read and written under the ReportCacheManager.class monitor, which the static synchronized
 * method also takes.
 */
package com.mobile.auth.report;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportCacheManager {
    private static final String TAG = "e";
    /**
     * Entries stay here, keyed by scene id, until scheduleUpload moves them out; later results for
     * that scene id then start a fresh entry.
     */
    private static Map<String, ReportEntry> entryCache = new HashMap<String, ReportEntry>();
    private static List<String> pendingReports = new ArrayList<String>();
    /**
     * 1 while a timer is armed and has not yet flushed, 0 otherwise; flushPending sets it back to
     * 0.
     */
    private static int timerState = 0;

    /**
     * Uses containsKey and then get, so a key mapped to null is also replaced by a new cached
     * entry. If anything throws, the caller gets a fresh entry that is not cached, and null only
     * when building that one fails as well.
     */
    public static synchronized ReportEntry getOrCreateEntry(String sceneId) {
        try {
            ReportEntry tmpEntry = null;
            if (entryCache.containsKey(sceneId)) {
                tmpEntry = entryCache.get(sceneId);
            }
            if (tmpEntry == null) {
                tmpEntry = new ReportEntry(sceneId);
                entryCache.put(sceneId, tmpEntry);
            }

            return tmpEntry;
        } catch (Throwable throwable) {
            try {
                throwable.printStackTrace();
                return new ReportEntry(sceneId);
            } catch (Throwable throwable1) {
                try {
                    ExceptionProcessor.processException(throwable1);
                } catch (Throwable throwable2) {
                    ExceptionProcessor.processException(throwable2);
                }
            }
            return null;
        }
    }

    // Moves the entry into the pending list and flushes all pending reports once after 8 seconds
    public static void scheduleUpload(final Context context, final String sceneId) {
        try {

            TimerTask timerTask;
            synchronized (ReportCacheManager.class) {
                if (entryCache.containsKey(sceneId)) {
                    // The entry is frozen as its toString text at this point, so later setter
                    // calls on the same object do not change the queued report.
                    pendingReports.add(entryCache.get(sceneId).toString());
                    entryCache.remove(sceneId);
                }
                // When a timer is already armed, the new report just waits in the list, because
                // flushPending copies the whole list. An empty list means there is nothing to
                // send, so no timer is started.
                if (timerState == 1 || pendingReports.isEmpty()) {
                    return;
                }
                timerState = 1;
            }
            timerTask = new TimerTask() {
                public void run() {
                    try {
                        flushPending(context);
                    } catch (Throwable throwable) {
                        try {
                            ExceptionProcessor.processException(throwable);
                        } catch (Throwable throwable1) {
                            ExceptionProcessor.processException(throwable1);
                        }
                    }
                }
            };
            // Each batch gets its own Timer, which runs the task once after 8000 ms.
            Timer mTimer = new Timer();
            mTimer.schedule(timerTask, 8000);
        } catch (Throwable throwable) {
            try {
                throwable.printStackTrace();
            } catch (Throwable throwable1) {
                try {
                    ExceptionProcessor.processException(throwable1);
                } catch (Throwable throwable2) {
                    ExceptionProcessor.processException(throwable2);
                }
            }
        }
    }

    /**
     * A reply that is empty, is not JSON, or lacks an integer "result" leaves the code at -1 and
     * the message at "". For example, {"result":0,"msg":"ok"} stores code 0 and "ok" without an
     * error code, while {"result":5} stores 5 and "" (optString's default) together with
     * errorCode.
     */
    public static void recordResult(String sceneId, String reportResult, String errorCode) {
        try {
            int returnCode;
            String msg = "";
            returnCode = -1;
            try {
                if (!TextUtils.isEmpty(reportResult)) {
                    JSONObject reportResultJson = new JSONObject(reportResult);
                    returnCode = reportResultJson.getInt("result");
                    msg = reportResultJson.optString("msg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success the entry's error code is left as it was.
            if (returnCode == 0) {
                getOrCreateEntry(sceneId)
                        .setResultCode(returnCode).setMessage(msg);
                return;
            }
            getOrCreateEntry(sceneId)
                    .setResultCode(returnCode).setMessage(msg).setErrorCode(errorCode);
        } catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
            } catch (Throwable throwable1) {
                ExceptionProcessor.processException(throwable1);
            }
        }
    }

    /**
     * With a null context the pending list is left as it is and timerState is reset, so a later
     * scheduleUpload can arm a new timer to send it.
     */
    private static void flushPending(Context context) {
        if (context == null) {
            synchronized (ReportCacheManager.class) {
                timerState = 0;
            }
            return;
        }
        try {
            // The copy is taken under the lock, so the send below runs without holding it and
            // scheduleUpload is not blocked while reports go out.
            List<String> pendingReportsCopy = new ArrayList<String>();
            synchronized (ReportCacheManager.class) {
                pendingReportsCopy.addAll(pendingReports);
                // Clearing the list and resetting timerState in the same locked step means any
                // report queued afterwards arms a new timer and is not lost.
                timerState = 0;
                pendingReports.clear();
            }
            if (pendingReportsCopy.isEmpty()) {
                return;
            }
            ReportSender.sendReports(context, pendingReportsCopy);
        } catch (Throwable throwable) {
            try {
                throwable.printStackTrace();
            } catch (Throwable throwable1) {
                try {
                    ExceptionProcessor.processException(throwable1);
                } catch (Throwable throwable2) {
                    ExceptionProcessor.processException(throwable2);
                }
            }
        }
    }

    /**
     * Sends one segment straight away, outside the pending batch and its timer; any throwable goes
     * to ExceptionProcessor.
     */
    public static void sendReport(Context context, String segment) {
        try {
            ReportSender.sendReport(context, segment);
        } catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
            } catch (Throwable throwable1) {
                ExceptionProcessor.processException(throwable1);
            }
        }
    }
}
