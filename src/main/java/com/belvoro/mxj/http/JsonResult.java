package com.belvoro.mxj.http;

import com.belvoro.mxj.bean.BaseBean;

/**
 * The server's envelope as MyGenericsCallback hands it on: code (0 is success), msg, the parsed
 * data and the account's role switches.
 */
public class JsonResult<T> {

    private int code;
    private String msg;
    private T data;
    private HasRoleMapBean hasRoleMap;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public HasRoleMapBean getHasRoleMap() {
        return hasRoleMap;
    }

    public void setHasRoleMap(HasRoleMapBean hasRoleMap) {
        this.hasRoleMap = hasRoleMap;
    }

    /**
     * The same role switches as BaseBean's (role_store, role_report, role_cash, ...); a role
     * missing from the answer stays false.
     */
    public static class HasRoleMapBean extends BaseBean.HasRoleMapBean {
    }
}
