package com.tb.cx.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Check of a mainland resident ID number (GB 11643): 15 digits (old form) or 17 digits plus a
 * check character, a real birth date, a known province code and, for 18 characters, the ISO 7064
 * MOD 11-2 check character ("X" for 10). Callers pass the number upper-cased.
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /**
     * "" when the number is valid, otherwise the message to show.
     */
    public static String IDCardValidate(String id) {
        if (id == null || (id.length() != 15 && id.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外都应为数字。";
        }
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        String dateError = checkBirth(birth);
        if (dateError.length() > 0) {
            return dateError;
        }
        if (!isProvince(Integer.parseInt(id.substring(0, 2)))) {
            return "身份证地区编码错误。";
        }
        if (id.length() == 18 && id.charAt(17) != checkChar(body)) {
            return "身份证无效，不是合法的身份证号码。";
        }
        return "";
    }

    /**
     * The check character of the first 17 digits.
     */
    private static char checkChar(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK[sum % 11];
    }

    private static String checkBirth(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        if (month < 1 || month > 12) {
            return "身份证月份无效。";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        f.setLenient(false);
        Date date;
        try {
            date = f.parse(yyyyMMdd);
        } catch (ParseException e) {
            return "身份证日期无效。";
        }
        if (year < 1900 || date.getTime() > System.currentTimeMillis()) {
            return "身份证生日不在有效范围。";
        }
        return "";
    }

    private static boolean isProvince(int code) {
        for (int p : PROVINCES) {
            if (p == code) {
                return true;
            }
        }
        return false;
    }
}
