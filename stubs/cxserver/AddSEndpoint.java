// Server replacement: Site.AddS (/AddS) — adds a delivery address to the account named by
// CreateAccount (type 2: name, phone, addr as "province city district", detail) or edits one of
// its addresses (type 12: AddressId, Name, Phone, Provice, City, Country, AddressDetails).
package cxserver;

import com.google.gson.JsonObject;

final class AddSEndpoint implements Endpoint {

    private final InfoState info;

    AddSEndpoint(InfoState info) {
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "2": {
                State.User user = info.account(request.param("CreateAccount"));
                String[] region = request.param("addr").split("\\s+");
                if (region.length != 3) {
                    throw new Answer.Refusal("请选择所在地区");
                }
                InfoState.Address address = new InfoState.Address(user.phone);
                fill(address, request.param("name"), request.param("phone"), region[0], region[1], region[2],
                        request.param("detail"));
                info.addAddress(address);
                return Answer.ok(new JsonObject(), "提交成功");
            }
            case "12": {
                State.User user = info.account(request.param("CreateAccount"));
                InfoState.Address address = info.address(InfoState.id(request, "AddressId", "请选择收货地址"));
                if (address == null || !address.account.equals(user.phone)) {
                    throw new Answer.Refusal("该收货地址不存在");
                }
                fill(address, request.param("Name"), request.param("Phone"), request.param("Provice"),
                        request.param("City"), request.param("Country"), request.param("AddressDetails"));
                return Answer.ok(new JsonObject(), "修改成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private static void fill(InfoState.Address address, String name, String phone, String province, String city,
                             String district, String details) {
        if (name.isEmpty()) {
            throw new Answer.Refusal("请输入姓名");
        }
        if (phone.isEmpty()) {
            throw new Answer.Refusal("请输入手机号码");
        }
        Accounts.checkPhone(phone);
        if (province.isEmpty() || city.isEmpty() || district.isEmpty()) {
            throw new Answer.Refusal("请选择所在地区");
        }
        if (details.isEmpty()) {
            throw new Answer.Refusal("请输入详细地址");
        }
        address.name = name;
        address.phone = phone;
        address.province = province;
        address.city = city;
        address.district = district;
        address.details = details;
    }
}
