// Server replacement: Site.TabOne (/TabOne) — the account's travellers (type 2, by
// CreateAccount; none answers a Reason with "没有", which the screens take as an empty list) and
// deleting one by its id (type 4, strid), answered as AddTraver / AddTravelist read them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class TabOneEndpoint implements Endpoint {

    private final InfoState info;

    TabOneEndpoint(InfoState info) {
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "2": {
                State.User user = info.account(request.param("CreateAccount"));
                List<InfoState.Traveller> travellers = info.travellers(user.phone);
                if (travellers.isEmpty()) {
                    throw new Answer.Refusal("您还没有常用旅客");
                }
                JsonArray rows = new JsonArray();
                for (InfoState.Traveller traveller : travellers) {
                    rows.add(Travellers.json(traveller));
                }
                JsonObject list = new JsonObject();
                list.add("Li", rows);
                return Answer.ok(list, "");
            }
            case "4": {
                String id = request.require("strid", "请选择要删除的旅客");
                if (!info.removeTraveller(id)) {
                    throw new Answer.Refusal("该旅客不存在");
                }
                return Answer.ok(new JsonObject(), "删除成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }
}
