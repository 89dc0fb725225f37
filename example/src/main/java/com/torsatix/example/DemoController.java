/*
 * Web endpoint that takes a date request parameter, stores it in Redis under the guest id that
 * GuestSession gives, reads that key straight back and returns the value read through the
 * inherited toJson helper.
 */
package com.torsatix.example;

import com.torsatix.common.bean.GuestSession;
import com.torsatix.common.cache.RedisService;
import com.torsatix.common.controller.WtxBaseController;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * The day parameter arrives as a String and becomes a Date through the DateConvert converter that
 * ExampleApplication registers.
 */
@Controller
@RequestMapping("/demo")
public class DemoController extends WtxBaseController {

    @Autowired
    private RedisService redisService;

    /** Stores the day under the guest's id and answers what Redis gives back. */
    @RequestMapping("/visit")
    public ModelAndView visit(@RequestParam Date day) {
        String guestId = GuestSession.getCookie();
        redisService.set(guestId, day);
        return toJson(redisService.get(guestId));
    }
}
