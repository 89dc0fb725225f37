/*
 * Response envelope of a success flag, message, status code, total count and a raw list of rows.
 * The tests show status code 0 on success and 1 on error, and a null list is left out of the JSON
 * that toString produces.
 */
package com.torsatix.common.model;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 返回结果; toString gives the fields as JSON.
 */
public class Result
{
	private boolean success;

	private String message;

	private int statusCode;

	private int totalCount;

	@SuppressWarnings("rawtypes")
	private List list;

	/**
	 * statusCode, totalCount and list keep their defaults of 0, 0 and null until a setter changes
	 * them.
	 */
	public Result(boolean success, String message)
	{
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public int getTotalCount()
	{
		return totalCount;
	}

	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}

	@SuppressWarnings("rawtypes")
	public List getList()
	{
		return list;
	}

	@SuppressWarnings("rawtypes")
	public void setList(List list)
	{
		this.list = list;
	}

	@Override
	public String toString()
	{
		return JSON.toJSONString(this);
	}
}
