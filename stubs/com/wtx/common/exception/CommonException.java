// Stand-in for the maker's com.wtx.common library (served by no registry), written from this project's calls.
package com.wtx.common.exception;

public class CommonException extends RuntimeException {

    public CommonException(Throwable cause) {
        super(cause);
    }

    public CommonException(String message) {
        super(message);
    }
}
