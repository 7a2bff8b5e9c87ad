/*
 * Payload of a stroke query reply: the student and teacher stroke lists for one page id and user
 * id, pt, and the stroke file details in ResultStrokeFileDomain.
 */
package com.telveria.smartpen.network;

import com.google.gson.annotations.Expose;
import com.telveria.smartpen.db.PointDataEntity;

import java.util.List;

public class ResultData {

    @Expose
    public List<PointDataEntity> studentStrokes;

    @Expose
    public List<PointDataEntity> teacherStrokes;

    @Expose
    public long pageId;

    @Expose
    public String userOrStudentId;

    @Expose
    public int pt;

    @Expose
    public ResultStrokeFileDomain strokeFileDomain;
}
