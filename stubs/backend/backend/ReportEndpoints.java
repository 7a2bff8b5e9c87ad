/*
 * Part of the backend stand-in (see Backend): answer cards, reports and the paper lists, computed
 * from the stored student answers. Backend.start() calls register().
 *
 * Tables (reports.json): papers, shared with QuestionEndpoints, which adds the papers it makes
 * (isCard "1"); a published answer card is a row with isCard "0" (what the card list asks for),
 * its classIds and titles (the qbrTitleDomains it was published with). The seed gives daysAgo
 * (and days until the finish) and the times are set from them at start.
 * paperAnswers {id,questionRegroupId,questionNumber,studentId,classId,answer,right,daysAgo}: the
 * students' answers to a card's questions; a row with "photo" is a photographed answer, served as
 * a PNG (a QR code of the written answer stands in for the photo) whose URL replaces the answer.
 * The reports read these and QuestionEndpoints' answers to the question bank together: each
 * answer is a "sfs" (its id is the sfs id the detail screens send back).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Backend.Db.str;
import static backend.Backend.db;
import static backend.Backend.post;
import static backend.Backend.refuse;
import static backend.QuestionEndpoints.ownClassIds;
import static backend.SchoolEndpoints.empty;

final class ReportEndpoints {
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] LETTERS = {"a", "b", "c", "d", "e", "f"};

    private ReportEndpoints() {
    }

    static void register() {
        long now = System.currentTimeMillis();
        for (JsonObject p : db().where("papers", r -> r.has("daysAgo") && !r.has("createTime"))) {
            long created = now - p.get("daysAgo").getAsLong() * DAY;
            p.addProperty("createTime", created);
            p.addProperty("startTime", created);
            p.addProperty("finishTime", created + (p.has("days") ? p.get("days").getAsLong() : 1) * DAY);
        }
        for (JsonObject a : db().where("paperAnswers", r -> !r.has("time"))) {
            a.addProperty("time", now - a.get("daysAgo").getAsLong() * DAY);
            if (a.has("photo")) a.addProperty("answer", Backend.store(Documents.qrPng(str(a, "answer"), 96), "answer.png", "image/png"));
        }

        // Publishes an answer card to classes: kept in "papers" with a printable .docx of the card.
        post("qbms/qbRest/addClassStudentsCardReels", c -> {
            List<String> classes = c.strings("ctchClassIds");
            if (classes.isEmpty()) throw refuse("请选择发布班级");
            List<String> own = ownClassIds(c);
            for (String k : classes) if (!own.contains(k)) throw refuse("班级不存在");
            JsonObject domain = c.body.has("questionRegroupDomain") && c.body.get("questionRegroupDomain").isJsonObject()
                    ? c.body.getAsJsonObject("questionRegroupDomain") : new JsonObject();
            String name = str(domain, "name");
            if (empty(name)) throw refuse("请输入题卡名称");
            JsonArray titles = c.body.has("qbrTitleDomains") && c.body.get("qbrTitleDomains").isJsonArray()
                    ? c.body.getAsJsonArray("qbrTitleDomains") : new JsonArray();
            if (titles.isEmpty()) throw refuse("请添加题卡");
            long start = domain.get("startTime").getAsLong(), finish = domain.get("finishTime").getAsLong();
            if (finish < start) throw refuse("截止时间不能早于发布时间");
            List<String> lines = new ArrayList<>();
            lines.add(name);
            List<String> classNames = new ArrayList<>();
            for (String k : classes) classNames.add(str(db().find("classes", "id", k), "name"));
            lines.add("发布班级：" + String.join("、", classNames));
            int total = 0;
            for (JsonElement t : titles) {
                lines.add(str(t.getAsJsonObject(), "name"));
                boolean judge = "104".equals(str(t.getAsJsonObject(), "qbTypeId"));
                for (JsonElement e : topics(t.getAsJsonObject())) {
                    JsonObject topic = e.getAsJsonObject();
                    if (empty(str(topic, "answerContent"))) throw refuse("您有题目未添加答案");
                    total += topic.get("score").getAsInt();
                    StringBuilder options = new StringBuilder(str(topic, "questionNumber") + ".");
                    for (int i = 0; i < topic.get("optionCount").getAsInt(); i++) {
                        options.append(" ［").append(judge ? (i == 0 ? "√" : "×") : LETTERS[i].toUpperCase()).append("］");
                    }
                    lines.add(options.toString());
                }
            }
            lines.add("总分：" + total + "分");
            JsonObject p = domain.deepCopy();
            p.addProperty("createTime", System.currentTimeMillis());
            p.addProperty("isCard", "0");
            for (String f : new String[] {"subjectId", "gradeId", "editionId"}) p.addProperty(f, c.str(f));
            p.addProperty("userId", c.session.userId);
            p.addProperty("makeUserId", c.session.userId);
            p.addProperty("totalScore", total);
            p.add("classIds", Backend.gson.toJsonTree(classes));
            p.add("titles", titles);
            p.addProperty("url", Backend.store(Documents.docx(lines), name + ".docx",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"));
            p.addProperty("wordUrl", str(p, "url"));
            db().insert("papers", p);
            JsonObject out = new JsonObject();
            out.addProperty("qbrId", str(p, "id"));
            out.addProperty("qbrName", name);
            out.addProperty("qbrUrl", str(p, "url"));
            return out;
        });
        // One card: its question groups, classes and settings.
        post("qbms/qbRest/queryQuestionRegroupToJobCheck", c -> {
            JsonObject p = db().find("papers", "id", c.need("id", "缺少题卡"));
            if (p == null || !c.session.userId.equals(str(p, "userId")) || !p.has("titles")) throw refuse("题卡不存在");
            JsonArray details = new JsonArray();
            int count = 0;
            for (JsonElement e : p.getAsJsonArray("titles")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("id", str(p, "id") + "_" + details.size());
                d.addProperty("name", str(t, "name"));
                d.addProperty("qbTypeId", str(t, "qbTypeId"));
                JsonArray list = new JsonArray();
                int score = 0;
                for (JsonElement x : topics(t)) {
                    JsonObject topic = x.getAsJsonObject().deepCopy();
                    topic.addProperty("id", str(p, "id") + "_" + str(topic, "questionNumber"));
                    topic.addProperty("qbTypeId", str(t, "qbTypeId"));
                    score += topic.get("score").getAsInt();
                    list.add(topic);
                }
                d.addProperty("allTotalScore", score);
                d.add("questionBankTopicDomains", list);
                count += list.size();
                details.add(d);
            }
            JsonArray classes = new JsonArray();
            for (JsonElement k : p.getAsJsonArray("classIds")) {
                JsonObject qc = new JsonObject();
                qc.addProperty("id", str(p, "id") + "_" + k.getAsString());
                qc.addProperty("classId", k.getAsString());
                qc.addProperty("questionRegroupId", str(p, "id"));
                qc.addProperty("createTime", p.get("createTime").getAsLong());
                classes.add(qc);
            }
            JsonObject out = new JsonObject();
            out.add("detailList", details);
            out.add("qbrClassDomains", classes);
            out.add("qbrPhotoDomains", new JsonArray());
            out.add("questionRegroupDomain", Backend.Db.copy(p, "titles", "classIds", "daysAgo", "days"));
            out.addProperty("selectCount", count);
            return out;
        });
        // The teacher's papers and cards, newest first, of the kinds and book asked for.
        post("qbms/questionRegroupRest/queryUserQuestionRegroups", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db().where("papers", r -> c.session.userId.equals(str(r, "userId")) && same(r, c, "qrType")
                    && same(r, c, "isCard") && same(r, c, "subjectId") && same(r, c, "gradeId") && same(r, c, "editionId"))) {
                JsonObject o = Backend.Db.copy(p, "titles", "classIds", "daysAgo", "days");
                o.add("subjectDomain", db().find("subjects", "id", str(p, "subjectId")));
                out.add(o);
            }
            out.sort(Comparator.comparingLong(r -> -r.get("createTime").getAsLong()));
            return out;
        });

        // ---- reports ----
        // Every class of the grade: one row each, or one group of rows for each paper asked for.
        post("qbms/qbRest/queryClassesReport", c -> {
            List<JsonObject> classes = gradeClasses(c);
            return report(c, sfses(c), classes, a -> byClass(classes, a));
        });
        // The students of one class.
        post("qbms/qbRest/queryOneClassStudentsReport", c -> {
            JsonObject k = ownClass(c);
            List<JsonObject> answers = sfses(c);
            List<JsonObject> students = db().where("students", r -> str(k, "id").equals(str(r, "classId")));
            students.sort(Comparator.comparingInt(r -> r.get("studentNum").getAsInt()));
            return report(c, answers, List.of(k), a -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject st : students) {
                    JsonObject row = cell(str(st, "id"), str(st, "name"), only(a, "studentId", str(st, "id")));
                    row.addProperty("studentNum", st.get("studentNum").getAsInt());
                    rows.add(row);
                }
                return rows;
            });
        });
        // Every knowledge point answered in the classes of the grade: a group with a row per class.
        post("qbms/qbRest/queryClassesKlpsReport", c -> {
            List<JsonObject> classes = gradeClasses(c);
            List<JsonObject> answers = sfses(c);
            JsonObject out = summary(answers, classes);
            JsonArray groups = new JsonArray();
            byKnowledge(answers).forEach((k, list) -> {
                JsonObject g = summary(list, classes);
                g.addProperty("id", str(k, "id"));
                g.addProperty("name", str(k, "name"));
                g.add("baseReports", Backend.gson.toJsonTree(byClass(classes, list)));
                groups.add(g);
            });
            out.add("reportJsons", groups);
            out.add("baseReports", null);
            out.addProperty("isAll", 0);
            return out;
        });
        // The knowledge points answered in one class: a row each.
        post("qbms/qbRest/queryOneClassKlpsReport", c -> {
            JsonObject k = ownClass(c);
            List<JsonObject> answers = sfses(c);
            JsonObject out = summary(answers, List.of(k));
            List<JsonObject> rows = new ArrayList<>();
            byKnowledge(answers).forEach((kp, list) -> rows.add(cell(str(kp, "id"), str(kp, "name"), list)));
            out.add("baseReports", Backend.gson.toJsonTree(rows));
            out.add("reportJsons", null);
            out.addProperty("isAll", 1);
            return out;
        });
        // The questions of the answers asked for, each with the students who got it wrong and,
        // by option, the students who chose it.
        post("qbms/qbRest/queryStudentsReportDetail", c -> {
            Map<String, List<JsonObject>> byQuestion = new LinkedHashMap<>();
            Map<String, JsonObject> questions = new LinkedHashMap<>();
            for (JsonObject a : picked(c, "sfsIds")) {
                JsonObject q = question(a);
                questions.putIfAbsent(str(q, "id"), q);
                byQuestion.computeIfAbsent(str(q, "id"), x -> new ArrayList<>()).add(a);
            }
            JsonArray details = new JsonArray();
            questions.forEach((id, q) -> {
                JsonObject d = q.deepCopy();
                JsonArray wrong = new JsonArray();
                for (JsonObject a : byQuestion.get(id)) if (!right(a)) wrong.add(flaw(a, q));
                d.add("studentFlawSweeperDomains", wrong);
                for (String letter : LETTERS) {
                    JsonArray chose = new JsonArray();
                    for (JsonObject a : byQuestion.get(id)) {
                        String answer = str(a, "answer");
                        if (!answer.startsWith("http") && answer.contains(letter.toUpperCase())) chose.add(flaw(a, q));
                    }
                    d.add("sfs" + letter + "s", chose);
                }
                details.add(d);
            });
            JsonObject out = new JsonObject();
            out.add("detailList", details);
            return out;
        });
        // One student's answers asked for, each with its question.
        post("qbms/qbRest/queryOneStudentReportDetail", c -> {
            JsonArray details = new JsonArray();
            for (JsonObject a : picked(c, "errorSfsIds")) {
                JsonObject q = question(a);
                JsonObject d = q.deepCopy();
                d.add("studentFlawSweeperDomain", flaw(a, q));
                details.add(d);
            }
            JsonObject out = new JsonObject();
            out.add("detailList", details);
            return out;
        });
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static JsonArray topics(JsonObject title) {
        JsonElement e = title.get("questionBankTopicDomains");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A filter the request leaves empty matches every row. */
    private static boolean same(JsonObject row, Backend.Call c, String field) {
        return empty(c.str(field)) || c.str(field).equals(str(row, field));
    }

    /** The teacher's classes of the grade asked for (a semester grade or its year). */
    private static List<JsonObject> gradeClasses(Backend.Call c) {
        String grade = c.str("gradeId");
        return db().where("classes", r -> c.session.userId.equals(str(r, "createId"))
                && (empty(grade) || grade.equals(str(r, "gradeId")) || grade.equals(str(r, "parentGradeId"))));
    }

    private static JsonObject ownClass(Backend.Call c) {
        JsonObject k = db().find("classes", "id", c.need("ctchClassId", "请选择班级"));
        if (k == null || !c.session.userId.equals(str(k, "createId"))) throw refuse("班级不存在");
        return k;
    }

    private static boolean right(JsonObject answer) {
        return answer.get("right").getAsBoolean();
    }

    /**
     * What a report shows of the question an answer is to: a question of the bank (its stem and
     * answer), or a question of an answer card (which has only its number, type and answer).
     */
    private static JsonObject question(JsonObject answer) {
        String paperId = str(answer, "questionRegroupId");
        if (paperId == null) {
            JsonObject q = db().find("questions", "id", str(answer, "questionId"));
            if (q == null) return null;
            JsonObject o = Backend.Db.copy(q, "showQbtContent", "showQbdAnswer");
            o.addProperty("topicContent", str(q, "showQbtContent"));
            o.addProperty("answerContent", str(q, "showQbdAnswer"));
            return o;
        }
        JsonObject p = db().find("papers", "id", paperId);
        if (p == null || !p.has("titles")) return null;
        for (JsonElement t : p.getAsJsonArray("titles")) {
            for (JsonElement e : topics(t.getAsJsonObject())) {
                JsonObject topic = e.getAsJsonObject();
                if (!str(topic, "questionNumber").equals(str(answer, "questionNumber"))) continue;
                JsonObject o = topic.deepCopy();
                o.addProperty("id", paperId + "_" + str(topic, "questionNumber"));
                o.addProperty("topicId", str(o, "id"));
                o.addProperty("qbTypeId", str(t.getAsJsonObject(), "qbTypeId"));
                o.addProperty("topicContent", "<p>" + str(p, "name") + " " + str(t.getAsJsonObject(), "name") + " 第" + str(topic, "questionNumber") + "题</p>");
                for (String f : new String[] {"subjectId", "gradeId", "editionId"}) o.addProperty(f, str(p, f));
                return o;
            }
        }
        return null;
    }

    /** The answers in the teacher's classes (or the one asked for) to the questions of the book and filters. */
    private static List<JsonObject> sfses(Backend.Call c) {
        List<String> classes = ownClassIds(c);
        String one = c.str("ctchClassId");
        List<JsonObject> out = new ArrayList<>();
        for (String table : new String[] {"answers", "paperAnswers"}) {
            for (JsonObject a : db().where(table, r -> classes.contains(str(r, "classId")) && (empty(one) || one.equals(str(r, "classId"))))) {
                JsonObject q = question(a);
                if (q == null || !same(q, c, "subjectId") || !same(q, c, "gradeId") || !same(q, c, "editionId")) continue;
                if (in(c, "questionRegroupIds", str(a, "questionRegroupId")) && in(c, "questionBankIds", str(q, "questionBankId"))
                        && in(c, "chapterIds", str(q, "chapterId")) && in(c, "sectionIds", str(q, "sectionId"))
                        && in(c, "knowledgeIds", str(q, "knowledgeId"))) out.add(a);
            }
        }
        return out;
    }

    /** An empty or absent list is no filter. */
    private static boolean in(Backend.Call c, String field, String id) {
        List<String> ids = c.strings(field);
        return ids.isEmpty() || ids.contains(id);
    }

    /** The answers (of the teacher's classes) whose ids the request lists under [field]. */
    private static List<JsonObject> picked(Backend.Call c, String field) {
        List<String> ids = c.strings(field);
        if (ids.isEmpty()) throw refuse("没有可查看的题目");
        List<String> classes = ownClassIds(c);
        List<JsonObject> out = new ArrayList<>();
        for (String table : new String[] {"answers", "paperAnswers"}) {
            out.addAll(db().where(table, r -> ids.contains(str(r, "id")) && classes.contains(str(r, "classId")) && question(r) != null));
        }
        return out;
    }

    private static List<JsonObject> only(List<JsonObject> answers, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : answers) if (value.equals(str(a, field))) out.add(a);
        return out;
    }

    private static double rate(List<JsonObject> answers) {
        if (answers.isEmpty()) return 0;
        return Math.round(answers.stream().filter(ReportEndpoints::right).count() * 1000.0 / answers.size()) / 10.0;
    }

    /** A BaseReport row of [answers]: their ids, the wrong ones, the rate, the students. */
    private static JsonObject cell(String id, String name, List<JsonObject> answers) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("studentNum", 0);
        JsonArray all = new JsonArray(), wrong = new JsonArray();
        for (JsonObject a : answers) {
            all.add(str(a, "id"));
            if (!right(a)) wrong.add(str(a, "id"));
        }
        o.add("sfsIds", all);
        o.add("errorSfsIds", wrong);
        o.addProperty("errorSfsCount", wrong.size());
        o.addProperty("correctRate", rate(answers));
        o.addProperty("sfsStudentCount", answers.stream().map(a -> str(a, "studentId")).distinct().count());
        o.addProperty("errorSfsStudentCount", answers.stream().filter(a -> !right(a)).map(a -> str(a, "studentId")).distinct().count());
        return o;
    }

    /** The totals over [answers] for the students of [classes]: errors, errors per student, rate. */
    private static JsonObject summary(List<JsonObject> answers, List<JsonObject> classes) {
        List<String> ids = new ArrayList<>();
        for (JsonObject k : classes) ids.add(str(k, "id"));
        int students = db().where("students", r -> ids.contains(str(r, "classId"))).size();
        long errors = answers.stream().filter(a -> !right(a)).count();
        JsonObject o = new JsonObject();
        o.addProperty("allCorrectAvgRate", rate(answers));
        o.addProperty("allStudentErrorCount", errors);
        o.addProperty("allStudentErrorAvgCount", students == 0 ? 0 : Math.round(errors / (double) students));
        o.addProperty("studentCount", students);
        return o;
    }

    private static List<JsonObject> byClass(List<JsonObject> classes, List<JsonObject> answers) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : classes) rows.add(cell(str(k, "id"), str(k, "name"), only(answers, "classId", str(k, "id"))));
        return rows;
    }

    /** The knowledge points (chapters of level 3) of the answered bank questions, in their order. */
    private static Map<JsonObject, List<JsonObject>> byKnowledge(List<JsonObject> answers) {
        Map<JsonObject, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject k : db().where("chapters", r -> "3".equals(str(r, "level")))) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : answers) if (str(k, "id").equals(str(question(a), "knowledgeId"))) mine.add(a);
            if (!mine.isEmpty()) out.put(k, mine);
        }
        return out;
    }

    /**
     * A student report: the totals, then the rows [rows] makes of the answers, grouped by paper
     * when the request names papers (questionRegroupIds).
     */
    private static JsonObject report(Backend.Call c, List<JsonObject> answers, List<JsonObject> classes,
                                     Function<List<JsonObject>, List<JsonObject>> rows) {
        JsonObject out = summary(answers, classes);
        List<String> papers = c.strings("questionRegroupIds");
        if (papers.isEmpty()) {
            out.add("baseReports", Backend.gson.toJsonTree(rows.apply(answers)));
            out.add("reportJsons", null);
            out.addProperty("isAll", 1);
            return out;
        }
        JsonArray groups = new JsonArray();
        for (String id : papers) {
            JsonObject p = db().find("papers", "id", id);
            if (p == null || !c.session.userId.equals(str(p, "userId"))) throw refuse("作业不存在");
            List<JsonObject> mine = only(answers, "questionRegroupId", id);
            JsonObject g = summary(mine, classes);
            g.addProperty("id", id);
            g.addProperty("name", str(p, "name"));
            g.addProperty("qrType", p.get("qrType").getAsInt());
            g.add("baseReports", Backend.gson.toJsonTree(rows.apply(mine)));
            groups.add(g);
        }
        out.add("baseReports", null);
        out.add("reportJsons", groups);
        out.addProperty("isAll", 0);
        return out;
    }

    /** A StudentFlawSweeperDomain of an answer, with its student. */
    private static JsonObject flaw(JsonObject a, JsonObject q) {
        JsonObject f = new JsonObject();
        f.addProperty("id", str(a, "id"));
        f.addProperty("studentId", str(a, "studentId"));
        f.addProperty("userAnswer", str(a, "answer"));
        f.addProperty("isCorrect", right(a) ? 1 : 0);
        f.addProperty("createTime", a.get("time").getAsLong());
        f.addProperty("questionBankId", str(q, "questionBankId"));
        f.addProperty("questionBankTopicId", str(q, "id"));
        f.addProperty("topicId", str(q, "topicId"));
        JsonObject st = db().find("students", "id", str(a, "studentId"));
        JsonObject s = new JsonObject();
        s.addProperty("id", str(st, "id"));
        s.addProperty("name", str(st, "name"));
        s.addProperty("sex", st.get("sex").getAsInt());
        s.addProperty("status", st.get("status").getAsInt());
        f.add("studentDomain", s);
        return f;
    }
}
