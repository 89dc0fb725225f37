/*
 * Integration test of RedisService against a real redis-server process. start picks a free
 * loopback port, launches the server with persistence off and waits until it accepts connections.
 * It then builds a Spring context whose Lettuce factory and RedisTemplate point at that port. Both
 * tests share the server, the context and the keys, and stop closes them. The tests check round
 * trips, time-to-live and key removal.
 */
package com.torsatix.common.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;

/** RedisService on a redis-server of its own, on a free loopback port. */
class RedisServiceTest {

    /**
     * Set in start before the context is built, because the connectionFactory bean method reads
     * it.
     */
    static int port;
    static Process redis;
    static AnnotationConfigApplicationContext context;
    static RedisService service;
    static RedisTemplate<Object, Object> template;

    static class Config {
        @Bean
        LettuceConnectionFactory connectionFactory() {
            return new LettuceConnectionFactory("127.0.0.1", port);
        }

        @Bean
        RedisTemplate<Object, Object> redisTemplate(RedisConnectionFactory factory) {
            RedisTemplate<Object, Object> template = new RedisTemplate<>();
            template.setConnectionFactory(factory);
            return template;
        }

        @Bean
        RedisService redisService() {
            return new RedisService();
        }
    }

    @BeforeAll
    @SuppressWarnings("unchecked")
    static void start() throws Exception {
        // Binding port 0 lets the operating system choose a free port; the socket is closed again
        // so that redis-server can bind the same port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // An empty --save and --appendonly no keep the server from writing data files; its output
        // is discarded.
        redis = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--bind", "127.0.0.1",
            "--save", "", "--appendonly", "no").redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries at most 101 connections, 100 ms apart, which is about ten seconds, and rethrows
        // the last connection error if the server never answers.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
        // port must already hold its value here, since the Config bean methods read it while the
        // context starts.
        context = new AnnotationConfigApplicationContext(Config.class);
        service = context.getBean(RedisService.class);
        template = context.getBean(RedisTemplate.class);
    }

    @AfterAll
    static void stop() {
        context.close();
        // The server kept no data files, so its contents are gone once the process ends.
        redis.destroy();
    }

    @Test
    void setAndGetWithTimeToLive() {
        service.set("day", new Date(0));
        assertEquals(new Date(0), service.get("day"));
        // The two-argument set must leave a time-to-live above 86390 seconds, while the
        // three-argument set below must leave at most the 60 seconds given.
        assertTrue(template.getExpire("day") > 86390);
        service.set("minute", "v", 60);
        assertEquals("v", service.get("minute"));
        assertTrue(template.getExpire("minute") <= 60);
        // A key that does not exist reads as null.
        assertNull(service.get(""));
    }

    @Test
    void deleteAndExpireRemoveKeys() {
        service.set("a", 1);
        service.set("b", 2);
        service.set("c", 3);
        service.deleteKey("a");
        assertNull(service.get("a"));
        service.deleteKeys(Arrays.asList("b", "c"));
        assertNull(service.get("b"));
        assertNull(service.get("c"));
        service.set("d", 4);
        // Giving an expiry moment one second in the past removes the key at once.
        service.expireKeyAt("d", new Date(System.currentTimeMillis() - 1000));
        assertNull(service.get("d"));
    }
}
