/*
 * Holds one QueryTimeStamp row: a composite key plus student and teacher timestamp strings.
 */
package com.telveria.smartpen.db;

public class QueryTimeStampEntity {
    public String userId;

    public Long pageId;

    public String paperType;

    public String studentLastTimeStamp;

    public String teacherLastTimeStamp;
}
