/*
 * Splits a fixed millisecond count into whole hours, minutes and seconds with integer division,
 * then pads each part to two digits.
 */
package com.tb.cx.mainshopping.reservation.pay.util;

public class Test {
    public static void main(String[] args) {
        long end = 4808000;
        //毫秒拆分为 时 分 秒
        long second_o=end/3600000;
        // Removes the whole hours in milliseconds before dividing by a minute: for 4808000, hours
        // is 1, leaving 1208000, which gives 20 minutes.
        long second_s=(end-60*second_o*60*1000)/60000;
        // Also removes the whole minutes: 1208000 minus 1200000 leaves 8000, which gives 8
        // seconds, so the example splits into 1:20:08.
        long second_k=(end-60*second_o*60*1000-60*second_s*1000)/1000;
        if(second_k>=60){
            second_k=second_k%60;
            second_s=second_s+second_k/60;
        }
        if(second_s>=60){
            second_s=second_s%60;
            second_o=second_o+second_s/60;
        }
        String hour;
        String minute;
        String seconds;
        // Values below 10 get a leading zero, so 1, 20 and 8 become "01", "20" and "08".
        if (second_o<10){
            hour="0"+String.valueOf(second_o);
        }else {
            hour=String.valueOf(second_o);
        }
        if (second_s<10){
           minute="0"+String.valueOf(second_s);
        }else {
            minute=String.valueOf(second_s);
        }
        if (second_k<10){
            seconds="0"+String.valueOf(second_k);
        }else {
            seconds=String.valueOf(second_k);
        }
        }
}
