// Server replacement: the common information each account keeps while the server runs —
// travellers, delivery addresses, invoice titles — and the QQ / WeChat openids bound to accounts.
package cxserver;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InfoState {

    static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Traveller {
        String id;
        final String account;
        String name;
        String phone;
        String codeType;
        String codeId;
        String gender;
        String birthday;

        Traveller(String account) {
            this.account = account;
        }
    }

    static final class Address {
        int id;
        final String account;
        String name;
        String phone;
        String province;
        String city;
        String district;
        String details;
        /** 1 for the account's default address, else 0. */
        int used;
        final String created;

        Address(String account) {
            this.account = account;
            this.created = LocalDateTime.now().format(CREATED);
        }
    }

    static final class Invoice {
        int id;
        final String account;
        /** 1 ordinary, 2 value-added. */
        int type;
        /** 1 personal, 2 company, 3 government or public institution. */
        int nature;
        String head;
        String taxpayerNum;
        String companyAddress;
        String companyPhone;
        String bankName;
        String bankAccount;
        String details = "";
        /** 1 for the invoice title chosen last, else 0. */
        int used;
        final String created;

        Invoice(String account) {
            this.account = account;
            this.created = LocalDateTime.now().format(CREATED);
        }
    }

    private final State state;
    private final Map<String, Traveller> travellers = new LinkedHashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<Integer, Invoice> invoices = new LinkedHashMap<>();
    /** "QQ:openid" or "WX:openid" to the phone (account name) it is bound to. */
    private final Map<String, String> bindings = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextTraveller = 1001;
    private int nextAddress = 1;
    private int nextInvoice = 1;
    private int nextOpenAccount = 10001;

    InfoState(State state) {
        this.state = state;
    }

    /**
     * The account of the user name the app sends (UserName, stored at login); refuses the
     * request when nobody or an unknown user is named.
     */
    State.User account(String name) {
        State.User user = name.isEmpty() ? null : state.user(name);
        if (user == null) {
            throw new Answer.Refusal("请先登录");
        }
        return user;
    }

    /** The record id the parameter names; a missing or malformed one refuses with the reason. */
    static int id(Request request, String name, String reason) {
        try {
            return Integer.parseInt(request.require(name, reason));
        } catch (NumberFormatException e) {
            throw new Answer.Refusal(reason);
        }
    }

    // ------------------------------------------------------------------------- travellers

    /** Keeps a new traveller, filled and checked, under a new id. */
    synchronized void addTraveller(Traveller traveller) {
        traveller.id = String.valueOf(nextTraveller++);
        travellers.put(traveller.id, traveller);
    }

    synchronized Traveller traveller(String id) {
        return travellers.get(id);
    }

    synchronized List<Traveller> travellers(String account) {
        List<Traveller> list = new ArrayList<>();
        for (Traveller traveller : travellers.values()) {
            if (traveller.account.equals(account)) {
                list.add(traveller);
            }
        }
        return list;
    }

    /** The account's traveller with this certificate, other than the one given; null if none. */
    synchronized Traveller sameCertificate(String account, String codeType, String codeId, Traveller except) {
        for (Traveller traveller : travellers.values()) {
            if (traveller != except && traveller.account.equals(account)
                    && traveller.codeType.equals(codeType) && traveller.codeId.equalsIgnoreCase(codeId)) {
                return traveller;
            }
        }
        return null;
    }

    synchronized boolean removeTraveller(String id) {
        return travellers.remove(id) != null;
    }

    // ------------------------------------------------------------------------- addresses

    /** Keeps a new address under a new id; the account's first one becomes its default. */
    synchronized void addAddress(Address address) {
        address.id = nextAddress++;
        address.used = addresses(address.account).isEmpty() ? 1 : 0;
        addresses.put(address.id, address);
    }

    synchronized Address address(int id) {
        return addresses.get(id);
    }

    synchronized List<Address> addresses(String account) {
        List<Address> list = new ArrayList<>();
        for (Address address : addresses.values()) {
            if (address.account.equals(account)) {
                list.add(address);
            }
        }
        return list;
    }

    /** Makes the address the only default one of its account. */
    synchronized void chooseAddress(Address chosen) {
        for (Address address : addresses(chosen.account)) {
            address.used = address == chosen ? 1 : 0;
        }
    }

    /** Removes the address; when it was the default, the account's oldest remaining one is. */
    synchronized boolean removeAddress(int id) {
        Address removed = addresses.remove(id);
        if (removed == null) {
            return false;
        }
        List<Address> rest = addresses(removed.account);
        if (removed.used == 1 && !rest.isEmpty()) {
            chooseAddress(rest.get(0));
        }
        return true;
    }

    // ------------------------------------------------------------------------- invoices

    /** Keeps a new invoice title under a new id. */
    synchronized void addInvoice(Invoice invoice) {
        invoice.id = nextInvoice++;
        invoices.put(invoice.id, invoice);
    }

    synchronized Invoice invoice(int id) {
        return invoices.get(id);
    }

    synchronized List<Invoice> invoices(String account) {
        List<Invoice> list = new ArrayList<>();
        for (Invoice invoice : invoices.values()) {
            if (invoice.account.equals(account)) {
                list.add(invoice);
            }
        }
        return list;
    }

    /** Marks the invoice title as the one the account chose last. */
    synchronized void chooseInvoice(Invoice chosen) {
        for (Invoice invoice : invoices(chosen.account)) {
            invoice.used = invoice == chosen ? 1 : 0;
        }
    }

    synchronized boolean removeInvoice(int id) {
        return invoices.remove(id) != null;
    }

    // ------------------------------------------------------------------------- QQ / WeChat

    /** The account bound to the openid of that kind ("QQ" or "WX"); null when none is. */
    synchronized State.User boundAccount(String kind, String openid) {
        String phone = bindings.get(kind + ":" + openid);
        return phone == null ? null : state.user(phone);
    }

    /** Binds the openid to the account, replacing what either was bound to before. */
    synchronized void bind(String kind, String openid, State.User user) {
        bindings.entrySet().removeIf(e -> e.getKey().startsWith(kind + ":") && e.getValue().equals(user.phone));
        bindings.put(kind + ":" + openid, user.phone);
    }

    /**
     * The account of an openid that signs in without binding one: the one it is bound to, else a
     * new account named by the kind and a number, with a password nobody knows, bound to it.
     */
    synchronized State.User openAccount(String kind, String openid) {
        State.User bound = boundAccount(kind, openid);
        if (bound != null) {
            return bound;
        }
        String name;
        do {
            name = kind.toLowerCase() + "_" + nextOpenAccount++;
        } while (state.user(name) != null);
        String nick = ("QQ".equals(kind) ? "QQ用户" : "微信用户") + name.substring(name.length() - 4);
        State.User user = state.addUser(name, Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()), nick);
        bind(kind, openid, user);
        return user;
    }
}
