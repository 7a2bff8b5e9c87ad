/*
 * Gson model of a placed image: id, url, and position and size stored as floats.
 */
package com.telveria.smartpen.network;

import com.google.gson.annotations.Expose;

public class ResultCanvasData {

    @Expose
    public String id;
    @Expose
    public String url;
    @Expose
    public float px;
    @Expose
    public float py;
    @Expose
    public float width;
    @Expose
    public float height;
}
