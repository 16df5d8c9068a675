// Server replacement: Site.AddT (/AddT), type 1 — adds a traveller (PsgerType 1) to the account
// named by CreateAccount, from the form AddTravellerActivity sends.
package cxserver;

import com.google.gson.JsonObject;

final class AddTEndpoint implements Endpoint {

    private final InfoState info;

    AddTEndpoint(InfoState info) {
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"1".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        State.User user = info.account(request.param("CreateAccount"));
        if (!"1".equals(request.param("PsgerType"))) {
            throw new Answer.Refusal("暂不支持该旅客类型");
        }
        InfoState.Traveller traveller = new InfoState.Traveller(user.phone);
        Travellers.fill(info, traveller, request);
        info.addTraveller(traveller);
        return Answer.ok(new JsonObject(), "添加成功");
    }
}
