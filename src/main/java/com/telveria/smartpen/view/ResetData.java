package com.telveria.smartpen.view;

import com.telveria.smartpen.db.PointDataEntity;

/**
 * Reset state of one page in StrokeView: the point that becomes the origin and where it is moved
 * to. Offsets of (-1, -1) mean no reset.
 */
public class ResetData {
    public float offset_x = -1f;
    public float offset_y = -1f;
    public PointDataEntity originalPoint;
}
