package com.jalnezo.widget.todo.bean;

import java.io.Serializable;

/**
 * One to-do of the list widget. status 0 is open, 1 is done; times are ms, finishTime 0 while
 * open. sort is the place given in the sort screen, 1 first.
 */
public class ToDoItemBean implements Serializable {
    private String id;
    private String title;
    private int status;
    private long createTime;
    private long finishTime;
    private int sort;

    public String getId() {
        return id;
    }

    public ToDoItemBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Returns this, so the sort screen can set and collect in one step.
     */
    public ToDoItemBean setSort(int sort) {
        this.sort = sort;
        return this;
    }
}
