/*
 * Builds Result objects. success turns any data into a list plus a total count, and error builds a
 * failed Result with status code 1.
 */
package com.torsatix.common.model;

import cn.trasen.BootComm.model.DataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ResultUtil
{
	/**
	 * 成功
	 * 
	 * @param data
	 * @return Result 返回类型
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Result success(String msg, Object data)
	{
		List list = new ArrayList<>();
		Result result = new Result(true, msg);
		// The total comes from the DataSet's own count, not from the number of rows copied into
		// the list.
		if (data instanceof DataSet)
		{
			DataSet page = (DataSet) data;
			list.addAll(page.getRows());
			result.setList(list);
			result.setTotalCount(page.getTotalCount());
		}
		else if (data instanceof List)
		{
			// The caller's List is set on the result directly, with no copy.
			List data_list = (List) data;
			result.setList(data_list);
			result.setTotalCount(data_list.size());
		}
		else if (data instanceof Collection)
		{
			list = new ArrayList(); // 这里必须重新new，否则错误
			list.addAll((Collection<?>) data);
			result.setList(list);
			result.setTotalCount(list.size());
		}
		else
		{
			// Any other value, including null, becomes a one-element list, so success(null) gives
			// [null] with total 1.
			list.add(data);
			result.setList(list);
			result.setTotalCount(list.size());
		}
		return result;
	}

	/**
	 * 成功
	 * 
	 * @param data
	 * @return Result 返回类型
	 */
	public static Result success(Object data)
	{
		return success("成功", data);
	}

	/**
	 * 失败
	 * 
	 * @return Result 返回类型
	 */
	public static Result error(String msg, Object data)
	{
		Result result = new Result(false, msg);
		// Failure sets status code 1; success leaves the status code as Result sets it.
		result.setStatusCode(1);
		return result;
	}

	/**
	 * 失败
	 * 
	 * @return Result 返回类型
	 */
	public static Result error(String msg)
	{
		return error(msg, null);
	}
}
