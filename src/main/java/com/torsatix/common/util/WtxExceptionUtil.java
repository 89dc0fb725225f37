package com.torsatix.common.util;

import com.wtx.common.util.CommonUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常信息工具类
 */
public class WtxExceptionUtil {

    /**
     * The exception's message, or its class name when the message is empty.
     */
    public static String getMessage(Exception ex) {
        String message = ex.getMessage();
        if (CommonUtil.isEmpty(message)) {
            return ex.getClass().getName();
        }
        return message;
    }

    /**
     * The printed stack trace as a String.
     */
    public static String getExceptionStrace(Exception ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
