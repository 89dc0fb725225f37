/*
 * Web tests of WtxBaseController through MockMvc on a context made only of the Web config and a
 * nested DemoController, with DateConvert registered for Date parameters. The requests cover the
 * inherited page route, which renders /demo/{page} as the view demo/{page} with the request
 * parameters as model attributes. They also cover the error view named by @WtxException, JSON
 * output for AJAX errors, the Result body from toJson, the view name helpers, the guest cookie and
 * date binding. Some tests call the controller bean directly instead of going through MockMvc.
 */
package com.torsatix.common.controller;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.torsatix.common.bean.GuestSession;
import com.torsatix.common.convert.DateConvert;
import com.wtx.common.annotation.WtxException;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.FormatterRegistry;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.stereotype.Controller;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * PathController is not listed, so it is not a bean and is only built with new.
 */
@SpringJUnitWebConfig(classes = {WtxBaseControllerTest.Web.class, WtxBaseControllerTest.DemoController.class})
class WtxBaseControllerTest {

	@EnableWebMvc
	static class Web implements WebMvcConfigurer {
		@Override
		public void addFormatters(FormatterRegistry registry) {
			registry.addConverter(new DateConvert());
		}
	}

	// Mapped at /demo, so the inherited routes resolve under it: for example /demo/hello renders
	// the view demo/hello.
	@Controller
	@RequestMapping("/demo")
	static class DemoController extends WtxBaseController {
		/**
		 * The annotation names x/y as the error view, and the handler's exception message is
		 * expected as the wtx_exception model attribute.
		 */
		@RequestMapping("/fail")
		@WtxException("x/y")
		public ModelAndView fail() {
			throw new IllegalStateException("broken");
		}

		@RequestMapping("/list")
		public ModelAndView list() {
			return toJson(Arrays.asList("a", "b"));
		}

		@RequestMapping("/guest")
		public ModelAndView guest() {
			return toJson(GuestSession.getCookie());
		}

		@RequestMapping("/day")
		public ModelAndView day(@RequestParam Date day) {
			return toView("day", day);
		}
	}

	// Has no @Controller; its class-level path alone is enough for toView to prefix view names
	// with paths.
	@RequestMapping(path = "/paths")
	static class PathController extends WtxBaseController {
	}

	private final MockMvc mvc;

	private final DemoController controller;

	// MockMvc is built once per test instance from the whole web context, and the same
	// DemoController bean is used for the direct calls.
	@Autowired
	WtxBaseControllerTest(WebApplicationContext context, DemoController controller) {
		this.mvc = MockMvcBuilders.webAppContextSetup(context).build();
		this.controller = controller;
	}

	@Test
	void pageRouteRendersViewWithParameters() throws Exception {
		mvc.perform(get("/demo/hello").param("name", "Ann").param("age", "3"))
			.andExpect(view().name("demo/hello"))
			.andExpect(model().attribute("name", "Ann"))
			.andExpect(model().attribute("age", "3"));
	}

	@Test
	void badPageNameGoesToErrorView() throws Exception {
		// A page name containing .. or starting with redirect: is rejected: the view becomes
		// error/exception with wtx_exception set to page, while the request parameters still reach
		// the model.
		for (String page : new String[] {"a..b", "redirect:x"}) {
			mvc.perform(get("/demo/" + page).param("q", "1"))
				.andExpect(view().name("error/exception"))
				.andExpect(model().attribute("wtx_exception", "page"))
				.andExpect(model().attribute("q", "1"));
		}
	}

	@Test
	void handlerErrorViewFromAnnotation() throws Exception {
		mvc.perform(get("/demo/fail"))
			.andExpect(view().name("x/y"))
			.andExpect(model().attribute("wtx_exception", "broken"));
	}

	@Test
	void ajaxErrorIsWrittenAsJson() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("X-Requested-With", "XMLHttpRequest");
		MockHttpServletResponse response = new MockHttpServletResponse();
		// Called directly with a null handler. The X-Requested-With header marks the request as
		// AJAX, so the error is written as a JSON Result with statusCode 1 rather than rendered as
		// a view.
		controller.resolveException(request, response, null, new IllegalStateException("broken"));
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		assertEquals("{\"message\":\"broken\",\"statusCode\":1,\"success\":false,\"totalCount\":0}", response.getContentAsString());

		// A response whose writer cannot be obtained, as after getOutputStream was used;
		// resolveException must then return null rather than throw.
		MockHttpServletResponse streamed = new MockHttpServletResponse() {
			@Override
			public PrintWriter getWriter() {
				throw new IllegalStateException("getOutputStream() has already been called");
			}
		};
		assertNull(controller.resolveException(request, streamed, null, new IllegalStateException("broken")));
	}

	@Test
	void toJsonRendersResultFields() throws Exception {
		mvc.perform(get("/demo/list"))
			.andExpect(content().json("{\"success\":true,\"statusCode\":0,\"totalCount\":2,\"list\":[\"a\",\"b\"],\"message\":\"成功\"}", true));
	}

	@Test
	void viewHelpers() {
		// The leading slash is dropped and the controller path demo is prefixed; the first extra
		// object goes into the model as obj and the second as obj1.
		ModelAndView mv = controller.toView("/list", "a", "b");
		assertEquals("demo/list", mv.getViewName());
		assertEquals("a", mv.getModel().get("obj"));
		assertEquals("b", mv.getModel().get("obj1"));
		// viewRedirect keeps the given path unchanged, while viewForward adds the missing leading
		// slash.
		assertEquals("redirect:/x", controller.viewRedirect("/x").getViewName());
		assertEquals("forward:/x", controller.viewForward("x").getViewName());
		assertEquals("paths/list", new PathController().toView("list").getViewName());
	}

	@Test
	void guestIdFromCookieOrNew() throws Exception {
		// Without the cookie a new id is issued as wtx_cookie_id with path / and max age -1, so it
		// lasts for the browser session.
		String id = mvc.perform(get("/demo/guest"))
			.andExpect(cookie().path("wtx_cookie_id", "/"))
			.andExpect(cookie().maxAge("wtx_cookie_id", -1))
			.andReturn().getResponse().getCookie("wtx_cookie_id").getValue();
		assertTrue(id.length() > 0);
		// With the cookie already present its value is reused and no cookie is set; toJson wraps
		// the single String as list[0].
		mvc.perform(get("/demo/guest").cookie(new Cookie("wtx_cookie_id", "known")))
			.andExpect(cookie().doesNotExist("wtx_cookie_id"))
			.andExpect(jsonPath("$.list[0]").value("known"));
	}

	@Test
	void dateParameterIsConverted() throws Exception {
		// The expected Date comes from DateConvert itself, so this checks that the converter is
		// used for binding, not what it parses to.
		mvc.perform(get("/demo/day").param("day", "2026-12-16"))
			.andExpect(model().attribute("obj", new DateConvert().convert("2026-12-16")));
	}
}
