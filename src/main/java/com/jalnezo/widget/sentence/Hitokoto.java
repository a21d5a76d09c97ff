/*
 * Plain mutable holder for one sentence record, with a getter and setter per field and no
 * validation, so each setter stores exactly what it is given. Until set, id reads as 0 and every
 * String field as null.
 */
package com.jalnezo.widget.sentence;

/**
 * 一言
 */
public class Hitokoto {
    /**
     * 句子 ID
     */
    private int id;
    /**
     * 句子内容
     */
    private String hitokoto;
    /**
     * 句子类型
     */
    private String type;
    /**
     * 句子来源
     */
    private String from;
    /**
     * 添加者
     */
    private String creator;
    /**
     * 添加时间
     */
    private String created_at;

    /**
     * The creation time is kept as a raw String; nothing here parses it or checks its format.
     */
    public String getCreated_at() {
        return created_at;
    }

    public String getCreator() {
        return creator;
    }

    public String getFrom() {
        return from;
    }

    public String getHitokoto() {
        return hitokoto;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHitokoto(String hitokoto) {
        this.hitokoto = hitokoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
