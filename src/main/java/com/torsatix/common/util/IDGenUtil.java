package com.torsatix.common.util;

/**
 * 描述：生成唯一ID的工具类
 */
public class IDGenUtil {
    private static byte[] lock=new byte[0];
    //随机数范围的基数
    private static final long digits=1000L;
    public static String getID(){
        String currentMillisStr=null;
        String randomStr=null;
        synchronized (lock){
            //生成[1000,2000)的 Long 类型的值，去掉首位后得到3位随机数
            long random=(long)((Math.random()+1)*digits);
            randomStr=String.valueOf(random).substring(1);
            currentMillisStr=String.valueOf(System.currentTimeMillis());
        }
        // The id is the millisecond time followed by three random digits; within one millisecond
        // only those digits tell ids apart.
        return currentMillisStr+randomStr;
    }

    public static void main(String[] args) {
        System.out.print(getID());
    }
}
