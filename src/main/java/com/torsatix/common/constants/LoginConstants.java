/*
 * Keys and settings for single sign-on login. The fixed strings name entries in the session and in
 * Redis. The timeout and the URL fields start null, so they hold values only after other code
 * assigns them.
 */
package com.torsatix.common.constants;

import java.io.Serializable;

/*
 * SSO常量类
 */
public class LoginConstants implements Serializable
{

    private static final long serialVersionUID = 5951129442644749839L;

    /**
     * None of these fields is final, so any code can reassign them while the application runs.
     */
    public static String SSO_TICKET = "sso_ticket";//userId 
    
    //注销sso用户在系统登录标识
    public static String SSO_LOGIN_OUT = "_sso_login_out";
    
    /**session中验证码的键值**/
    public static String YZM_CODE = "session_yzm_code";
    
    /**存放到redis中的系统 sso 用户**/
    public static String QXUSER_REDIS_KEY = "qxuser_redis_key";

    /**系统代码**/
    public static String PROJECT_CODE = "";

    /**用户登录超时时间**/
    public static Long loginuserTimeout;
    /**
     * 登录地址
     */
    public static String login_url;

    /**
     * SSO回调地址
     */
    public static String ticket_url;
    
    /**
     * 检测是否登录地址
     */
    public static String checkLogin_url;
    
    /**
     * 注销地址
     */
    public static String loginOut_url;

    /**
     * 注销回调地址
     */
    public static String loginOut_callback;

    /**
     * 本地注销
     */
    public static String localLoginOut_url;
}
