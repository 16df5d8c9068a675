// Server replacement: Site.TabTwo (/TabTwo) — the account's delivery addresses (type 3, by name;
// none answers a Reason with "没有"), making one the default (type 9, AddressId and
// CreateAccount) and deleting one (type 11, Id), answered as AddSitelist reads them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class TabTwoEndpoint implements Endpoint {

    private final InfoState info;

    TabTwoEndpoint(InfoState info) {
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "3": {
                State.User user = info.account(request.param("name"));
                List<InfoState.Address> addresses = info.addresses(user.phone);
                if (addresses.isEmpty()) {
                    throw new Answer.Refusal("您还没有收货地址");
                }
                JsonArray rows = new JsonArray();
                for (InfoState.Address address : addresses) {
                    rows.add(json(address));
                }
                return Answer.ok(rows, "");
            }
            case "9": {
                State.User user = info.account(request.param("CreateAccount"));
                InfoState.Address address = info.address(InfoState.id(request, "AddressId", "请选择收货地址"));
                if (address == null || !address.account.equals(user.phone)) {
                    throw new Answer.Refusal("该收货地址不存在");
                }
                info.chooseAddress(address);
                return Answer.ok(new JsonObject(), "设置成功");
            }
            case "11": {
                if (!info.removeAddress(InfoState.id(request, "Id", "请选择要删除的收货地址"))) {
                    throw new Answer.Refusal("该收货地址不存在");
                }
                return Answer.ok(new JsonObject(), "删除成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private static JsonObject json(InfoState.Address address) {
        JsonObject row = new JsonObject();
        row.addProperty("AddressId", address.id);
        row.addProperty("Name", address.name);
        row.addProperty("Phone", address.phone);
        row.addProperty("Provice", address.province);
        row.addProperty("City", address.city);
        row.addProperty("Country", address.district);
        row.addProperty("AddressDetails", address.details);
        row.addProperty("IsUsed", address.used);
        row.addProperty("CreateAccount", address.account);
        row.addProperty("CreateDate", address.created);
        return row;
    }
}
