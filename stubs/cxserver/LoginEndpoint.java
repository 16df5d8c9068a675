// Server replacement: Site.Login (/Login) — login by password (type 1), the login SMS code
// (type 2) and login by that code (type 3), answered as UserMore / User read them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class LoginEndpoint implements Endpoint {

    private final State state;

    LoginEndpoint(State state) {
        this.state = state;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        String phone = request.require("phone", "请输入手机号码");
        switch (type) {
            case "1": {
                String password = request.require("pwd", "请输入密码");
                State.User user = registered(phone);
                if (!user.password.equals(password)) {
                    throw new Answer.Refusal("账号或密码错误");
                }
                return Answer.ok(userMore(user), "登录成功");
            }
            case "2": {
                Accounts.checkPhone(phone);
                registered(phone);
                String code = state.sendCode(phone, "login");
                return Answer.ok(Accounts.codeInfo("验证码已发送"), Accounts.codeSent(phone, code));
            }
            case "3": {
                String code = request.require("cd", "请输入验证码");
                Accounts.checkPhone(phone);
                State.User user = registered(phone);
                state.checkCode(phone, "login", code, true);
                return Answer.ok(userMore(user), "登录成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private State.User registered(String phone) {
        State.User user = state.user(phone);
        if (user == null) {
            throw new Answer.Refusal("该手机号未注册");
        }
        return user;
    }

    private static JsonObject userMore(State.User user) {
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", user.id);
        bean.addProperty("Name", user.phone);
        bean.addProperty("NameNone", user.nick);
        JsonArray more = new JsonArray();
        more.add(bean);
        JsonObject userMore = new JsonObject();
        userMore.add("More", more);
        return userMore;
    }
}
