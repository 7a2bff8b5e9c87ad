/*
 * Top-level stroke query reply: status 0 marks success, and queryPointData overwrites pageId,
 * userId and pageType with its own arguments.
 */
package com.telveria.smartpen.network;

import com.google.gson.annotations.Expose;

public class StrokesResultData {

    @Expose
    public ResultData data;

    @Expose
    public long pageId;

    @Expose
    public String userId;

    @Expose
    public String pageType;

    @Expose
    public int status;
}
