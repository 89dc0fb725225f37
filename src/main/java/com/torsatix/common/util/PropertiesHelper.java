/*
 * Loads one classpath properties file as UTF-8 at construction and answers lookups from it. Keys
 * the file lacks, or every key when loading failed, fall back to CommonProperties. Load failures
 * are logged, not thrown, and leave the bundle null, so the instance still works with fallbacks
 * alone.
 */
package com.torsatix.common.util;

import com.wtx.common.CommonProperties;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.PropertyResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertiesHelper
{
    private static final String SUFFIX =".properties";
    
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	private  PropertyResourceBundle prb;
	
	public PropertiesHelper(String fileName){
		prb= null;
		try
		{
		    // ".properties" is appended only when it appears nowhere in the name, so "app" becomes
		    // "app.properties".
		    if(fileName.lastIndexOf(SUFFIX) == -1){
		       fileName +=SUFFIX;
		    }
			
           // A missing resource gives null, which makes the InputStreamReader constructor throw.
           // The catch below turns that into a logged error and a null bundle.
           InputStream en = getClass().getClassLoader().getResourceAsStream(fileName);
            prb = new PropertyResourceBundle(
                new InputStreamReader(en, "UTF-8"));
            en.close();
		} catch (Exception e) {
			if(logger.isErrorEnabled())
				logger.error("读取配置文件异常",e);
		}

		if (prb != null) {
			logger.info("成功加载{}.properties配置文件...",fileName);
		} else {
			logger.info("无{}.properties配置文件...",fileName);
		}

	}

	/**
	 * 获取配置文件属性
	 * @param name
	 * @param defaultValue 如果无法找到该配置,提供一个默认值
	 * @return
	 */
	public String getConf(String name,String defaultValue){
		if(prb==null||!prb.containsKey(name))
		    return CommonProperties.getConf(name, defaultValue);
		else
		{
			return prb.getString(name);
		}
		
	}

	
	/**
	 * 
	 * @param name
	 * @param defaultValue 如果无法找到该配置,提供一个默认值
	 * @return
	 */
	public int getConf(String name,int defaultValue){
		// The int default travels as a string. A non-numeric configured value makes parseInt throw
		// NumberFormatException.
		String val = getConf(name,defaultValue+"");
		return Integer.parseInt(val);
	}
	
	/**
	 * 获取配置中的所有属性
	 * @return
	 */
	public Map<String,String> getAll(){
		Map<String, String> resultMap = new HashMap<String, String>();
		if (prb == null) {
			return resultMap;
		}
		// Only keys from the file are returned; CommonProperties fallbacks are not included.
		Iterator<String> iter = prb.keySet().iterator();
		while(iter.hasNext()){
			String key = iter.next();
			resultMap.put(key, prb.getString(key));
		}
		return resultMap;
		
	}

}
