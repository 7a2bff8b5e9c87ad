/*
 * Holds one question record as parsed from a JSON response by Gson, together with its nested
 * question-bank record and a list of per-student records. Gson fills the public fields by matching
 * each @SerializedName key, and the getters and setters read and write those same fields with no
 * checks or conversion, so both paths always see the same state. Keys absent from the JSON leave
 * fields at Java defaults: 0 or 0.0 for numbers, false for booleans, null for strings, objects and
 * the list. The outer class and both nested classes are Serializable, so a whole instance, with
 * its nested object and list, can be serialized as one object graph.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization covers all non-transient fields here, and every field type used is
 * serializable, including the two nested static classes. No serialVersionUID is declared, so the
 * JVM derives one from the class shape; adding, removing or retyping a field changes it, and
 * instances serialized before such a change cannot be read back afterwards.
 */
public class QuestionBean implements Serializable {

    /**
     * answerContent and answerContent1 are filled from two separate JSON keys and are never copied
     * into each other, so either can be null while the other is set.
     */
    @SerializedName("answerContent")
    public String answerContent;
    @SerializedName("answerContent1")
    public String answerContent1;
    /**
     * Every int field here behaves the same way when parsing. A missing key or a JSON null leaves
     * the value at 0, because Gson skips assigning null to a primitive. So a stored 0 cannot show
     * whether the server sent 0 or sent nothing. A number outside the int range, or a fraction,
     * fails the parse instead of being truncated.
     */
    @SerializedName("answerLine")
    public int answerLine;
    @SerializedName("answerType")
    public int answerType;
    @SerializedName("classAmountCount")
    public int classAmountCount;
    @SerializedName("classAmountPicCount")
    public int classAmountPicCount;
    /**
     * correctRate is a float while localErrorRate, matchingScore and revisionRate are doubles. So
     * the parsed value keeps only float precision: 0.1 is stored as the nearest float, which
     * widens to 0.10000000149011612 when mixed with the double fields.
     */
    @SerializedName("correctRate")
    public float correctRate;
    /**
     * The time fields are long because values of this kind can exceed int. For example,
     * 1,700,000,000,000 is far above the int maximum of 2,147,483,647 and would not parse into an
     * int field.
     */
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("customField")
    public String customField;
    @SerializedName("difficultyDegree")
    public int difficultyDegree;
    @SerializedName("discernQuestionContent")
    public String discernQuestionContent;
    /**
     * discernQuestionJson is a plain String, so Gson stores its text as-is and does not parse
     * inside it. The value must arrive as a JSON string; if a JSON object or array appears under
     * this key, the whole parse fails.
     */
    @SerializedName("discernQuestionJson")
    public String discernQuestionJson;
    @SerializedName("fileLength")
    public int fileLength;
    @SerializedName("firstSfsId")
    public String firstSfsId;
    @SerializedName("gradeId")
    public String gradeId;
    /**
     * The id fields are Strings. A JSON number under one of these keys is still accepted by Gson
     * and kept as its text form, so 42 becomes "42".
     */
    @SerializedName("id")
    public String id;
    /**
     * The is* flags are ints, not booleans. A JSON true or false under one of these keys makes
     * parsing fail, and any integer is accepted as sent, because nothing here limits them to 0 and
     * 1.
     */
    @SerializedName("isAnswer")
    public int isAnswer;
    @SerializedName("isDiscernQuestion")
    public int isDiscernQuestion;
    /**
     * The key must match the JSON exactly as spelled; Gson does not match keys loosely, so
     * changing the spelling in the annotation stops this field from being filled.
     */
    @SerializedName("isKonw")
    public int isKonw;
    @SerializedName("isMiniOwnSfs")
    public int isMiniOwnSfs;
    @SerializedName("isNormal")
    public int isNormal;
    @SerializedName("isOwn")
    public int isOwn;
    @SerializedName("klpMsg")
    public String klpMsg;
    @SerializedName("lastSfsTime")
    public long lastSfsTime;
    /**
     * limitStart appears in this class and in both nested classes. Each copy is bound to its own
     * object's JSON, and none of them is copied from another.
     */
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("localErrorRate")
    public double localErrorRate;
    @SerializedName("matchingScore")
    public double matchingScore;
    /**
     * maxPage and minPage are parsed independently. Nothing here checks that minPage is at most
     * maxPage, or that page lies between them.
     */
    @SerializedName("maxPage")
    public int maxPage;
    @SerializedName("minPage")
    public int minPage;
    @SerializedName("ownerType")
    public int ownerType;
    @SerializedName("page")
    public int page;
    @SerializedName("pageId")
    public String pageId;
    @SerializedName("parse")
    public String parse;
    @SerializedName("qbTypeId")
    public String qbTypeId;
    @SerializedName("qbdAmountCount")
    public int qbdAmountCount;
    @SerializedName("qbtErrorCount")
    public int qbtErrorCount;
    @SerializedName("questionBankId")
    public String questionBankId;
    @SerializedName("questionGrade")
    public int questionGrade;
    @SerializedName("questionNumber")
    public String questionNumber;
    @SerializedName("questionStem")
    public String questionStem;
    @SerializedName("questionStemId")
    public String questionStemId;
    @SerializedName("questionStemSequence")
    public int questionStemSequence;
    @SerializedName("revisionRate")
    public double revisionRate;
    @SerializedName("selectAnswer")
    public String selectAnswer;
    @SerializedName("showQbdAnswer")
    public String showQbdAnswer;
    /**
     * This field takes its value from the JSON key showQbtContent, not a key that matches the
     * field name. Serializing the bean back to JSON with Gson writes it under showQbtContent as
     * well, so the annotation, not the Java name, decides both directions.
     */
    @SerializedName("showQbtContent")
    public String showQbdContent;
    @SerializedName("showQbdNumber")
    public String showQbdNumber;
    @SerializedName("subjectId")
    public String subjectId;
    @SerializedName("teacherMakeCount")
    public int teacherMakeCount;
    @SerializedName("topicId")
    public String topicId;
    @SerializedName("unitMsg")
    public String unitMsg;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("userAmountCount")
    public int userAmountCount;
    @SerializedName("wordField")
    public int wordField;
    /**
     * questionBankDomain is built by Gson from a nested JSON object. It stays null when the key is
     * missing or null, so callers must check it before reading its fields.
     */
    @SerializedName("questionBankDomain")
    public QuestionBankDomainBean questionBankDomain;
    /**
     * The list is null when the key is missing and empty when the JSON holds [], so callers must
     * handle both cases before iterating.
     */
    @SerializedName("studentFlawSweeperDomainList")
    public List<StudentFlawSweeperDomainListBean> studentFlawSweeperDomainList;
    /**
     * checked is bound to a JSON key like the others, so it defaults to false when the response
     * omits it. It is also written out whenever the bean is serialized to JSON with Gson.
     */
    @SerializedName("checked")
    public boolean checked;

    /**
     * The accessors from here on only return or assign the matching field. They do no validation,
     * defaulting or copying, so a value set through a setter is exactly what the next getter
     * returns.
     */
    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerContent1() {
        return answerContent1;
    }

    public void setAnswerContent1(String answerContent1) {
        this.answerContent1 = answerContent1;
    }

    public int getAnswerLine() {
        return answerLine;
    }

    public void setAnswerLine(int answerLine) {
        this.answerLine = answerLine;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getClassAmountCount() {
        return classAmountCount;
    }

    public void setClassAmountCount(int classAmountCount) {
        this.classAmountCount = classAmountCount;
    }

    public int getClassAmountPicCount() {
        return classAmountPicCount;
    }

    public void setClassAmountPicCount(int classAmountPicCount) {
        this.classAmountPicCount = classAmountPicCount;
    }

    /**
     * Returns the float as stored; mixing it with the double rate fields widens it without
     * restoring the precision lost when it was parsed.
     */
    public float getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(float correctRate) {
        this.correctRate = correctRate;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Stores the number as given, with no unit conversion or range check.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public int getDifficultyDegree() {
        return difficultyDegree;
    }

    public void setDifficultyDegree(int difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public String getDiscernQuestionContent() {
        return discernQuestionContent;
    }

    public void setDiscernQuestionContent(String discernQuestionContent) {
        this.discernQuestionContent = discernQuestionContent;
    }

    public String getDiscernQuestionJson() {
        return discernQuestionJson;
    }

    public void setDiscernQuestionJson(String discernQuestionJson) {
        this.discernQuestionJson = discernQuestionJson;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public String getFirstSfsId() {
        return firstSfsId;
    }

    public void setFirstSfsId(String firstSfsId) {
        this.firstSfsId = firstSfsId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw int flag. Callers compare it to specific values themselves, because any
     * integer from the JSON can be stored here.
     */
    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getIsDiscernQuestion() {
        return isDiscernQuestion;
    }

    public void setIsDiscernQuestion(int isDiscernQuestion) {
        this.isDiscernQuestion = isDiscernQuestion;
    }

    public int getIsKonw() {
        return isKonw;
    }

    public void setIsKonw(int isKonw) {
        this.isKonw = isKonw;
    }

    public int getIsMiniOwnSfs() {
        return isMiniOwnSfs;
    }

    public void setIsMiniOwnSfs(int isMiniOwnSfs) {
        this.isMiniOwnSfs = isMiniOwnSfs;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public String getKlpMsg() {
        return klpMsg;
    }

    public void setKlpMsg(String klpMsg) {
        this.klpMsg = klpMsg;
    }

    public long getLastSfsTime() {
        return lastSfsTime;
    }

    public void setLastSfsTime(long lastSfsTime) {
        this.lastSfsTime = lastSfsTime;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public double getLocalErrorRate() {
        return localErrorRate;
    }

    public void setLocalErrorRate(double localErrorRate) {
        this.localErrorRate = localErrorRate;
    }

    public double getMatchingScore() {
        return matchingScore;
    }

    public void setMatchingScore(double matchingScore) {
        this.matchingScore = matchingScore;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getMinPage() {
        return minPage;
    }

    public void setMinPage(int minPage) {
        this.minPage = minPage;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getParse() {
        return parse;
    }

    public void setParse(String parse) {
        this.parse = parse;
    }

    public String getQbTypeId() {
        return qbTypeId;
    }

    public void setQbTypeId(String qbTypeId) {
        this.qbTypeId = qbTypeId;
    }

    public int getQbdAmountCount() {
        return qbdAmountCount;
    }

    public void setQbdAmountCount(int qbdAmountCount) {
        this.qbdAmountCount = qbdAmountCount;
    }

    public int getQbtErrorCount() {
        return qbtErrorCount;
    }

    public void setQbtErrorCount(int qbtErrorCount) {
        this.qbtErrorCount = qbtErrorCount;
    }

    public String getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }

    public int getQuestionGrade() {
        return questionGrade;
    }

    public void setQuestionGrade(int questionGrade) {
        this.questionGrade = questionGrade;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionStem() {
        return questionStem;
    }

    public void setQuestionStem(String questionStem) {
        this.questionStem = questionStem;
    }

    public String getQuestionStemId() {
        return questionStemId;
    }

    public void setQuestionStemId(String questionStemId) {
        this.questionStemId = questionStemId;
    }

    public int getQuestionStemSequence() {
        return questionStemSequence;
    }

    public void setQuestionStemSequence(int questionStemSequence) {
        this.questionStemSequence = questionStemSequence;
    }

    public double getRevisionRate() {
        return revisionRate;
    }

    public void setRevisionRate(double revisionRate) {
        this.revisionRate = revisionRate;
    }

    public String getSelectAnswer() {
        return selectAnswer;
    }

    public void setSelectAnswer(String selectAnswer) {
        this.selectAnswer = selectAnswer;
    }

    public String getShowQbdAnswer() {
        return showQbdAnswer;
    }

    public void setShowQbdAnswer(String showQbdAnswer) {
        this.showQbdAnswer = showQbdAnswer;
    }

    /**
     * Returns the value Gson read from the showQbtContent key, or null if that key was absent.
     */
    public String getShowQbdContent() {
        return showQbdContent;
    }

    public void setShowQbdContent(String showQbdContent) {
        this.showQbdContent = showQbdContent;
    }

    public String getShowQbdNumber() {
        return showQbdNumber;
    }

    public void setShowQbdNumber(String showQbdNumber) {
        this.showQbdNumber = showQbdNumber;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getTeacherMakeCount() {
        return teacherMakeCount;
    }

    public void setTeacherMakeCount(int teacherMakeCount) {
        this.teacherMakeCount = teacherMakeCount;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUnitMsg() {
        return unitMsg;
    }

    public void setUnitMsg(String unitMsg) {
        this.unitMsg = unitMsg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserAmountCount() {
        return userAmountCount;
    }

    public void setUserAmountCount(int userAmountCount) {
        this.userAmountCount = userAmountCount;
    }

    public int getWordField() {
        return wordField;
    }

    public void setWordField(int wordField) {
        this.wordField = wordField;
    }


    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to it are
     * visible to every holder of this bean. It can also be null.
     */
    public List<StudentFlawSweeperDomainListBean> getStudentFlawSweeperDomainList() {
        return studentFlawSweeperDomainList;
    }

    /**
     * Stores the caller's list reference without copying, so the caller and this bean share one
     * list after the call; passing null clears it.
     */
    public void setStudentFlawSweeperDomainList(List<StudentFlawSweeperDomainListBean> studentFlawSweeperDomainList) {
        this.studentFlawSweeperDomainList = studentFlawSweeperDomainList;
    }

    /**
     * Uses the "is" prefix for the boolean getter in JavaBeans style. Within these classes only
     * setChecked and Gson parsing change the value.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the nested bean reference, or null when the response carried no such object.
     */
    public QuestionBankDomainBean getQuestionBankDomain() {
        return questionBankDomain;
    }

    public void setQuestionBankDomain(QuestionBankDomainBean questionBankDomain) {
        this.questionBankDomain = questionBankDomain;
    }


    /**
     * Holds the question-bank object nested under the outer record's questionBankDomain key. Being
     * static, it keeps no hidden reference to an enclosing QuestionBean, so Gson can create it on
     * its own and it serializes independently. Its fields follow the same defaulting rules as the
     * outer class.
     */
    public static class QuestionBankDomainBean implements Serializable {

        @SerializedName("category")
        public int category;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("customField")
        public String customField;
        @SerializedName("editionId")
        public String editionId;
        @SerializedName("editionName")
        public String editionName;
        @SerializedName("fullName")
        public String fullName;
        @SerializedName("gradeId")
        public String gradeId;
        @SerializedName("gradeName")
        public String gradeName;
        @SerializedName("id")
        public String id;
        /**
         * The flag name is used exactly as the JSON key, and its int value is stored as sent.
         */
        @SerializedName("isBijian")
        public int isBijian;
        @SerializedName("isShowQBNumber")
        public int isShowQBNumber;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        @SerializedName("organChargeType")
        public int organChargeType;
        /**
         * organDiscounts and organUnitPrice are stored as separate doubles, and nothing here
         * combines them. Any price arithmetic done by callers carries binary floating-point error;
         * for example, 0.1 + 0.2 evaluates to 0.30000000000000004.
         */
        @SerializedName("organDiscounts")
        public double organDiscounts;
        @SerializedName("organId")
        public String organId;
        @SerializedName("organUnitPrice")
        public double organUnitPrice;
        @SerializedName("ownerType")
        public int ownerType;
        @SerializedName("printing")
        public String printing;
        @SerializedName("questionBankPicUrl")
        public String questionBankPicUrl;
        @SerializedName("subjectId")
        public String subjectId;
        @SerializedName("subjectName")
        public String subjectName;
        /**
         * type and category are distinct int keys and are parsed independently, with no link
         * between them.
         */
        @SerializedName("type")
        public int type;
        @SerializedName("updateTime")
        public long updateTime;
        @SerializedName("volume")
        public int volume;
        @SerializedName("wordField")
        public int wordField;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCustomField() {
            return customField;
        }

        public void setCustomField(String customField) {
            this.customField = customField;
        }

        public String getEditionId() {
            return editionId;
        }

        public void setEditionId(String editionId) {
            this.editionId = editionId;
        }

        public String getEditionName() {
            return editionName;
        }

        public void setEditionName(String editionName) {
            this.editionName = editionName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsBijian() {
            return isBijian;
        }

        public void setIsBijian(int isBijian) {
            this.isBijian = isBijian;
        }

        public int getIsShowQBNumber() {
            return isShowQBNumber;
        }

        public void setIsShowQBNumber(int isShowQBNumber) {
            this.isShowQBNumber = isShowQBNumber;
        }

        public int getLimitStart() {
            return limitStart;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrganChargeType() {
            return organChargeType;
        }

        public void setOrganChargeType(int organChargeType) {
            this.organChargeType = organChargeType;
        }

        /**
         * Returns the double exactly as parsed, with no rounding or scaling.
         */
        public double getOrganDiscounts() {
            return organDiscounts;
        }

        public void setOrganDiscounts(double organDiscounts) {
            this.organDiscounts = organDiscounts;
        }

        public String getOrganId() {
            return organId;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        /**
         * Returns the double exactly as parsed; a missing key yields 0.0.
         */
        public double getOrganUnitPrice() {
            return organUnitPrice;
        }

        public void setOrganUnitPrice(double organUnitPrice) {
            this.organUnitPrice = organUnitPrice;
        }

        public int getOwnerType() {
            return ownerType;
        }

        public void setOwnerType(int ownerType) {
            this.ownerType = ownerType;
        }

        public String getPrinting() {
            return printing;
        }

        public void setPrinting(String printing) {
            this.printing = printing;
        }

        public String getQuestionBankPicUrl() {
            return questionBankPicUrl;
        }

        public void setQuestionBankPicUrl(String questionBankPicUrl) {
            this.questionBankPicUrl = questionBankPicUrl;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getWordField() {
            return wordField;
        }

        public void setWordField(int wordField) {
            this.wordField = wordField;
        }
    }

    /**
     * Holds one element of the outer record's studentFlawSweeperDomainList array. Gson creates one
     * instance per array entry, in array order, and, being static, each instance stands alone
     * without an enclosing QuestionBean.
     */
    public static class StudentFlawSweeperDomainListBean implements Serializable {

        @SerializedName("createTime")
        public long createTime;
        @SerializedName("customField")
        public String customField;
        @SerializedName("id")
        public String id;
        /**
         * isRevision and isStudent are int flags parsed as sent. JSON booleans under these keys
         * make the parse fail.
         */
        @SerializedName("isRevision")
        public int isRevision;
        @SerializedName("isStudent")
        public int isStudent;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("organId")
        public String organId;
        /**
         * qbRelaId (a String) and qbRelation (an int) come from separate keys, and nothing here
         * keeps them consistent with each other.
         */
        @SerializedName("qbRelaId")
        public String qbRelaId;
        @SerializedName("qbRelation")
        public int qbRelation;
        /**
         * questionBankDetailId and questionBankId are separate String keys. Nothing checks them
         * against the outer record's id or questionBankId.
         */
        @SerializedName("questionBankDetailId")
        public String questionBankDetailId;
        @SerializedName("questionBankId")
        public String questionBankId;
        @SerializedName("studentId")
        public String studentId;
        @SerializedName("updateTime")
        public long updateTime;
        /**
         * userDifficultyDegree is this element's own value and is separate from the outer record's
         * difficultyDegree; neither field is derived from the other.
         */
        @SerializedName("userDifficultyDegree")
        public int userDifficultyDegree;
        @SerializedName("userId")
        public String userId;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCustomField() {
            return customField;
        }

        public void setCustomField(String customField) {
            this.customField = customField;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsRevision() {
            return isRevision;
        }

        public void setIsRevision(int isRevision) {
            this.isRevision = isRevision;
        }

        public int getIsStudent() {
            return isStudent;
        }

        public void setIsStudent(int isStudent) {
            this.isStudent = isStudent;
        }

        public int getLimitStart() {
            return limitStart;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
        }

        public String getOrganId() {
            return organId;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public String getQbRelaId() {
            return qbRelaId;
        }

        public void setQbRelaId(String qbRelaId) {
            this.qbRelaId = qbRelaId;
        }

        public int getQbRelation() {
            return qbRelation;
        }

        public void setQbRelation(int qbRelation) {
            this.qbRelation = qbRelation;
        }

        public String getQuestionBankDetailId() {
            return questionBankDetailId;
        }

        public void setQuestionBankDetailId(String questionBankDetailId) {
            this.questionBankDetailId = questionBankDetailId;
        }

        public String getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the per-element int, or 0 when that element's JSON omitted the key.
         */
        public int getUserDifficultyDegree() {
            return userDifficultyDegree;
        }

        public void setUserDifficultyDegree(int userDifficultyDegree) {
            this.userDifficultyDegree = userDifficultyDegree;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Assigns the String as given; null is accepted and simply clears the value.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


}
