/*
 * Part of the backend stand-in (see Backend): areas, schools, subjects, grades and editions, and
 * the teacher's classes (list, create, students, courses, invitation QR code).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.Db.copy;
import static backend.Backend.Db.str;
import static backend.Backend.db;
import static backend.Backend.post;
import static backend.Backend.refuse;

final class SchoolEndpoints {
    private SchoolEndpoints() {
    }

    static void register() {
        post("osmdb/latestAreaRest/queryLatesAreas", c -> db().where("areas",
                r -> str(r, "type").equals(c.str("type")) && str(r, "parentId").equals(c.str("parentId"))));
        post("osmdb/schoolRest/querySchoolDetail", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : db().where("schools", r -> same(r, c, "provinceId") && same(r, c, "cityId")
                    && same(r, c, "countyId") && (empty(c.str("fullName")) || str(r, "fullName").contains(c.str("fullName"))))) {
                JsonObject o = s.deepCopy();
                o.add("provinceAreaDomain", db().find("areas", "id", str(s, "provinceId")));
                o.add("cityAreaDomain", db().find("areas", "id", str(s, "cityId")));
                o.add("countyAreaDomain", db().find("areas", "id", str(s, "countyId")));
                out.add(o);
            }
            return out;
        });
        post("osmdb/subjectRest/querySubjectsFromRedis", c -> db().where("subjects",
                r -> empty(c.str("useTypes")) || str(r, "useTypes").contains(c.str("useTypes"))));
        // Grades of the level asked for, grouped by stage: "1" 小学, "2" 初中, "3" 高中.
        post("osmdb/gradeRest/queryPGradeDetails", c -> {
            Map<String, List<JsonObject>> stages = new LinkedHashMap<>();
            for (JsonObject g : grades(c.str("level"))) stages.computeIfAbsent(str(g, "stage"), k -> new ArrayList<>()).add(g);
            return stages;
        });
        post("osmdb/gradeRest/queryGradeDetails", c -> grades(c.str("level")));
        post("qbms/editionRest/queryEditions", c -> db().where("editions",
                r -> empty(c.str("useTypes")) || str(r, "useTypes").contains(c.str("useTypes"))));

        post("oempc2/class/queryManagedClasses", c -> {
            List<String> gradeIds = c.strings("gradeIds");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : db().where("classes", r -> c.session.userId.equals(str(r, "createId"))
                    && (gradeIds.isEmpty() || gradeIds.contains(str(r, "gradeId")) || gradeIds.contains(str(r, "parentGradeId"))))) {
                out.add(teacherClass(k));
            }
            return out;
        });
        post("oempc2/class/teacherCreateClass", c -> {
            String name = c.need("name", "请输入名称");
            String series = c.need("seriesName", "请输入学级");
            JsonObject grade = grade(c.need("gradeId", "请选择年级"));
            if (grade == null || str(grade, "parentId") == null) throw refuse("年级不存在");
            String courseId = c.str("courseId");
            if (!empty(courseId) && db().find("courses", "id", courseId) == null) throw refuse("课程不存在");
            if (!db().where("classes", r -> c.session.userId.equals(str(r, "createId")) && name.equals(str(r, "name"))
                    && str(grade, "id").equals(str(r, "gradeId"))).isEmpty()) throw refuse("班级已存在");
            JsonObject k = new JsonObject();
            k.addProperty("name", name);
            k.addProperty("seriesName", series);
            k.addProperty("gradeId", str(grade, "id"));
            k.addProperty("parentGradeId", str(grade, "parentId"));
            k.addProperty("courseId", courseId);
            k.addProperty("brief", c.str("brief"));
            k.addProperty("capacity", c.str("capacity"));
            k.addProperty("headTeacherId", c.str("headTeacherId"));
            k.addProperty("organId", c.session.organId);
            k.addProperty("createId", c.session.userId);
            k.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            k.addProperty("type", 1);
            k.addProperty("isDelete", 0);
            return teacherClass(db().insert("classes", k));
        });
        post("oempc2/student/queryClassStudents", c -> {
            JsonObject k = ownClass(c, c.need("ctchClassId", "请选择班级"));
            return db().where("students", r -> str(k, "id").equals(str(r, "classId")));
        });
        // The same students as StudentBean rows (student picker).
        post("oempc/ctchClassMobileRest/queryOneCtchClassStudents", c -> {
            JsonObject k = ownClass(c, c.need("ctchClassId", "请选择班级"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : db().where("students", r -> str(k, "id").equals(str(r, "classId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(st, "id"));
                o.addProperty("studentId", str(st, "id"));
                o.addProperty("studentName", str(st, "name"));
                o.add("studentDomain", Backend.gson.toJsonTree(Map.of("pmuserDomain", Map.of("name", str(st, "name")))));
                o.addProperty("email", str(st, "email"));
                o.add("studentNum", st.get("studentNum"));
                o.add("weekly", st.get("weekly"));
                o.addProperty("ctchClassId", str(k, "id"));
                o.addProperty("organId", str(k, "organId"));
                o.addProperty("teacherId", str(k, "createId"));
                out.add(o);
            }
            return out;
        });
        post("oempc2/course/queryCourses", c -> db().where("courses", r -> str(r, "gradeId").equals(c.str("gradeId"))));
        // The invitation: a QR code PNG of "<jumpAddress>?<otherParameters>&appId=<appId>".
        post("osmdb/qrcodeRest/queryOwnSimpleQrcodeUrl", c -> {
            String parameters = c.need("otherParameters", "缺少参数");
            String classId = null;
            for (String pair : parameters.split("&")) if (pair.startsWith("organClassId=")) classId = pair.substring(13);
            ownClass(c, classId);
            String text = c.need("jumpAddress", "缺少跳转地址") + "?" + parameters + "&appId=" + c.need("appId", "缺少appId");
            return Backend.store(Documents.qrPng(text, 400), "qrcode_" + classId + ".png", "image/png");
        });
    }

    /** A grade or semester grade by id (semester grades have a parentId), or null. */
    static JsonObject grade(String id) {
        if (id == null) return null;
        for (JsonElement e : db().table("grades")) {
            JsonObject g = e.getAsJsonObject();
            if (id.equals(str(g, "id"))) return g;
            for (JsonElement child : g.getAsJsonArray("gradeDomainChds")) {
                if (id.equals(str(child.getAsJsonObject(), "id"))) return child.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> grades(String level) {
        return db().where("grades", r -> empty(level) || level.equals(str(r, "level")));
    }

    /** The TeacherClassBean of a class row: its semester grade and grade spelled out. */
    private static JsonObject teacherClass(JsonObject k) {
        JsonObject out = k.deepCopy();
        out.add("grade", grade(str(k, "gradeId")));
        JsonObject parent = grade(str(k, "parentGradeId"));
        out.add("parentGrade", parent == null ? null : copy(parent, "gradeDomainChds"));
        return out;
    }

    private static JsonObject ownClass(Backend.Call c, String id) {
        JsonObject k = db().find("classes", "id", id);
        if (k == null || !c.session.userId.equals(str(k, "createId"))) throw refuse("班级不存在");
        return k;
    }

    private static boolean same(JsonObject row, Backend.Call c, String field) {
        return empty(c.str(field)) || c.str(field).equals(str(row, field));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
