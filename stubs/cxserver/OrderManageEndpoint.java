// Server replacement: Site.OrderManage (/OrderManage) — QQ and WeChat sign-in (QQSharedOpneId or
// WXSharedOpneId): by a bound openid (type 6; one not bound is refused, and the app then opens
// its binding screen), binding the openid to an account by Phone and Pwd (type 7), or signing in
// without binding (type 8: the openid gets an account of its own); answered as UsersItem reads it.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class OrderManageEndpoint implements Endpoint {

    private final State state;
    private final InfoState info;

    OrderManageEndpoint(State state, InfoState info) {
        this.state = state;
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        String kind = request.param("QQSharedOpneId").isEmpty() ? "WX" : "QQ";
        String openid = request.param(kind + "SharedOpneId");
        if (openid.isEmpty()) {
            throw new Answer.Refusal("授权失败，请重新登录");
        }
        switch (type) {
            case "6": {
                State.User user = info.boundAccount(kind, openid);
                if (user == null) {
                    throw new Answer.Refusal("该账号尚未绑定");
                }
                return Answer.ok(usersItem(user), "登录成功");
            }
            case "7": {
                String phone = request.require("Phone", "请输入手机号码");
                String password = request.require("Pwd", "请输入密码");
                State.User user = state.user(phone);
                // An unknown phone gets the same answer as a wrong password.
                if (user == null || !user.password.equals(password)) {
                    throw new Answer.Refusal("账号或密码错误");
                }
                info.bind(kind, openid, user);
                return Answer.ok(usersItem(user), "绑定成功");
            }
            case "8": {
                return Answer.ok(usersItem(info.openAccount(kind, openid)), "登录成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private static JsonObject usersItem(State.User user) {
        JsonObject more = new JsonObject();
        more.addProperty("ID", user.id);
        more.addProperty("Name", user.phone);
        more.addProperty("NameNone", user.nick);
        JsonArray list = new JsonArray();
        list.add(more);
        JsonObject item = new JsonObject();
        item.add("More", list);
        return item;
    }
}
