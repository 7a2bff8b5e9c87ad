/*
 * Point with an extra exposed ig field, used for online points delivered per stroke.
 */
package com.telveria.smartpen.db;

import com.google.gson.annotations.Expose;

public class PointDataEntity2 extends PointDataEntity {
    @Expose
    public int ig;
}
