/*
 * Base for serializable entities. copyToSelf copies another object's fields into this one through
 * ObjectUtil.copyInfo and returns this for chaining.
 */
package com.torsatix.common.model;

import com.wtx.common.util.ObjectUtil;

import java.io.Serializable;

public class WtxBasePojo implements Serializable
{

	public WtxBasePojo copyToSelf(Object obj)
	{
		if(obj != null)
		{
			ObjectUtil.copyInfo(obj, this, null);
		}
		
		return this;
	}
	

}
