// Server replacement: Site.BackPass (/BackPass) — forgotten and changed password: send the SMS
// code (type 1), check it (type 2), set the new password (type 3); answered as User reads it.
package cxserver;

final class BackPassEndpoint implements Endpoint {

    private final State state;

    BackPassEndpoint(State state) {
        this.state = state;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        String phone = request.require("phone", "请输入手机号码");
        Accounts.checkPhone(phone);
        if (state.user(phone) == null) {
            throw new Answer.Refusal("该手机号未注册");
        }
        switch (type) {
            case "1": {
                String code = state.sendCode(phone, "reset");
                return Answer.ok(Accounts.codeInfo("验证码已发送"), Accounts.codeSent(phone, code));
            }
            case "2": {
                String code = request.require("cd", "请输入验证码");
                state.checkCode(phone, "reset", code, true);
                state.allowReset(phone);
                return Answer.ok(Accounts.codeInfo("验证码正确"), "验证码正确");
            }
            case "3": {
                String password = request.require("pwd", "请输入新密码");
                Accounts.checkPassword(password);
                state.resetPassword(phone, password);
                return Answer.ok(Accounts.codeInfo("密码修改成功"), "密码修改成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }
}
