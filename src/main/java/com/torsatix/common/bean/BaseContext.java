/*
 * One shared instance gives access to the servlet request and response of the current thread; both
 * getters look up RequestContextHolder on every call, so the instance itself keeps no per-request
 * state.
 */
package com.torsatix.common.bean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/*
 * 当前请求上下文: the request Spring MVC is handling now, held by RequestContextHolder
 */
public class BaseContext {

    private static final BaseContext CONTEXT = new BaseContext();

    public static BaseContext getContext() {
        return CONTEXT;
    }

    public HttpServletRequest getRequest() {
        return attributes().getRequest();
    }

    public HttpServletResponse getResponse() {
        return attributes().getResponse();
    }

    private static ServletRequestAttributes attributes() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread, so callers must run inside request handling.
        return (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
    }
}
