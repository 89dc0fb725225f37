/*
 * Gives each visitor a guest identifier kept in a cookie: getCookie reads it from the current
 * request and, when it is absent or empty, generates a new one, sets it on the current response
 * and returns it.
 */
package com.torsatix.common.bean;

import cn.trasen.commons.util.CookieUtils;

import com.torsatix.common.constants.CookieConstant;
import com.wtx.common.util.CommonUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * 游客登录(使用cookie中的标识)
 */
public class GuestSession {

    public static String getCookie()
    {
        HttpServletRequest request = BaseContext.getContext().getRequest();
        HttpServletResponse response = BaseContext.getContext().getResponse();
        String cookie_id= CookieUtils.getCookie(request,CookieConstant.WTX_COOKIE_ID);
        // A new id reaches the caller only through the return value, because the current request
        // does not carry it yet.
        if(CommonUtil.isEmpty(cookie_id)){
            cookie_id= CommonUtil.generateId();
            CookieUtils.addCookie(response,CookieConstant.WTX_COOKIE_ID,cookie_id,"/",-1);
        }
        return cookie_id;
    }
}
