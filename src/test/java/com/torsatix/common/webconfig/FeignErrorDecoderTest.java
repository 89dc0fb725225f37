/*
 * Checks FeignErrorDecoder against a local JDK HttpServer that answers every request with status
 * 500 and whatever body the test has set. A JSON body naming IllegalStateException is rethrown as
 * that class with its message. One naming EmptyStackException is expected to come out as a
 * CommonException carrying the message. A body that is not JSON leaves Feign's own FeignException
 * with status 500.
 */
package com.torsatix.common.webconfig;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import com.wtx.common.exception.CommonException;

import feign.Feign;
import feign.FeignException;
import feign.RequestLine;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class FeignErrorDecoderTest {

    interface Api {
        @RequestLine("GET /")
        String call();
    }

    /**
     * The server handler reads this on each request, so each assignment changes the next response.
     */
    private String body;

    @Test
    void remoteExceptionIsRethrown() throws Exception {
        // Port 0 lets the system choose a free port; the chosen one is read back from getAddress
        // to build the target URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            Api api = Feign.builder().errorDecoder(new FeignErrorDecoder())
                .target(Api.class, "http://127.0.0.1:" + server.getAddress().getPort());
            body = "{\"exception\":\"java.lang.IllegalStateException\",\"message\":\"stock empty\"}";
            assertEquals("stock empty", assertThrows(IllegalStateException.class, api::call).getMessage());
            body = "{\"exception\":\"java.util.EmptyStackException\",\"message\":\"no stack\"}";
            assertEquals("no stack", assertThrows(CommonException.class, api::call).getMessage());
            body = "not json";
            assertEquals(500, assertThrows(FeignException.class, api::call).status());
        } finally {
            server.stop(0);
        }
    }
}
