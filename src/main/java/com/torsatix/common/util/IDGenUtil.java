package com.torsatix.common.util;

/**
 * 描述：生成唯一ID的工具类
 */
public class IDGenUtil {
    private static byte[] lock=new byte[0];
    //随机数范围的基数
    private static final long digits=1000L;
    //上一个生成的ID
    private static long lastId=0L;
    public static String getID(){
        String currentMillisStr=null;
        String randomStr=null;
        long id;
        synchronized (lock){
            //生成[1000,2000)的 Long 类型的值，去掉首位后得到3位随机数
            long random=(long)((Math.random()+1)*digits);
            randomStr=String.valueOf(random).substring(1);
            currentMillisStr=String.valueOf(System.currentTimeMillis());
            // The id is the millisecond time followed by three random digits; an id not above the
            // previous one becomes the previous one plus one, so ids never repeat.
            id=Math.max(Long.parseLong(currentMillisStr+randomStr), lastId+1);
            lastId=id;
        }
        return String.valueOf(id);
    }

    public static void main(String[] args) {
        System.out.print(getID());
    }
}
