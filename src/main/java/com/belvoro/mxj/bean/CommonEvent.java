/*
 * Carries a tag fixed at construction, plus nine string slots and one int slot that stay mutable
 * through setters. The class attaches no meaning to any slot.
 */
package com.belvoro.mxj.bean;

/**
 * EventBus message between screens: tag names the action; a..i and x carry its values
 * (the two-argument form sets a).
 */
public class CommonEvent {
    /**
     * No setter exists, so the tag cannot change once the event is built, and a null tag is kept
     * as given.
     */
    private String tag;
    private String a;
    /**
     * Slots b through i start null, and only setters fill them.
     */
    private String b;
    private String c;
    private String d;
    private String e;
    private String f;
    private String g;
    private String h;
    private String i;
    /**
     * Primitive int, so an event whose setX is never called reports 0, the same as an explicit 0.
     */
    private int x;

    public CommonEvent(String tag) {
        this.tag = tag;
    }

    public CommonEvent(String tag, String a) {
        this.tag = tag;
        this.a = a;
    }

    public String getTag() {
        return tag;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }
}
