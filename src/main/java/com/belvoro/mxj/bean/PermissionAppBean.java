package com.belvoro.mxj.bean;

/**
 * Element of NetBean.PermissionAppEntity; no code reads its members.
 */
public class PermissionAppBean {
}
