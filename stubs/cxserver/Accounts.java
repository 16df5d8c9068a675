// Server replacement: what the login and register endpoints share (phone check, code answers).
package cxserver;

import com.google.gson.JsonObject;

final class Accounts {

    private Accounts() {
    }

    static void checkPhone(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Answer.Refusal("请输入正确的手机号码");
        }
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Answer.Refusal("密码长度须为6-20位");
        }
    }

    /** The CodeInfo (and User) bean: its own Results and Reason. */
    static JsonObject codeInfo(String reason) {
        JsonObject info = new JsonObject();
        info.addProperty("Results", true);
        info.addProperty("Reason", reason);
        return info;
    }

    /**
     * The Reason of a code answer. There is no SMS here, so it carries the code itself.
     */
    static String codeSent(String phone, String code) {
        return "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7) + "，验证码：" + code;
    }
}
