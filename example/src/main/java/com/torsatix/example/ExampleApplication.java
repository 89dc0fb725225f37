/*
 * Spring Boot entry point for the example module: main starts the application, the redisService
 * bean supplies the RedisService that DemoController injects, and addFormatters registers
 * DateConvert so String request parameters can bind to Date handler arguments.
 */
package com.torsatix.example;

import com.torsatix.common.cache.RedisService;
import com.torsatix.common.convert.DateConvert;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@SpringBootApplication
public class ExampleApplication implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    public RedisService redisService() {
        return new RedisService();
    }

    @Override
    public void addFormatters(FormatterRegistry registry) {
        registry.addConverter(new DateConvert());
    }
}
