package com.dalrilor.bpen.common;

import com.dalrilor.bpen.model.PointRecord;

import java.util.List;

/**
 * Stand-in for the pen SDK's record notifier (the vendor SDK is not published): hands the records
 * of the legacy path (Constants.ackmode 2) to the listener that is set.
 */
public class PointNotifier {

    public interface RecordListener {
        void onRecords(List<PointRecord> records);
    }

    private static volatile RecordListener listener;

    public static void setListener(RecordListener recordListener) {
        listener = recordListener;
    }

    public static void notifyRecords(List<PointRecord> records) {
        RecordListener current = listener;
        if (current != null) {
            current.onRecords(records);
        }
    }
}
