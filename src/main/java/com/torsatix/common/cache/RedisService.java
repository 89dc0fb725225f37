/*
 * Wraps a Spring RedisTemplate with simple cache operations. Values are stored with an expiry in
 * seconds, one day by default. Keys can be read, deleted singly or in bulk, or given an absolute
 * expiry time.
 */
package com.torsatix.common.cache;

import com.wtx.common.util.CommonUtil;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

public class RedisService {

  /**
   * 60 * 60 * 24 = 86400 seconds, that is 24 hours; the two-argument set uses it.
   */
  private static long TIME_OUT= 60 * 60 * 24L;
  
  @Autowired
  private RedisTemplate redisTemplate;
  
  /**
   * 保存缓存
   * 
   * @param key
   * @param object
   */
  public void set(Object key, Object object) {
    set(key,object,TIME_OUT);
  }
  /**
   * 保存缓存
   * 
   * @param key
   * @param object
   */
  public void set(Object key, Object object,long time) {
    // The time argument is always read as seconds.
    redisTemplate.opsForValue().set(key,object,time,TimeUnit.SECONDS);
  }
  
  /**
   * 获取缓存
   */
  public Object get(String key){
    // A null or empty key returns null without a Redis call, the same result as a missing key, so
    // callers cannot tell the two apart.
    if(CommonUtil.isEmpty(key))
      return null;
    return redisTemplate.opsForValue().get(key);
  }
  
  /**
   * 删除缓存
   * @param deleteKey
   */
  public void deleteKey(Object deleteKey){
    redisTemplate.delete(deleteKey);
  }
  
  /**
   * 删除所有缓存
   * @param list
   */
  public void deleteKeys(Collection<Object> list){
    redisTemplate.delete(list);
  }
  
  /**
   * 设置过期时时间
   */
  public void expireKeyAt(String key,Date date){
    redisTemplate.expireAt(key,date );
  }
}
