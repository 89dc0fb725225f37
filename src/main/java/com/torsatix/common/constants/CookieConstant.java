/*
 * Names of cookies this module uses, including the guest identifier cookie read and set by
 * GuestSession.
 */
package com.torsatix.common.constants;

public class CookieConstant {

    /**
     * wtx 模块自己使用的 cookie id
     */
    public static final String WTX_COOKIE_ID = "wtx_cookie_id";

    public static final String WTX_TICKET_ID = "wtx_ticket_id";
}
