/*
 * Plain holder with public mutable fields, no constructor logic and no methods.
 */
package com.jalnezo.widget.target.db.entities;

/**
 * 目标：一行 target_item
 */
public class TargetItem {
    public String id;

    public String widgetSerialId;

    public String title;

    public String encourage;

    public String unit;

    public int targetNum;

    public int currentNum;

    public long createTime;
}
