/*
 * Part of the backend stand-in (see Backend): the question bank (books, chapter / section /
 * knowledge tree, question types, paged questions, a question's knowledge points), the teacher's
 * selection of ticked questions (kept per user and per kind: "1" question bank, "3" error
 * questions), papers made from it as real .docx files, class error questions computed from the
 * stored student answers, layered and personalised papers, and the e-mailing of a paper.
 * Backend.start() calls register().
 *
 * Tables (questions.json): questionBanks {id,name,year,subjectId,gradeId,editionId};
 * chapters {id,name,level 1 章 / 2 节 / 3 知识点,parentId,subjectId,gradeId,editionId,sort};
 * qbTypes (QuestionTypeBean rows, useTypes = subject id); questions (QuestionBean fields, the stem
 * HTML under its JSON key showQbtContent, plus chapterId, sectionId, knowledgeId);
 * answers {id,studentId,classId,questionId,answer,right,time}: the seed gives daysAgo and the time
 * is set from it at start; regroupLimits {userId,amount} (default 30); selections {userId,kind,
 * questionId,sort}; mails {paperId,studentId,email,url,time}. Papers made here are added to
 * "papers" (seeded by reports.json, listed by ReportEndpoints) as {id,name,createTime,qrType,
 * isCard "1",subjectId,gradeId,editionId,url,wordUrl,userId,makeUserId,qbdIds,userOutSetJson,classIds}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

import static backend.Backend.Db.str;
import static backend.Backend.db;
import static backend.Backend.post;
import static backend.Backend.refuse;
import static backend.SchoolEndpoints.empty;

final class QuestionEndpoints {
    static final int DEFAULT_LIMIT = 30;
    private static final long DAY = 24L * 3600 * 1000;

    private QuestionEndpoints() {
    }

    static void register() {
        long now = System.currentTimeMillis();
        for (JsonObject a : db().where("answers", r -> !r.has("time"))) a.addProperty("time", now - a.get("daysAgo").getAsLong() * DAY);

        // The books of a grade, subject and edition, grouped by year (newest first).
        post("qbms/qbRest/queryTeacherTreeQbs", c -> {
            Map<Integer, JsonArray> years = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject b : db().where("questionBanks", r -> sameBook(r, c))) {
                JsonObject qb = new JsonObject();
                qb.addProperty("id", str(b, "id"));
                qb.addProperty("name", str(b, "name"));
                years.computeIfAbsent(b.get("year").getAsInt(), y -> new JsonArray()).add(qb);
            }
            List<JsonObject> out = new ArrayList<>();
            years.forEach((year, list) -> {
                JsonObject item = new JsonObject();
                item.addProperty("year", year);
                item.add("qbList", list);
                out.add(item);
            });
            return out;
        });
        // Chapters of a book (level "1"), or the children of the chapters in parentIdList.
        post("qbms/chapterKnowledgeRest/queryOneChapterKnowledges", c -> {
            List<String> parents = c.strings("parentIdList");
            if (!parents.isEmpty()) return sorted(db().where("chapters", r -> parents.contains(str(r, "parentId"))));
            return sorted(db().where("chapters", r -> sameBook(r, c) && (empty(c.str("level")) || c.str("level").equals(str(r, "level")))));
        });
        post("qbms/chapterKnowledgeRest/queryKnowledges", c -> {
            List<String> sections = c.strings("sectionIds");
            return sorted(db().where("chapters", r -> "3".equals(str(r, "level")) && sections.contains(str(r, "parentId"))));
        });
        post("qbms/qbTypeRest/queryQbTypes", c -> db().where("qbTypes",
                r -> c.need("useTypes", "请选择学科").equals(str(r, "useTypes")) && (empty(c.str("level")) || c.str("level").equals(str(r, "level")))));
        // The questions of a book to pick from, paged, with the rates over the teacher's classes.
        post("qbms/qbRest/queryTeacherQbsToCheck", c -> {
            List<String> classes = ownClassIds(c);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject q : db().where("questions", r -> sameBook(r, c) && filtered(r, c, "questionBankIds", "chapterIds", "sectionIds", "knowledgeIds")
                    && in(c.strings("qbTypeIds"), str(r, "qbTypeId")))) {
                List<JsonObject> answers = db().where("answers", a -> str(q, "id").equals(str(a, "questionId")) && classes.contains(str(a, "classId")));
                if (!rateWithin(answers, c.str("beginCorrectRate"), c.str("endCorrectRate"))) continue;
                found.add(questionOut(c, q, answers, "1"));
            }
            return page(c, found);
        });
        post("qbms/knowledgeTopicRest/queryKnowledgeTopicDetails", c -> {
            JsonObject q = db().find("questions", "topicId", c.need("topicId", "缺少题目"));
            if (q == null) throw refuse("题目不存在");
            List<JsonObject> out = new ArrayList<>();
            JsonObject k = db().find("chapters", "id", str(q, "knowledgeId"));
            if (k != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(q, "topicId") + "_" + str(k, "id"));
                o.addProperty("topicId", str(q, "topicId"));
                o.addProperty("qbId", str(q, "questionBankId"));
                o.addProperty("knowledgeId", str(k, "id"));
                o.addProperty("chapterKnowledgeName", str(k, "name"));
                o.add("chapterKnowledgeDomain", k);
                out.add(o);
            }
            return out;
        });

        // ---- the selection of ticked questions ----
        post("qbms/qbRest/addOwnQbtToRedis", c -> {
            String kind = c.need("qbtRedisKeyType", "缺少类型");
            for (JsonElement e : domains(c)) {
                String id = str(e.getAsJsonObject(), "questionBankTopicId");
                if (db().find("questions", "id", id) == null) throw refuse("题目不存在");
                if (!selection(c, kind, id).isEmpty()) continue;
                if (selection(c, kind, null).size() >= limit(c)) throw refuse("您已达到最大选题数量");
                JsonObject s = new JsonObject();
                s.addProperty("userId", c.session.userId);
                s.addProperty("kind", kind);
                s.addProperty("questionId", id);
                s.addProperty("sort", System.nanoTime());
                db().insert("selections", s);
            }
            return "";
        });
        post("qbms/qbRest/deleteOwnQbtRedis", c -> {
            String kind = c.need("qbtRedisKeyType", "缺少类型");
            for (JsonElement e : domains(c)) drop(selection(c, kind, str(e.getAsJsonObject(), "questionBankTopicId")));
            return "";
        });
        post("qbms/qbRest/deleteOwnAllQbtRedis", c -> {
            drop(selection(c, c.need("qbtRedisKeyType", "缺少类型"), null));
            return "";
        });
        // The ticked questions as QuestionCacheBean rows, in the order they were ticked.
        post("qbms/qbRest/queryOwnQbtRedis", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : ticked(c, c.need("qbtRedisKeyType", "缺少类型"))) {
                JsonObject o = Backend.Db.copy(q, "showQbtContent", "chapterId", "sectionId", "knowledgeId");
                o.addProperty("topicContent", str(q, "showQbtContent"));
                JsonObject domain = new JsonObject();
                domain.addProperty("questionBankId", str(q, "questionBankId"));
                domain.addProperty("questionBankDetailId", str(q, "id"));
                domain.addProperty("qbSource", 1);
                domain.addProperty("useSort", out.size() + 1);
                o.add("miniQbdRedisDomain", domain);
                out.add(o);
            }
            return out;
        });
        post("qbms/qbRest/getUserOneRegroupQbtAmount", QuestionEndpoints::limit);
        // A suggested paper name: grade, subject, the kind of paper, the date and a running number.
        post("qbms/qbRest/queryQbtRedisCustomName", c -> {
            JsonObject grade = SchoolEndpoints.grade(c.str("gradeId"));
            JsonObject subject = db().find("subjects", "id", c.str("subjectId"));
            String kind = switch (c.need("makeType", "缺少类型")) {
                case "2" -> "分层作业";
                case "3" -> "个性化作业";
                case "4" -> "题卡";
                default -> "组卷";
            };
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
            long made = db().where("papers", p -> c.session.userId.equals(str(p, "userId")) && p.has("createTime")
                    && day.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(p.get("createTime").getAsLong())))).size();
            return (grade == null ? "" : str(grade, "name")) + (subject == null ? "" : str(subject, "name")) + kind + day + "-" + (made + 1);
        });
        // A paper of the ticked questions of a kind: a .docx stored and served, kept in "papers".
        post("qbms/qbRest/addOwnQbtRedisToDb", c -> {
            String name = c.need("customName", "请输入试卷名称");
            List<JsonObject> questions = ticked(c, c.need("qbtRedisKeyType", "缺少类型"));
            if (questions.isEmpty()) throw refuse("请先勾选题目");
            return docxBean(paper(c, name, questions, List.of(), null));
        });

        // ---- error questions from the students' answers ----
        post("qbms/qbRest/queryClassStudentsSfses", c -> {
            List<JsonObject> answers = classAnswers(c);
            List<JsonObject> found = new ArrayList<>();
            for (Map.Entry<JsonObject, List<JsonObject>> e : byQuestion(answers).entrySet()) {
                if (e.getValue().stream().allMatch(a -> a.get("right").getAsBoolean())) continue;
                if (!rateWithin(e.getValue(), c.str("beginCorrectRate"), c.str("endCorrectRate"))) continue;
                JsonObject q = questionOut(c, e.getKey(), e.getValue(), "3");
                JsonArray flaws = new JsonArray();
                long last = 0;
                for (JsonObject a : e.getValue()) {
                    last = Math.max(last, a.get("time").getAsLong());
                    if (a.get("right").getAsBoolean()) continue;
                    JsonObject f = new JsonObject();
                    f.addProperty("id", str(a, "id"));
                    f.addProperty("studentId", str(a, "studentId"));
                    f.addProperty("questionBankId", str(e.getKey(), "questionBankId"));
                    f.addProperty("questionBankDetailId", str(e.getKey(), "id"));
                    f.addProperty("createTime", a.get("time").getAsLong());
                    f.addProperty("isStudent", 1);
                    flaws.add(f);
                }
                q.add("studentFlawSweeperDomainList", flaws);
                q.addProperty("firstSfsId", str(flaws.get(0).getAsJsonObject(), "id"));
                q.addProperty("lastSfsTime", last);
                found.add(q);
            }
            return page(c, found);
        });
        // Layered homework: the students are split by their correct rate at the layereds bounds;
        // each layer gets a paper of the questions its students got wrong, most missed first.
        post("qbms/qbRest/addClassStudentsLayeredReels", c -> {
            String name = c.need("customName", "请输入试卷名称");
            if (c.strings("ctchClassIds").isEmpty()) throw refuse("请先选择班级");
            List<JsonObject> answers = classAnswers(c);
            List<Integer> bounds = new ArrayList<>(new TreeSet<>(ints(c, "layereds")));
            if (bounds.isEmpty() || bounds.get(0) != 0) bounds.add(0, 0);
            if (bounds.get(bounds.size() - 1) != 100) bounds.add(100);
            Map<String, List<JsonObject>> byStudent = new LinkedHashMap<>();
            for (JsonObject a : answers) byStudent.computeIfAbsent(str(a, "studentId"), k -> new ArrayList<>()).add(a);
            List<JsonObject> out = new ArrayList<>();
            for (int layer = 0; layer + 1 < bounds.size(); layer++) {
                int low = bounds.get(layer), high = bounds.get(layer + 1);
                boolean top = layer + 2 == bounds.size();
                List<String> students = new ArrayList<>();
                List<JsonObject> wrong = new ArrayList<>();
                byStudent.forEach((student, list) -> {
                    double rate = rate(list);
                    if (rate >= low && (rate < high || top && rate <= high)) {
                        students.add(student);
                        list.stream().filter(a -> !a.get("right").getAsBoolean()).forEach(wrong::add);
                    }
                });
                List<JsonObject> questions = new ArrayList<>(byQuestion(wrong).keySet());
                questions.sort(Comparator.comparingInt(q -> -(int) wrong.stream().filter(a -> str(q, "id").equals(str(a, "questionId"))).count()));
                if (push(c) > 0 && questions.size() > push(c)) questions = questions.subList(0, push(c));
                if (questions.isEmpty()) continue;
                List<String> header = new ArrayList<>();
                header.add("第" + (layer + 1) + "层（正确率 " + low + "%～" + high + "%）：" + names(students));
                out.add(docxBean(paper(c, name + "（第" + (layer + 1) + "层）", questions, header, c.strings("ctchClassIds"))));
            }
            if (out.isEmpty()) throw refuse("所选范围内没有错题");
            return out;
        });
        // Personalised homework: one paper with a part for each student, holding the questions
        // the student got wrong whose correct rate over the classes lies in the range asked for.
        post("qbms/qbRest/addClassStudentsIdiReels", c -> {
            String name = c.need("customName", "请输入试卷名称");
            if (c.strings("ctchClassIds").isEmpty()) throw refuse("请先选择班级");
            List<JsonObject> answers = classAnswers(c);
            Map<JsonObject, List<JsonObject>> questions = byQuestion(answers);
            int push = push(c);
            List<String> parts = new ArrayList<>();
            Set<JsonObject> all = new LinkedHashSet<>();
            for (JsonObject st : db().where("students", r -> c.strings("ctchClassIds").contains(str(r, "classId")))) {
                List<JsonObject> mine = new ArrayList<>();
                questions.forEach((q, list) -> {
                    if (rateWithin(list, c.str("beginCorrectRate"), c.str("endCorrectRate")) && list.stream()
                            .anyMatch(a -> str(st, "id").equals(str(a, "studentId")) && !a.get("right").getAsBoolean())) mine.add(q);
                });
                if (push > 0 && mine.size() > push) mine.subList(push, mine.size()).clear();
                if (mine.isEmpty()) continue;
                parts.add("【" + str(st, "name") + "】");
                int n = 1;
                for (JsonObject q : mine) parts.add((n++) + ". " + text(str(q, "showQbtContent")));
                all.addAll(mine);
            }
            if (all.isEmpty()) throw refuse("所选范围内没有错题");
            return docxBean(paper(c, name, new ArrayList<>(all), parts, c.strings("ctchClassIds")));
        });
        // Mails the paper to the students of the classes (those without an e-mail are counted off line).
        post("qbms/qbRest/teacherSendUsersQuestionRegroupToEamil", c -> {
            JsonObject paper = db().find("papers", "id", c.str("id"));
            if (paper == null || !c.session.userId.equals(str(paper, "userId"))) throw refuse("试卷不存在");
            List<String> classes = c.body.has("ctchClassIds") && !c.body.get("ctchClassIds").isJsonNull()
                    ? c.strings("ctchClassIds") : strings(paper.getAsJsonArray("classIds"));
            List<String> own = ownClassIds(c);
            for (String k : classes) if (!own.contains(k)) throw refuse("班级不存在");
            int sent = 0;
            JsonArray offLine = new JsonArray();
            for (JsonObject st : db().where("students", r -> classes.contains(str(r, "classId")))) {
                if (empty(str(st, "email"))) {
                    offLine.add(str(st, "name") + "未绑定邮箱");
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("paperId", str(paper, "id"));
                m.addProperty("studentId", str(st, "id"));
                m.addProperty("email", str(st, "email"));
                m.addProperty("url", str(paper, "url"));
                m.addProperty("time", System.currentTimeMillis());
                db().insert("mails", m);
                sent++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("allCount", sent + offLine.size());
            out.addProperty("sendLineCount", sent);
            out.addProperty("offLineCount", offLine.size());
            out.add("offLineMsg", offLine);
            return out;
        });
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static boolean sameBook(JsonObject row, Backend.Call c) {
        for (String f : new String[] {"subjectId", "gradeId", "editionId"}) {
            if (!empty(c.str(f)) && !c.str(f).equals(str(row, f))) return false;
        }
        return true;
    }

    /** True when the question's book, chapter, section and knowledge point are in the lists asked for. */
    private static boolean filtered(JsonObject q, Backend.Call c, String books, String chapters, String sections, String knowledge) {
        return in(c.strings(books), str(q, "questionBankId")) && in(c.strings(chapters), str(q, "chapterId"))
                && in(c.strings(sections), str(q, "sectionId")) && in(c.strings(knowledge), str(q, "knowledgeId"));
    }

    /** An empty list is no filter. */
    private static boolean in(List<String> ids, String id) {
        return ids.isEmpty() || ids.contains(id);
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt(r -> r.has("sort") ? r.get("sort").getAsInt() : 0));
        return rows;
    }

    /** The ids of the classes the teacher created. */
    static List<String> ownClassIds(Backend.Call c) {
        List<String> out = new ArrayList<>();
        for (JsonObject k : db().where("classes", r -> c.session.userId.equals(str(r, "createId")))) out.add(str(k, "id"));
        return out;
    }

    /** The answers of the classes asked for (the teacher's own; none: no answers) in the time range, to the questions of the book and filters. */
    private static List<JsonObject> classAnswers(Backend.Call c) {
        List<String> classes = c.strings("ctchClassIds");
        List<String> own = ownClassIds(c);
        for (String k : classes) if (!own.contains(k)) throw refuse("班级不存在");
        long begin = Long.parseLong(c.need("beginTime", "请选择开始时间")), end = Long.parseLong(c.need("endTime", "请选择结束时间"));
        if (end < begin) throw refuse("结束时间不能早于开始时间");
        return db().where("answers", a -> {
            if (!classes.contains(str(a, "classId"))) return false;
            long t = a.get("time").getAsLong();
            JsonObject q = db().find("questions", "id", str(a, "questionId"));
            return t >= begin && t <= end && q != null && sameBook(q, c) && filtered(q, c, "questionBankIds", "chapterIds", "nodeIds", "knowledgeIds")
                    && filtered(q, c, "questionBankIds", "chapterIds", "sectionIds", "knowledgeIds");
        });
    }

    private static Map<JsonObject, List<JsonObject>> byQuestion(List<JsonObject> answers) {
        Map<JsonObject, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject q : db().where("questions", r -> true)) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : answers) if (str(q, "id").equals(str(a, "questionId"))) mine.add(a);
            if (!mine.isEmpty()) out.put(q, mine);
        }
        return out;
    }

    /** The share of right answers in percent. */
    private static double rate(List<JsonObject> answers) {
        return answers.stream().filter(a -> a.get("right").getAsBoolean()).count() * 100.0 / answers.size();
    }

    /** A question nobody answered has no rate: it passes only the full range 0-100. */
    private static boolean rateWithin(List<JsonObject> answers, String begin, String end) {
        double low = empty(begin) ? 0 : Double.parseDouble(begin), high = empty(end) ? 100 : Double.parseDouble(end);
        if (answers.isEmpty()) return low <= 0 && high >= 100;
        double r = rate(answers);
        return r >= low && r <= high;
    }

    /** A QuestionBean row: the rates of [answers], the times it went into a paper, ticked or not. */
    private static JsonObject questionOut(Backend.Call c, JsonObject q, List<JsonObject> answers, String kind) {
        JsonObject o = q.deepCopy();
        o.addProperty("correctRate", answers.isEmpty() ? 0 : Math.round(rate(answers) * 10) / 10.0);
        o.addProperty("userAmountCount", answers.size());
        o.addProperty("qbtErrorCount", answers.stream().filter(a -> !a.get("right").getAsBoolean()).map(a -> str(a, "studentId")).distinct().count());
        o.addProperty("teacherMakeCount", db().where("papers", p -> c.session.userId.equals(str(p, "userId"))
                && List.of(String.valueOf(str(p, "qbdIds")).split(",")).contains(str(q, "id"))).size());
        o.addProperty("checked", !selection(c, kind, str(q, "id")).isEmpty());
        return o;
    }

    private static Backend.Reply page(Backend.Call c, List<JsonObject> found) {
        int number = empty(c.str("pageNumber")) ? 1 : Integer.parseInt(c.str("pageNumber"));
        int size = empty(c.str("pageSize")) ? 10 : Integer.parseInt(c.str("pageSize"));
        List<JsonObject> list = found.subList(Math.min(found.size(), (number - 1) * size), Math.min(found.size(), number * size));
        JsonObject out = new JsonObject();
        out.add("detailList", Backend.gson.toJsonTree(list));
        out.addProperty("detailTotal", found.size());
        return Backend.reply(out, list.size(), found.size(), null);
    }

    private static JsonArray domains(Backend.Call c) {
        JsonElement e = c.body.get("qbtRedisDomains");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The user's selection rows of a kind (of one question, unless [questionId] is null). */
    private static List<JsonElement> selection(Backend.Call c, String kind, String questionId) {
        Predicate<JsonObject> mine = r -> c.session.userId.equals(str(r, "userId")) && kind.equals(str(r, "kind"))
                && (questionId == null || questionId.equals(str(r, "questionId")));
        return new ArrayList<>(db().where("selections", mine));
    }

    private static void drop(List<JsonElement> rows) {
        for (JsonElement r : rows) db().table("selections").remove(r);
    }

    private static List<JsonObject> ticked(Backend.Call c, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : selection(c, kind, null)) rows.add(e.getAsJsonObject());
        rows.sort(Comparator.comparingLong(r -> r.get("sort").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(db().find("questions", "id", str(r, "questionId")));
        return out;
    }

    private static int limit(Backend.Call c) {
        JsonObject row = db().find("regroupLimits", "userId", c.session.userId);
        return row == null ? DEFAULT_LIMIT : row.get("amount").getAsInt();
    }

    /** How many wrong questions to push per student (layer); 0 is all. */
    private static int push(Backend.Call c) {
        return empty(c.str("pushErrorCount")) ? 0 : Integer.parseInt(c.str("pushErrorCount"));
    }

    private static List<Integer> ints(Backend.Call c, String field) {
        List<Integer> out = new ArrayList<>();
        for (String s : c.strings(field)) out.add(Integer.parseInt(s));
        return out;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    private static String names(List<String> studentIds) {
        List<String> out = new ArrayList<>();
        for (String id : studentIds) out.add(str(db().find("students", "id", id), "name"));
        return String.join("、", out);
    }

    /** The text of question HTML. */
    static String text(String html) {
        if (html == null) return "";
        return html.replaceAll("(?i)<br\\s*/?>|</p>", " ").replaceAll("<[^>]+>", "").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", " ").replace("&amp;", "&").trim();
    }

    /**
     * Writes the paper as .docx and keeps it. outFuseSet is the content code (解析 "1" = with,
     * 解答 and 答案 "0" = with) followed by the three digits of the QR layout.
     */
    private static JsonObject paper(Backend.Call c, String name, List<JsonObject> questions, List<String> header, List<String> classIds) {
        String set = c.need("outFuseSet", "请选择二维码样式");
        if (!set.matches("[01]{6}")) throw refuse("出卷设置有误");
        JsonObject grade = SchoolEndpoints.grade(c.str("gradeId"));
        JsonObject subject = db().find("subjects", "id", c.str("subjectId"));
        JsonObject edition = db().find("editions", "id", c.str("editionId"));
        List<String> lines = new ArrayList<>();
        lines.add(name);
        lines.add((grade == null ? "" : str(grade, "name")) + " " + (subject == null ? "" : str(subject, "name")) + " "
                + (edition == null ? "" : str(edition, "name")) + "　二维码版式 " + set.substring(3));
        lines.addAll(header);
        int n = 1;
        List<String> ids = new ArrayList<>();
        for (JsonObject q : questions) {
            ids.add(str(q, "id"));
            lines.add((n++) + ". " + text(str(q, "showQbtContent")));
            if (set.charAt(2) == '0') lines.add("答案：" + text(str(q, "showQbdAnswer")));
            if (set.charAt(1) == '0') lines.add("解答：" + text(str(q, "answerContent")));
            if (set.charAt(0) == '1') lines.add("解析：" + text(str(q, "parse")));
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", Backend.Db.newId());
        p.addProperty("name", name);
        p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("qrType", Integer.parseInt(c.str("qrType") == null ? "1" : c.str("qrType")));
        p.addProperty("isCard", "1");
        p.addProperty("subjectId", c.str("subjectId"));
        p.addProperty("gradeId", c.str("gradeId"));
        p.addProperty("editionId", c.str("editionId"));
        p.addProperty("url", Backend.store(Documents.docx(lines), name + ".docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"));
        p.addProperty("wordUrl", str(p, "url"));
        p.addProperty("userId", c.session.userId);
        p.addProperty("makeUserId", c.session.userId);
        p.addProperty("qbdIds", String.join(",", ids));
        p.addProperty("userOutSetJson", set);
        p.add("classIds", Backend.gson.toJsonTree(classIds));
        return db().insert("papers", p);
    }

    private static JsonObject docxBean(JsonObject paper) {
        JsonObject out = new JsonObject();
        out.addProperty("qbrId", str(paper, "id"));
        out.addProperty("qbrUrl", str(paper, "url"));
        out.addProperty("qbrName", str(paper, "name"));
        return out;
    }
}
