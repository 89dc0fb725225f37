/*
 * Base for MVC controllers. It resolves view names under the class's request-mapping prefix and
 * wraps results as JSON views. It also turns handler exceptions into either a JSON error body or
 * an error page. The constructor computes the prefix once, and toView and the catch-all /{page}
 * handler build on it. Request parameters are copied into the model both for pages and for error
 * views.
 */
package com.torsatix.common.controller;

import com.torsatix.common.model.Result;
import com.torsatix.common.model.ResultUtil;
import com.torsatix.common.util.WtxExceptionUtil;
import com.wtx.common.annotation.WtxException;
import com.wtx.common.exception.CommonException;
import com.wtx.common.util.CommonUtil;
import com.wtx.common.util.ObjectUtil;

import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

public class WtxBaseController implements HandlerExceptionResolver{
    private static Logger logger = LoggerFactory
        .getLogger(WtxBaseController.class);

	/**
	 * Holds the class-level mapping with its leading slash removed, or an empty string. It is set
	 * once in the constructor and only read afterwards, since one instance serves every request.
	 */
	protected String path=null;

	public WtxBaseController()
	{
		// Only the first mapping value is used; for example @RequestMapping("/user") gives path
		// "user".
		RequestMapping requestMapping = AnnotationUtils.getAnnotation(getClass(),
			RequestMapping.class);
		if (requestMapping != null)
		{
			String[] valueArr = requestMapping.value();
			path = valueArr[0];
		}
		if (null == path)
		{
			path = "";
		}
		if (path.startsWith("/"))
		{
			path = path.substring(1);
		}
		
	}

	/**
	 * Converts the Result's properties into a map so the JSON view writes them as top-level keys.
	 * A conversion failure is rethrown unchecked as CommonException.
	 */
	protected ModelAndView toJson(Result result)
	{
		ModelAndView mv = new ModelAndView(new MappingJackson2JsonView());
		Map<String, Object> map = null;
		try
		{
			map = ObjectUtil.entityToMap(result);
		}
		catch (Exception e)
		{
			throw new CommonException(e);
		}
		mv.addAllObjects(map);
		return mv;
	}

	protected ModelAndView toJson(Object obj)
	{
		return toJson(ResultUtil.success(obj));
	}

	protected ModelAndView toJson()
	{
		return toJson(ResultUtil.success(null, null));
	}

	protected ModelAndView toJson(Object data, String msg)
	{
		return toJson(ResultUtil.success(msg, data));
	}

	protected ModelAndView toJson(Object data, String msg, boolean isSuccess)
	{
		if (isSuccess)
		{
			return toJson(ResultUtil.success(msg, data));
		}
		return toJson(ResultUtil.error(msg, data));
	}

	/**
	 * 单个页面相对路径寻找时
	 * 
	 * @param vname
	 * @return ModelAndView 返回类型
	 */
	protected ModelAndView toView(String vname)
	{
		// Joins the class path and the view name, e.g. path "user" and vname "/list" give
		// "user/list". A slash goes between them when path does not end with one; path itself is
		// left unchanged, as the controller is shared by all requests.
		if (vname.startsWith("/"))
		{
			vname = vname.substring(1);
		}
		if (CommonUtil.isNotEmpty(path))
		{
			if (!path.endsWith("/"))
			{
				vname = "/" + vname;
			}
			vname = path + vname;
		}
		return new ModelAndView(vname);
	}

	/**
	 * 单个页面相对路径寻找时
	 * 
	 * @param vname
	 * @return ModelAndView 返回类型
	 */
	protected ModelAndView toView(String vname, Object... obj)
	{
		// Extra objects go into the model as obj, obj1, obj2 and so on; two arguments become obj
		// and obj1.
		ModelAndView mv = toView(vname);
		for (int i = 0; i < obj.length; i++)
		{
			if (i == 0)
			{
				mv.addObject("obj", obj[i]);
			}
			else
			{
				mv.addObject("obj" + i, obj[i]);
			}
		}
		return mv;
	}
	
	/**
	 * Handles <class mapping>/<page>: the page is resolved through toView under this controller's
	 * prefix, and every request parameter is copied into the model.
	 */
	@RequestMapping("/{page}")
	public ModelAndView index(@PathVariable String page, HttpServletRequest request)
	{
		// Rejecting empty names, "..", slashes, backslashes and colons keeps the view inside the
		// prefix. When the prefix is empty, it also keeps names like redirect:x from being formed.
		if (!isPageName(page))
		{
			throw new IllegalArgumentException("page");
		}
		Map<String, String> params=CommonUtil.getParameterMap(request);
		return toView(page).addAllObjects(params);
	}

	private static boolean isPageName(String page)
	{
		return CommonUtil.isNotEmpty(page) && !page.contains("..")
			&& page.indexOf('/') < 0 && page.indexOf('\\') < 0
			&& page.indexOf(':') < 0;
	}

	/**
	 * 重定向<br>
	 * 类内使用,子类中建议调用toView(String vname)<br>
	 * 
	 * @param vname
	 * @return ModelAndView 返回类型
	 */
	protected ModelAndView viewRedirect(String vname)
	{
		// Both "a" and "/a" give redirect:/a. The target is relative to the application root, not
		// to the class prefix.
		if (vname.startsWith("/"))
		{
			vname = vname.substring(1);
		}
		return new ModelAndView("redirect:/" + vname);
	}

	/**
	 * 请求转发<br>
	 * 类内使用,子类中建议调用toView(String vname)<br>
	 * 
	 * @param vname
	 * @return ModelAndView 返回类型
	 */
	protected ModelAndView viewForward(String vname)
	{
		// As with viewRedirect, the target is root-relative and ignores the class prefix.
		if (vname.startsWith("/"))
		{
			vname = vname.substring(1);
		}
		return new ModelAndView("forward:/" + vname);
	}



	/**
	 * Ajax requests get the error Result written straight to the response and return null. Other
	 * requests get an error view that carries the exception and its message.
	 */
	@Override
	public ModelAndView resolveException(HttpServletRequest request,
                                         HttpServletResponse response, Object handler, Exception ex)
	{
		if (isAjax(request))
		{
			PrintWriter out = null;
			try
			{
				response.setContentType("application/json");
				response.setHeader("Pragma", "No-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setCharacterEncoding("UTF-8");
				out = response.getWriter();
				// The body is Result.toString(), not the Jackson view used by toJson, sent with
				// the JSON content type set above.
				out.print(ResultUtil.error(WtxExceptionUtil.getMessage(ex))
							.toString());
				out.flush();
			}
			catch (Exception e)
			{
			    // When writing fails, the handler's exception ex is logged, not the write failure
			    // e.
			    logger.error("错误信息：" + WtxExceptionUtil.getExceptionStrace(ex));
				return null;
			}
			finally
			{
				if (out != null)
				{
					out.close();
				}
			}
			return null;
		}
		else
		{
			// This is the default error view. A @WtxException annotation on the handler method
			// replaces it with its value.
			String exceptionPage = "error/exception";

			if (handler instanceof HandlerMethod)
			{
				HandlerMethod hm = (HandlerMethod) handler;
				WtxException annotation = hm.getMethodAnnotation(WtxException.class);

				if (annotation != null)
				{
					exceptionPage = annotation.value();
				}
			}
			ModelAndView mav = new ModelAndView(exceptionPage);
			Map<String, String> params = CommonUtil.getParameterMap(request);
			// Parameters are added first, so a request parameter named ex or wtx_exception is
			// overwritten by the entries added next.
			mav.addAllObjects(params);

			mav.addObject("ex", ex);
			mav.addObject("wtx_exception", WtxExceptionUtil.getMessage(ex));
			logger.error("错误信息：" + WtxExceptionUtil.getExceptionStrace(ex));
			return mav;
		}
	}

	public boolean isAjax(HttpServletRequest request)
	{
		// Only this exact header value counts as Ajax; a request without it gets the HTML error
		// page.
		String header = request.getHeader("X-Requested-With");
		if ("XMLHttpRequest".equals(header))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
