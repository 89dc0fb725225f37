package com.torsatix.common.constants;

public class R
{
	public static final String SUCCESS="1";
	
	public static final String FAILURE="0";
	
	
}
