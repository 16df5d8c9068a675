// Server replacement: what adding (AddT) and editing (AddV type 10) a traveller share — the
// checks of the form AddTravellerActivity sends — and a traveller as AddTravelist reads it.
package cxserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;

final class Travellers {

    /** The certificate types AddTravellerActivity offers. */
    static final List<String> CODE_TYPES = Arrays.asList("身份证", "护照", "军官证", "回乡证", "台胞证", "港澳通行证", "其他");
    static final String ID_CARD = "身份证";
    /** What the screen's gender and birthday fields show until one is picked. */
    private static final String UNPICKED = "请选择";

    private Travellers() {
    }

    /**
     * Fills the traveller from the form (Name, Phone, Codetype, CodeID, Gender, Birthday). For an
     * ID card the screen hides gender and birthday: they are read from the number.
     */
    static void fill(InfoState info, InfoState.Traveller traveller, Request request) {
        String name = request.require("Name", "请输入旅客姓名");
        String phone = request.require("Phone", "请输入手机号码");
        Accounts.checkPhone(phone);
        String codeType = request.param("Codetype");
        if (!CODE_TYPES.contains(codeType)) {
            throw new Answer.Refusal("请选择证件类型");
        }
        String codeId = request.require("CodeID", "请输入证件号码").toUpperCase();
        String gender = picked(request.param("Gender"));
        String birthday = picked(request.param("Birthday"));
        if (ID_CARD.equals(codeType)) {
            if (!codeId.matches("\\d{17}[\\dX]|\\d{15}")) {
                throw new Answer.Refusal("身份证号码格式不正确");
            }
            boolean longForm = codeId.length() == 18;
            String digits = longForm ? codeId.substring(6, 14) : "19" + codeId.substring(6, 12);
            birthday = digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6);
            gender = (codeId.charAt(longForm ? 16 : 14) - '0') % 2 == 1 ? "男" : "女";
        } else {
            if (!"男".equals(gender) && !"女".equals(gender)) {
                throw new Answer.Refusal("旅客性别不能为空");
            }
            if (birthday.isEmpty()) {
                throw new Answer.Refusal("旅客出生日期不能为空");
            }
        }
        checkBirthday(birthday);
        if (info.sameCertificate(traveller.account, codeType, codeId, traveller) != null) {
            throw new Answer.Refusal("该证件号码的旅客已存在");
        }
        traveller.name = name;
        traveller.phone = phone;
        traveller.codeType = codeType;
        traveller.codeId = codeId;
        traveller.gender = gender;
        traveller.birthday = birthday;
    }

    private static String picked(String value) {
        return UNPICKED.equals(value) ? "" : value;
    }

    private static void checkBirthday(String birthday) {
        LocalDate date;
        try {
            date = LocalDate.parse(birthday, DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (DateTimeParseException e) {
            throw new Answer.Refusal("出生日期不正确");
        }
        if (date.isAfter(LocalDate.now()) || date.getYear() < 1900) {
            throw new Answer.Refusal("出生日期不正确");
        }
    }

    static JsonObject json(InfoState.Traveller traveller) {
        JsonObject row = new JsonObject();
        row.addProperty("UserID", traveller.id);
        row.addProperty("Name", traveller.name);
        row.addProperty("Phone", traveller.phone);
        row.addProperty("CodeType", traveller.codeType);
        row.addProperty("CodeId", traveller.codeId);
        row.addProperty("Gender", traveller.gender);
        row.addProperty("Birthday", traveller.birthday);
        return row;
    }
}
