/*
 * Holds one sign's daily fortune as plain fields with getters and chaining setters. Each setter
 * stores its argument and returns the same object, so an instance can be filled in one expression,
 * such as new Constellation().setName(n).setDate(d). The field names and types match
 * ConstellationTodayResp.DataDTO one for one, so values can be copied across getter to setter.
 */
package com.jalnezo.widget.interesting.data;

/**
 * Today's fortune of a sign. date is yyyyMMdd as a number; the scores are percentages as text.
 */
public class Constellation {
    private String name;
    /**
     * Boxed, so it stays null until set, and unboxing it into an int throws NullPointerException
     * while it is null.
     */
    private Integer date;
    private String datetime;
    private String all;
    private String health;
    private String love;
    private String money;
    private String work;
    private String color;
    /**
     * Primitive, so an instance whose number was never set reads 0, not null.
     */
    private int number;
    private String qfriend;
    private String summary;

    public String getName() {
        return name;
    }

    public Integer getDate() {
        return date;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getAll() {
        return all;
    }

    public String getHealth() {
        return health;
    }

    public String getLove() {
        return love;
    }

    public String getMoney() {
        return money;
    }

    public String getWork() {
        return work;
    }

    public String getColor() {
        return color;
    }

    public int getNumber() {
        return number;
    }

    public String getQfriend() {
        return qfriend;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Each setter returns this rather than a copy, so every call in a chain changes the same
     * instance.
     */
    public Constellation setName(String name) {
        this.name = name;
        return this;
    }

    public Constellation setDate(Integer date) {
        this.date = date;
        return this;
    }

    public Constellation setDatetime(String datetime) {
        this.datetime = datetime;
        return this;
    }

    public Constellation setAll(String all) {
        this.all = all;
        return this;
    }

    public Constellation setHealth(String health) {
        this.health = health;
        return this;
    }

    public Constellation setLove(String love) {
        this.love = love;
        return this;
    }

    public Constellation setMoney(String money) {
        this.money = money;
        return this;
    }

    public Constellation setWork(String work) {
        this.work = work;
        return this;
    }

    public Constellation setColor(String color) {
        this.color = color;
        return this;
    }

    public Constellation setNumber(int number) {
        this.number = number;
        return this;
    }

    public Constellation setQfriend(String qfriend) {
        this.qfriend = qfriend;
        return this;
    }

    public Constellation setSummary(String summary) {
        this.summary = summary;
        return this;
    }
}
