/*
 * Rebuilds the exception a remote service reported, so Feign callers receive it directly. The
 * error body is read as JSON naming an exception class and a message, and that class is
 * instantiated through its String constructor. Every failure along this path is caught and
 * replaced by a fallback exception.
 */
package com.torsatix.common.webconfig;

import com.alibaba.fastjson.JSON;
import com.torsatix.common.bean.FeignExceptionInfo;
import com.wtx.common.exception.CommonException;

import feign.FeignException;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.lang.reflect.Constructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName FeignErrorDecoder
 * @Description openfeign调用异常解码器，远程方法出现异常时，根据返回的FeignExceptionInfo按异常类名重建原异常并向上抛出；异常类没有String构造方法时返回CommonException，无法解析时返回FeignException
 **/
public class FeignErrorDecoder implements ErrorDecoder {

    private static Logger logger = LoggerFactory.getLogger(FeignErrorDecoder.class);

    @Override
    public Exception decode(String methodKey, Response response) {
        FeignExceptionInfo exception = null;
        try {
            if (response.body() != null) {
                String msg = Util.toString(response.body().asReader());
                // 返回异常信息，json字符串
                exception = JSON.parseObject(msg, FeignExceptionInfo.class);
                logger.error(exception.getMessage());
                // Passing false loads the class without running its static initializers.
                // asSubclass throws if the named class is not an Exception, which ends in the
                // status-based fallback.
                Class<? extends Exception> clazz = Class.forName(exception.getException(), false,
                        FeignErrorDecoder.class.getClassLoader()).asSubclass(Exception.class);
                Constructor<? extends Exception> ctor = clazz.getDeclaredConstructor(String.class);
                return ctor.newInstance(exception.getMessage());
            }
        } catch (Exception e) {
            // Only a missing String constructor, once the body has parsed, yields CommonException.
            // Any other failure falls through, such as bad JSON or an unknown class.
            if (e instanceof NoSuchMethodException) {
                if (null != exception) {
                    return new CommonException(exception.getMessage());
                }
            }
        }
        // Reached when the body is null or rebuilding failed.
        return FeignException.errorStatus(methodKey, response);
    }
}
