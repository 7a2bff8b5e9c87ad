/*
 * Receives queryPointData results, along with the timestamp map used, and supplies that map for
 * each query.
 */
package com.telveria.smartpen.network;

import java.util.HashMap;

public interface NetworkDownloadResultListener {

    void requestSuccess(StrokesResultData successBody, HashMap<String, String> lastTimeStamp);

    void requestFailure();

    HashMap<String, String> getLastTimeStamp(String userOrStudentId, Long pageId, String paperType);
}
