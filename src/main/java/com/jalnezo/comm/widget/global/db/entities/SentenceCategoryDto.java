/*
 * Plain holder for a sentence category: id, create and update times, title, and the int cou.
 */
package com.jalnezo.comm.widget.global.db.entities;

public class SentenceCategoryDto {

    public String id;

    public long createTime;

    public long updateTime;

    public String title;

    public int cou;

}
