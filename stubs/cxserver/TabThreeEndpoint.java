// Server replacement: Site.TabThree (/TabThree), type 7 — the contacts of the account named by
// name: the app adds none, so the list is the account holder, as AddContactslist reads it.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TabThreeEndpoint implements Endpoint {

    private final InfoState info;

    TabThreeEndpoint(InfoState info) {
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"7".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        State.User user = info.account(request.param("name"));
        JsonObject holder = new JsonObject();
        holder.addProperty("Guid", user.id);
        holder.addProperty("BuyerName", user.phone);
        holder.addProperty("LinkMan", user.nick);
        holder.addProperty("LinkPhone", user.phone);
        holder.addProperty("BuyerType", "2");
        holder.addProperty("BuyerStatus", "1");
        JsonArray rows = new JsonArray();
        rows.add(holder);
        return Answer.ok(rows, "");
    }
}
