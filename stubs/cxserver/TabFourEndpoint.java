// Server replacement: Site.TabFour (/TabFour) — the account's invoice titles (type 4, by name;
// none answers a Reason with "没有"), choosing one for an order (type 8, ID and CreateAccount) and
// deleting one (type 14, ID), answered as AddVoucherlist reads them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class TabFourEndpoint implements Endpoint {

    /** InvoiceNature as the screens compare it ("个人", "公司", else the third tab). */
    private static final String[] NATURES = {"", "个人", "公司", "政府机关/事业单位"};

    private final InfoState info;

    TabFourEndpoint(InfoState info) {
        this.info = info;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "4": {
                State.User user = info.account(request.param("name"));
                List<InfoState.Invoice> invoices = info.invoices(user.phone);
                if (invoices.isEmpty()) {
                    throw new Answer.Refusal("您还没有报销凭证");
                }
                JsonArray rows = new JsonArray();
                for (InfoState.Invoice invoice : invoices) {
                    rows.add(json(invoice));
                }
                return Answer.ok(rows, "");
            }
            case "8": {
                State.User user = info.account(request.param("CreateAccount"));
                InfoState.Invoice invoice = info.invoice(InfoState.id(request, "ID", "请选择报销凭证"));
                if (invoice == null || !invoice.account.equals(user.phone)) {
                    throw new Answer.Refusal("该报销凭证不存在");
                }
                info.chooseInvoice(invoice);
                return Answer.ok(new JsonObject(), "选择成功");
            }
            case "14": {
                if (!info.removeInvoice(InfoState.id(request, "ID", "请选择要删除的报销凭证"))) {
                    throw new Answer.Refusal("该报销凭证不存在");
                }
                return Answer.ok(new JsonObject(), "删除成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private static JsonObject json(InfoState.Invoice invoice) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", invoice.id);
        row.addProperty("InvoiceType", invoice.type);
        row.addProperty("InvoiceNature", NATURES[invoice.nature]);
        row.addProperty("IsUsed", invoice.used);
        row.addProperty("InvoiceHead", invoice.head);
        row.addProperty("CompanyName", invoice.nature == 1 ? "" : invoice.head);
        row.addProperty("CompanyAddress", invoice.companyAddress);
        row.addProperty("CompanyPhone", invoice.companyPhone);
        row.addProperty("BankName", invoice.bankName);
        row.addProperty("BankAccount", invoice.bankAccount);
        row.addProperty("TaxpayerNum", invoice.taxpayerNum);
        row.addProperty("InvoiceDetails", invoice.details);
        row.addProperty("CreateAccount", invoice.account);
        row.addProperty("CreateDate", invoice.created);
        return row;
    }
}
