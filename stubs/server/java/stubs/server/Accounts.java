/*
 * Serves account requests on the shared Store: it checks phone numbers and passwords, issues and
 * checks auth codes, creates users and sessions, changes password, phone or names, and reports the
 * profile. Auth codes live in s.authCodes, keyed by phone, as {code, purpose, expiry millis}. A
 * phone holds only its latest code, so a new request replaces an older code of any purpose.
 * Sign-up and sign-in both call newSession, which replaces the token and signing key. Methods that
 * take a header resolve the user through s.user before doing anything else.
 */
package stubs.server;

import com.telralor.api1.tf.req.ChangePwdReq;
import com.telralor.api1.tf.req.CheckAuthcodeReq;
import com.telralor.api1.tf.req.GetPrefReq;
import com.telralor.api1.tf.req.PingReq;
import com.telralor.api1.tf.req.ReqAuthCodeReq;
import com.telralor.api1.tf.req.SaveFileToServerReq;
import com.telralor.api1.tf.req.SignInReq;
import com.telralor.api1.tf.req.SignOutReq;
import com.telralor.api1.tf.req.SignUpReq;
import com.telralor.api1.tf.req.UpdateUserReq;
import com.telralor.api1.tf.req.UploadUserHeadReq;
import com.telralor.api1.tf.resp.ChangePwdResp;
import com.telralor.api1.tf.resp.CheckAuthcodeResp;
import com.telralor.api1.tf.resp.GetPrefResp;
import com.telralor.api1.tf.resp.PingResp;
import com.telralor.api1.tf.resp.ReqAuthCodeResp;
import com.telralor.api1.tf.resp.SaveFileToServerResp;
import com.telralor.api1.tf.resp.SignInResp;
import com.telralor.api1.tf.resp.SignOutResp;
import com.telralor.api1.tf.resp.SignUpResp;
import com.telralor.api1.tf.resp.UpdateUserResp;
import com.telralor.api1.tf.resp.UploadUserHeadResp;

import java.util.UUID;

import stubs.server.Store.Patient;
import stubs.server.Store.User;

import static stubs.server.Store.BAD_REQUEST;
import static stubs.server.Store.PHONE_REGISTERED;
import static stubs.server.Store.err;

/** Backend stand-in: accounts — auth codes, sign-up, sign-in, password, profile, sign-out. */
final class Accounts {
    /**
     * Validity window in minutes; issueCode multiplies it by 60000, so a code issued at time t ms
     * expires at t + 600000.
     */
    private static final long CODE_MINUTES = 10;
    private final Store s;

    Accounts(Store s) {
        this.s = s;
    }

    private static String phone(String phone) {
        // Needs exactly 11 digits with a leading 1. An international form with "+86" or spaces, or
        // a 10-digit number, fails with BAD_REQUEST.
        if (phone == null || !phone.matches("1\\d{10}")) throw err(BAD_REQUEST, "请输入正确的手机号码");
        return phone;
    }

    private static String password(String pwd) {
        // Needs 6 to 20 letters, digits or underscores; "abc12" (5 chars) and "abc 123" (space)
        // both fail.
        if (pwd == null || !pwd.matches("[a-zA-Z0-9_]{6,20}")) throw err(BAD_REQUEST, "密码须为6-20位字母、数字或下划线");
        return pwd;
    }

    /** Makes a 6-digit code for the phone and writes it to the server log (the SMS/voice channel). */
    private void issueCode(String phone, String purpose, int sendType) {
        String code = s.randomDigits(6);
        // put replaces any earlier code for this phone, whatever its purpose. The expiry is stored
        // as a decimal string and parsed back in verifyCode.
        s.authCodes.put(phone, new String[] {code, purpose, String.valueOf(System.currentTimeMillis() + CODE_MINUTES * 60000)});
        System.out.println("[stub-server] " + (sendType == 1 ? "voice" : "SMS") + " auth code for " + phone + " (" + purpose + "): " + code);
    }

    /** Checks the code last issued to the phone for that purpose; consume removes it. */
    private void verifyCode(String phone, String code, String purpose, boolean consume) {
        String[] c = s.authCodes.get(phone);
        // Wrong code, wrong purpose and an expired code all give the same message. A code issued
        // as "login" is rejected by signUp, which asks for "register".
        if (c == null || code == null || !c[0].equals(code) || !c[1].equals(purpose) || Long.parseLong(c[2]) < System.currentTimeMillis()) {
            throw err(BAD_REQUEST, "验证码错误或已过期");
        }
        // With consume false the code stays usable, so checkAuthcode can check it first and a
        // later signUp or signIn can still consume it.
        if (consume) s.authCodes.remove(phone);
    }

    private static String purpose(int reqMode) {
        // 1 gives register and 2 gives login; every other mode, 0 and 3 included, gives reset.
        return reqMode == 1 ? "register" : reqMode == 2 ? "login" : "reset";
    }

    public ReqAuthCodeResp reqAuthCode(ReqAuthCodeReq req) {
        String phone = phone(req.getPhoneNo());
        boolean registered = s.userByPhone(phone) != null;
        // Mode 1 needs an unregistered phone, and every other mode needs a registered one, which
        // matches the purposes from purpose().
        if (req.getReqMode() == 1 && registered) throw err(PHONE_REGISTERED, "该手机号已注册，请直接登录");
        if (req.getReqMode() != 1 && !registered) throw err(BAD_REQUEST, "该手机号尚未注册");
        issueCode(phone, purpose(req.getReqMode()), req.getSendType());
        return new ReqAuthCodeResp();
    }

    public CheckAuthcodeResp checkAuthcode(CheckAuthcodeReq req) {
        // The purpose is read back from the stored entry, so the check passes for a code of any
        // purpose. With no entry it passes "", but verifyCode rejects the null entry anyway.
        String[] c = s.authCodes.get(phone(req.getPhoneNo()));
        verifyCode(req.getPhoneNo(), req.getAuthcode(), c == null ? "" : c[1], false);
        return new CheckAuthcodeResp();
    }

    private void newSession(User u) {
        // Random UUID without dashes: 32 hex characters.
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.signingKey = s.randomKey(48);
    }

    public SignUpResp signUp(SignUpReq req) {
        String phone = phone(req.getPhoneNo());
        // The phone's registration is checked, then the password, and only then the code. An
        // invalid password therefore does not consume the code, and the user can retry.
        if (s.userByPhone(phone) != null) throw err(PHONE_REGISTERED, "该手机号已注册，请直接登录");
        password(req.getPassword());
        verifyCode(phone, req.getAuthCode(), "register", true);
        User u = new User();
        // Ids run 10001, 10002, … from the list size, so they stay unique only while users are
        // never removed from s.users.
        u.id = 10001 + s.users.size();
        u.phone = phone;
        u.password = req.getPassword();
        newSession(u);
        s.users.add(u);
        SignUpResp r = new SignUpResp();
        r.setPhoneNo(phone);
        r.setToken(u.token);
        r.setSigningKey(u.signingKey);
        r.setUserId(String.valueOf(u.id));
        return r;
    }

    public SignInResp signIn(SignInReq req) {
        User u = s.userByPhone(phone(req.getPhoneNo()));
        if (u == null) throw err(BAD_REQUEST, "该手机号尚未注册");
        // Mode 2 signs in by a login code, which is consumed; any other mode compares the plain
        // password.
        if (req.getSignInMode() == 2) {
            verifyCode(u.phone, req.getAuthCode(), "login", true);
        } else if (!u.password.equals(req.getPassword())) {
            throw err(BAD_REQUEST, "手机号或密码错误");
        }
        newSession(u);
        SignInResp r = new SignInResp();
        r.setToken(u.token);
        r.setSigningKey(u.signingKey);
        r.setUserId(String.valueOf(u.id));
        r.setPhoneNo(u.phone);
        r.setAccountName(u.accountName);
        // Always empty here.
        r.setRongCloudToken("");
        Patient self = self(u);
        // With no patient on the account, the patient id and head are "" and the gender is -1, as
        // in getPref.
        r.setPatientId(self == null ? "" : String.valueOf(self.id));
        r.setPatientHead(self == null ? "" : self.head);
        r.setGender(self == null ? -1 : self.gender);
        return r;
    }

    /** The account holder's own patient: the one with the account's phone, else the first. */
    private Patient self(User u) {
        // Returns at the first patient whose phone matches the account's; the first patient seen
        // is only the fallback, and null when the account has none.
        Patient first = null;
        for (Patient p : s.patientsOf(u)) {
            if (u.phone.equals(p.phone)) return p;
            if (first == null) first = p;
        }
        return first;
    }

    /** By auth code (forgotten password) or by the current password (signed in). */
    public ChangePwdResp changePwd(ChangePwdReq req) {
        User u = s.userByPhone(phone(req.getPhoneNo()));
        if (u == null) throw err(BAD_REQUEST, "该手机号尚未注册");
        // The new password is checked before either proof, so a bad new password never consumes
        // the reset code.
        password(req.getNewPwd());
        // A set auth code selects the forgotten-password path with purpose "reset"; otherwise the
        // old password must match.
        if (req.isSetAuthCode()) {
            verifyCode(u.phone, req.getAuthCode(), "reset", true);
        } else if (!u.password.equals(req.getPwd())) {
            throw err(BAD_REQUEST, "原密码错误");
        }
        u.password = req.getNewPwd();
        return new ChangePwdResp();
    }

    /** Mode 1 account name, 2 send a code to a new phone, 3 change the phone with that code, 4 nickname. */
    public UpdateUserResp updateUser(UpdateUserReq req) {
        User u = s.user(req.getHeader());
        switch (req.getUpdMode()) {
            case 1:
                if (req.getAccountName() == null || req.getAccountName().trim().isEmpty()) throw err(BAD_REQUEST, "账户名不能为空");
                u.accountName = req.getAccountName().trim();
                break;
            case 2:
            case 3:
                String phone = phone(req.getNewPhoneNo());
                // Modes 2 and 3 both need the current password and a new phone that no user has.
                // The code is issued to the new phone under purpose "phone", so mode 3 must send
                // that same new phone and its code.
                if (!u.password.equals(req.getPwd())) throw err(BAD_REQUEST, "密码错误");
                if (s.userByPhone(phone) != null) throw err(PHONE_REGISTERED, "该手机号已被注册");
                if (req.getUpdMode() == 2) {
                    issueCode(phone, "phone", req.getSendType());
                } else {
                    verifyCode(phone, req.getAuthCode(), "phone", true);
                    u.phone = phone;
                }
                break;
            case 4:
                // A null nickname is stored as "".
                u.nickName = req.getNickName() == null ? "" : req.getNickName();
                break;
            default:
                throw err(BAD_REQUEST, "不支持的修改类型");
        }
        return new UpdateUserResp();
    }

    public SignOutResp signOut(SignOutReq req) {
        User u = s.user(req.getHeader());
        // Clears the session fields; the next sign-in makes new ones through newSession.
        u.token = null;
        u.signingKey = null;
        return new SignOutResp();
    }

    public GetPrefResp getPref(GetPrefReq req) {
        User u = s.user(req.getHeader());
        Patient self = self(u);
        GetPrefResp r = new GetPrefResp();
        r.setPhone(u.phone);
        r.setUserHead(u.userHead);
        r.setGender(self == null ? -1 : self.gender);
        r.setPatientHead(self == null ? "" : self.head);
        return r;
    }

    public UploadUserHeadResp uploadUserHead(UploadUserHeadReq req) {
        User u = s.user(req.getHeader());
        // A missing or zero-length image is rejected before anything is saved.
        if (!req.isSetUserHead() || req.getUserHead().length == 0) throw err(BAD_REQUEST, "请选择头像");
        // Stored under the name "user-<id>"; the value saveMedia returns becomes the head shown by
        // getPref.
        u.userHead = s.saveMedia("user-" + u.id, req.getUserHead());
        UploadUserHeadResp r = new UploadUserHeadResp();
        r.setUserHead(u.userHead);
        return r;
    }

    public PingResp ping(PingReq req) {
        // Only resolves the header's user; the response carries nothing.
        s.user(req.getHeader());
        return new PingResp();
    }

    public SaveFileToServerResp saveFileToServer(SaveFileToServerReq req) {
        // Only resolves the user; nothing from the request is stored.
        s.user(req.getHeader());
        return new SaveFileToServerResp();
    }
}
