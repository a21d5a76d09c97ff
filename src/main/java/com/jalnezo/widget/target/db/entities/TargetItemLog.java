/*
 * Plain holder for one log row, with public mutable fields and no methods.
 */
package com.jalnezo.widget.target.db.entities;

/**
 * 目标的一次进度记录：一行 target_item_log
 */
public class TargetItemLog {
    public String id;

    public String widgetSerialId;

    public String targetId;

    public String remark;

    public int addNum;

    public long createTime;
}
