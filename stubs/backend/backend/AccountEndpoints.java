/*
 * Part of the backend stand-in (see Backend): login by SMS code, password or carrier token,
 * password reset, organs, the user's profile and e-mail, feedback, app update and file uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static backend.Backend.Db.str;
import static backend.Backend.db;
import static backend.Backend.open;
import static backend.Backend.post;
import static backend.Backend.refuse;

final class AccountEndpoints {
    /** The code the app tells apart: the SIM's number has no account. */
    static final int NOT_REGISTERED = 221010;
    private static final String[] PROFILE = {"areaId", "gradeId", "schoolId", "name", "birthdayTime",
            "subjectId", "headPortraitUrl", "sex", "customSchoolName"};

    private AccountEndpoints() {
    }

    static void register() {
        open("getSmsCode", c -> {
            Backend.sendCode("login", registered(c.need("mobile", "请输入手机号")));
            return "";
        });
        open("upwLogin", c -> {
            JsonObject user = db().find("users", "mobile", c.need("username", "请输入账号"));
            if (user == null || !c.need("password", "请输入密码").equals(str(user, "password"))) throw refuse("账号或密码错误");
            return login(user);
        });
        // With smsCode: SMS login. Without: one-key login, "mobile" holding the carrier's token,
        // which names the SIM's number (the carrier SDK stand-in's Base64 "<number>:<uuid>").
        open("smsLogin", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            if (c.str("smsCode") != null) {
                if (!Backend.checkCode("login", mobile, c.str("smsCode"))) throw refuse("验证码错误或已过期");
                return login(db().find("users", "mobile", registered(mobile)));
            }
            if (db().find("carrierTokens", "token", mobile) != null) throw refuse("一键登录token已使用");
            String decoded;
            try {
                decoded = new String(Base64.getUrlDecoder().decode(mobile), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
            if (!decoded.matches("\\d{11}:[0-9a-f-]{36}")) throw refuse("一键登录token无效");
            String number = decoded.substring(0, 11);
            JsonObject used = new JsonObject();
            used.addProperty("token", mobile);
            db().insert("carrierTokens", used);
            JsonObject user = db().find("users", "mobile", number);
            if (user == null) throw refuse(NOT_REGISTERED, "用户不存在");
            return login(user);
        });
        post("logout", c -> {
            Backend.logout(c.token);
            return null;
        });
        open("getInitOemPasswordSmsCode", c -> {
            Backend.sendCode("reset", registered(c.need("mobile", "请输入手机号")));
            return "";
        });
        open("osmdb/userRest/initOemUserPasswordByMobile", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            String password = c.need("password", "请输入密码");
            if (password.length() < 6) throw refuse("密码至少6位");
            if (!Backend.checkCode("reset", mobile, c.str("initOemPasswordMsg"))) throw refuse("验证码错误或已过期");
            db().find("users", "mobile", mobile).addProperty("password", password);
            return "";
        });

        post("osmdb/userOrganRest/queryUserOwnOrgan", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uo : db().where("userOrgans", r -> c.session.userId.equals(str(r, "userId")))) {
                JsonObject o = uo.deepCopy();
                o.add("organDomain", db().find("organs", "id", str(uo, "organId")));
                out.add(o);
            }
            return out;
        });
        post("osmdb/userRest/addUserUseOrgan", c -> {
            String organId = c.need("userOrganId", "请选择机构");
            if (db().where("userOrgans", r -> c.session.userId.equals(str(r, "userId")) && organId.equals(str(r, "organId"))).isEmpty()) {
                throw refuse("您不属于该机构");
            }
            c.session.organId = organId;
            return "";
        });
        post("osmdb/userRest/queryLoginUserByUserId", c -> userInfo(c.user));
        post("osmdb/userRest/updateOwnUser", c -> {
            check(c.str("gradeId"), SchoolEndpoints.grade(c.str("gradeId")), "年级不存在");
            check(c.str("schoolId"), db().find("schools", "id", c.str("schoolId")), "学校不存在");
            check(c.str("subjectId"), db().find("subjects", "id", c.str("subjectId")), "学科不存在");
            for (String field : PROFILE) if (c.body.has(field) && !c.body.get(field).isJsonNull()) c.user.add(field, c.body.get(field));
            c.user.addProperty("updateTime", System.currentTimeMillis());
            return Backend.reply("", 0, 0, "修改成功");
        });
        post("getInitOemEmailCode", c -> {
            String email = c.need("email", "请输入邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refuse("邮箱格式不正确");
            Backend.sendCode("email:" + c.session.userId, email);
            return "";
        });
        post("osmdb/userRest/initOwnOemEmail", c -> {
            String email = c.need("email", "请输入邮箱");
            if (!Backend.checkCode("email:" + c.session.userId, email, c.str("initOemEmailMsg"))) throw refuse("验证码错误或已过期");
            c.user.addProperty("email", email);
            return "";
        });
        post("osmdb/feedbackRest/addOwnFeedback", c -> {
            JsonObject f = new JsonObject();
            f.addProperty("userId", c.session.userId);
            f.addProperty("feedbackMsg", c.need("feedbackMsg", "请输入问题或建议"));
            f.addProperty("contactWay", c.need("contactWay", "请输入联系方式"));
            f.add("feedbackUrls", c.body.has("feedbackUrls") ? c.body.get("feedbackUrls") : new JsonArray());
            f.addProperty("createTime", System.currentTimeMillis());
            db().insert("feedbacks", f);
            return "";
        });
        post("osmdb/appVersionRest/appUpgradeByAppIdMarketTypeVersion", c -> {
            JsonObject latest = null;
            for (JsonObject v : db().where("appVersions", r -> str(r, "appId").equals(c.str("appId"))
                    && str(r, "marketType").equals(c.str("marketType")))) {
                if (latest == null || compareVersions(str(v, "versionStr"), str(latest, "versionStr")) > 0) latest = v;
            }
            JsonObject out = new JsonObject();
            boolean newer = latest != null && compareVersions(str(latest, "versionStr"), c.need("versionStr", "缺少版本号")) > 0;
            out.addProperty("appUpgrade", newer);
            out.addProperty("appUpdateType", newer ? latest.get("appUpdateType").getAsInt() : 0);
            out.addProperty("hint", newer ? str(latest, "hint") : "已是最新版本");
            out.addProperty("downloadUr", newer ? apkUrl(latest) : "");
            out.addProperty("localDownloadUrl", newer ? apkUrl(latest) : "");
            return out;
        });

        post("zuul/osmdb/fileRest/uploadPic", c -> storeUpload(one(c, "file")));
        post("zuul/osmdb/fileRest/uploadPics", c -> {
            List<String> urls = new ArrayList<>();
            for (Backend.Upload u : c.uploads("files")) urls.add(storeUpload(u));
            if (urls.isEmpty()) throw refuse("请选择图片");
            return urls;
        });
        post("zuul/osmdb/fileRest/uploadWordToPdf", c -> {
            Backend.Upload word = one(c, "file");
            List<String> paragraphs = Documents.docxText(word.bytes);
            if (paragraphs == null) throw refuse("文件不是Word文档");
            String name = word.fileName.replaceAll("\\.docx?$", "") + ".pdf";
            return Backend.store(Documents.pdf(paragraphs), name, "application/pdf");
        });
    }

    /** The UserInfoBean of [user]: no password, with its grade, school and subject. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject out = Backend.Db.copy(user, "password");
        JsonObject grade = SchoolEndpoints.grade(str(user, "gradeId"));
        out.add("gradeDomain", grade == null ? null : Backend.Db.copy(grade, "gradeDomainChds"));
        out.add("schoolDomain", db().find("schools", "id", str(user, "schoolId")));
        out.add("subjectDomain", db().find("subjects", "id", str(user, "subjectId")));
        return out;
    }

    private static JsonObject login(JsonObject user) {
        user.addProperty("lastLoginTime", System.currentTimeMillis());
        JsonObject out = new JsonObject();
        out.addProperty("Authorization", Backend.login(user));
        return out;
    }

    private static String registered(String mobile) {
        if (db().find("users", "mobile", mobile) == null) throw refuse(NOT_REGISTERED, "该手机号未注册");
        return mobile;
    }

    private static void check(String id, Object found, String msg) {
        if (id != null && !id.isEmpty() && found == null) throw refuse(msg);
    }

    private static Backend.Upload one(Backend.Call c, String part) {
        List<Backend.Upload> uploads = c.uploads(part);
        if (uploads.isEmpty()) throw refuse("请选择文件");
        return uploads.get(0);
    }

    private static String storeUpload(Backend.Upload u) {
        return Backend.store(u.bytes, u.fileName, u.contentType);
    }

    /** The URL of the version's package, built and stored on first use. */
    private static String apkUrl(JsonObject version) {
        if (str(version, "url") == null) {
            String name = str(version, "appId") + "-" + str(version, "versionStr") + ".apk";
            version.addProperty("url", Backend.store(Documents.apk(str(version, "appId"), str(version, "versionStr")), name,
                    "application/vnd.android.package-archive"));
        }
        return str(version, "url");
    }

    /** Dotted versions compared part by part as numbers: 1.10.0 is newer than 1.9.2. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
