/*
 * Plain bean for a remote exception's class name and message, filled from an error body whose JSON
 * keys are exception and message, as FeignErrorDecoderTest sends them.
 */
package com.torsatix.common.bean;

/*
 * Feign调用的异常信息: the exception's class name and its message
 */
public class FeignExceptionInfo {

    private String exception;

    private String message;

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
