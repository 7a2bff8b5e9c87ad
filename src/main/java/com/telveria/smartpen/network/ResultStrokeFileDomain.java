/*
 * Gson model holding a picture url together with a time value and a last id value.
 */
package com.telveria.smartpen.network;

import com.google.gson.annotations.Expose;

public class ResultStrokeFileDomain {

    @Expose
    public String allPicUrl;

    @Expose
    public long allPicTime;

    @Expose
    public long allPicLastId;
}
