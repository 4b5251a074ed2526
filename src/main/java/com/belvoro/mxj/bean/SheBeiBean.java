/*
 * Holds one device record: type, name, serial text, key text and id, all read through getters
 * only.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM computes one from the
 * class shape, and adding or removing fields changes it.
 */
public class SheBeiBean implements Serializable {
    private String type;
    private String name;
    private String snno;
    private String secretKey;
    private String id;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSnno() {
        return snno;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getId() {
        return id;
    }
}
