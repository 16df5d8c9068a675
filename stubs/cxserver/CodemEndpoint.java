// Server replacement: Site.Codem (/Codem) — registration: send the SMS code (type 1), check it
// (type 2), register with phone, code and password (type 3); answered as CodeInfo reads it.
package cxserver;

final class CodemEndpoint implements Endpoint {

    private final State state;

    CodemEndpoint(State state) {
        this.state = state;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        String phone = request.require("phone", "请输入手机号码");
        Accounts.checkPhone(phone);
        switch (type) {
            case "1": {
                unregistered(phone);
                String code = state.sendCode(phone, "register");
                return Answer.ok(Accounts.codeInfo("验证码已发送"), Accounts.codeSent(phone, code));
            }
            case "2": {
                String code = request.require("cd", "请输入验证码");
                unregistered(phone);
                state.checkCode(phone, "register", code, false);
                return Answer.ok(Accounts.codeInfo("验证码正确"), "验证码正确");
            }
            case "3": {
                String code = request.require("cd", "请输入验证码");
                String password = request.require("pwd", "请输入密码");
                Accounts.checkPassword(password);
                unregistered(phone);
                state.checkCode(phone, "register", code, true);
                state.addUser(phone, password, "旅客" + phone.substring(phone.length() - 4));
                return Answer.ok(Accounts.codeInfo("注册成功"), "注册成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private void unregistered(String phone) {
        if (state.user(phone) != null) {
            throw new Answer.Refusal("该注册手机已经存在");
        }
    }
}
