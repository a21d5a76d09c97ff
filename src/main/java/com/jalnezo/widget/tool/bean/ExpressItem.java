/*
 * Serializable holder for one express entry: an id, a num, a remark and an int sort value, with
 * setters that return this so calls can chain.
 */
package com.jalnezo.widget.tool.bean;

import java.io.Serializable;

public class ExpressItem implements Serializable {
    private String id;
    private String num;
    private String remark;
    /**
     * Defaults to 0 until setSort is called; ExpressSortActivity reorders by list position and
     * never touches this field.
     */
    private int sort;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public ExpressItem setId(String id) {
        this.id = id;
        return this;
    }

    public ExpressItem setNum(String num) {
        this.num = num;
        return this;
    }

    public ExpressItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public ExpressItem setSort(int sort) {
        this.sort = sort;
        return this;
    }
}
