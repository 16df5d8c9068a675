// Server replacement: Site.AddV (/AddV) — invoice titles: add a personal one (type 5) or a
// company / public-institution one (type 6) to the account named by name, edit one by its ID
// (type 13); and edit a traveller by its ID (type 10, from AddTravellerActivity).
package cxserver;

import com.google.gson.JsonObject;

final class AddVEndpoint implements Endpoint {

    private final InfoState info;

    AddVEndpoint(InfoState info) {
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "10": {
                InfoState.Traveller traveller = info.traveller(request.require("ID", "请选择要修改的旅客"));
                if (traveller == null) {
                    throw new Answer.Refusal("该旅客不存在");
                }
                Travellers.fill(info, traveller, request);
                return Answer.ok(new JsonObject(), "修改成功");
            }
            case "5":
            case "6": {
                State.User user = info.account(request.param("name"));
                InfoState.Invoice invoice = new InfoState.Invoice(user.phone);
                fill(invoice, nature(request.param("InvoiceNature"), type.equals("5")), request.param("invoicetype"),
                        request.param("head"), request.param("num"), request.param("address"),
                        request.param("phone"), request.param("bank"), request.param("banknum"));
                info.addInvoice(invoice);
                return Answer.ok(new JsonObject(), "提交成功");
            }
            case "13": {
                InfoState.Invoice invoice = info.invoice(InfoState.id(request, "ID", "请选择要修改的报销凭证"));
                if (invoice == null) {
                    throw new Answer.Refusal("该报销凭证不存在");
                }
                fill(invoice, nature(request.param("InvoiceNature"), invoice.nature == 1), request.param("InvoiceType"),
                        request.param("InvoiceHead"), request.param("TaxpayerNum"), request.param("CompanyAddress"),
                        request.param("CompanyPhone"), request.param("BankName"), request.param("BankAccount"));
                invoice.details = request.param("InvoiceDetails");
                return Answer.ok(new JsonObject(), "提交成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    /** 1 personal, 2 company, 3 public institution; personal ones only where personal is asked. */
    private static int nature(String value, boolean personal) {
        if (personal) {
            if (!"1".equals(value)) {
                throw new Answer.Refusal("发票性质不正确");
            }
            return 1;
        }
        if (!"2".equals(value) && !"3".equals(value)) {
            throw new Answer.Refusal("发票性质不正确");
        }
        return Integer.parseInt(value);
    }

    /**
     * Checks and sets the title's fields: a head always; for a company or institution the
     * taxpayer number (15, 18 or 20 characters), and for a value-added invoice (type 2) also the
     * registered address, phone, bank and account. A personal title is an ordinary invoice.
     */
    private static void fill(InfoState.Invoice invoice, int nature, String invoiceType, String head, String taxpayerNum,
                             String address, String phone, String bank, String bankAccount) {
        if (!"1".equals(invoiceType) && !"2".equals(invoiceType)) {
            throw new Answer.Refusal("发票类型不正确");
        }
        if (head.isEmpty()) {
            throw new Answer.Refusal("抬头不能为空");
        }
        int type = nature == 1 ? 1 : Integer.parseInt(invoiceType);
        if (nature != 1) {
            if (taxpayerNum.isEmpty()) {
                throw new Answer.Refusal("公司纳税人识别号不能为空");
            }
            int length = taxpayerNum.length();
            if (length != 15 && length != 18 && length != 20) {
                throw new Answer.Refusal("公司纳税人识别号格式不正确");
            }
        }
        if (type == 2) {
            if (address.isEmpty()) {
                throw new Answer.Refusal("公司注册地址不能为空");
            }
            if (phone.isEmpty()) {
                throw new Answer.Refusal("公司电话不能为空");
            }
            if (bank.isEmpty()) {
                throw new Answer.Refusal("公司开户行不能为空");
            }
            if (bankAccount.isEmpty()) {
                throw new Answer.Refusal("公司开户账户不能为空");
            }
        }
        invoice.nature = nature;
        invoice.type = type;
        invoice.head = head;
        boolean company = nature != 1;
        invoice.taxpayerNum = company ? taxpayerNum : "";
        invoice.companyAddress = company ? address : "";
        invoice.companyPhone = company ? phone : "";
        invoice.bankName = company ? bank : "";
        invoice.bankAccount = company ? bankAccount : "";
    }
}
