package com.telveria.smartpen.db;

/**
 * Immutable event posted on EventBus after an insert, carrying the page key plus the first point
 * and its id.
 */
public class PointDataUpdateEvent {

    //key 满足以下条件 pageId + "_" + pageType
    public final String key;
    public final long id;
    public final PointDataEntity firstPoint;

    public PointDataUpdateEvent(String key, long id, PointDataEntity firstPoint) {
        this.key = key;
        this.id = id;
        this.firstPoint = firstPoint;
    }
}
