// Server replacement: the state it keeps in memory while it runs — accounts and the SMS codes
// it has sent.
package cxserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class State {

    /** How long a code stays good. */
    static final long CODE_MILLIS = 10 * 60 * 1000L;
    /** Wrong tries after which a code is void. */
    static final int CODE_TRIES = 5;

    static final class User {
        final String id;
        final String phone;
        String password;
        final String nick;

        User(String id, String phone, String password, String nick) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.nick = nick;
        }
    }

    private static final class Code {
        final String purpose;
        final String value;
        final long expires;
        int wrong;

        Code(String purpose, String value, long expires) {
            this.purpose = purpose;
            this.value = value;
            this.expires = expires;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** Phones whose reset code was checked, until when they may set a new password. */
    private final Map<String, Long> resetAllowed = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    State(Data data) {
        for (Data.Account account : data.accounts) {
            addUser(account.phone, account.password, account.nick);
        }
    }

    synchronized User user(String phone) {
        return users.get(phone);
    }

    synchronized User addUser(String phone, String password, String nick) {
        User user = new User(UUID.nameUUIDFromBytes(("cx-user-" + phone).getBytes()).toString().toUpperCase(),
                phone, password, nick);
        users.put(phone, user);
        return user;
    }

    /**
     * Makes a new six-digit code for the phone and purpose ("register", "login"), replacing the
     * one sent before; there is no SMS, so it is also written to standard output.
     */
    synchronized String sendCode(String phone, String purpose) {
        String value = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new Code(purpose, value, System.currentTimeMillis() + CODE_MILLIS));
        System.out.println("cxserver: SMS code for " + phone + " (" + purpose + "): " + value);
        return value;
    }

    /**
     * Checks a code; a wrong, stale or missing one refuses the request. When used, the code is
     * spent.
     */
    synchronized void checkCode(String phone, String purpose, String value, boolean use) {
        Code code = codes.get(phone);
        if (code == null || !code.purpose.equals(purpose)) {
            throw new Answer.Refusal("请先获取验证码");
        }
        if (System.currentTimeMillis() > code.expires) {
            codes.remove(phone);
            throw new Answer.Refusal("验证码已过期，请重新获取");
        }
        if (!code.value.equals(value)) {
            if (++code.wrong >= CODE_TRIES) {
                codes.remove(phone);
                throw new Answer.Refusal("验证码错误次数过多，请重新获取");
            }
            throw new Answer.Refusal("验证码错误");
        }
        if (use) {
            codes.remove(phone);
        }
    }

    /** After a good reset code, the phone may set a new password within the code's lifetime. */
    synchronized void allowReset(String phone) {
        resetAllowed.put(phone, System.currentTimeMillis() + CODE_MILLIS);
    }

    /** Sets a new password once after allowReset; otherwise refuses the request. */
    synchronized void resetPassword(String phone, String password) {
        Long until = resetAllowed.remove(phone);
        User user = users.get(phone);
        if (until == null || System.currentTimeMillis() > until || user == null) {
            throw new Answer.Refusal("请先验证手机号码");
        }
        user.password = password;
    }
}
