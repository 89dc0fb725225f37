/*
 * Serializable holder for a logout: the address to call and the session id to end. It has plain
 * getters and setters and does no checks.
 */
package com.torsatix.common.model;

import java.io.Serializable;

//注销model
public class LoginOutModel implements Serializable
{

    private static final long serialVersionUID = -1L;

    //注销的地址
    private String out_url;

    //注销的session
    private String jsessionid;

    public String getOut_url() {
        return out_url;
    }

    public void setOut_url(String out_url) {
        this.out_url = out_url;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }
}
