/*
 * Holds one question record that Gson reads from or writes to JSON. Each @SerializedName key is
 * bound to the public field of the same name, except "topicContent", which fills questionStem.
 * Gson works on the fields directly, so the getters and setters serve only Java callers and do not
 * affect the mapping. The nested MiniQbdRedisDomainBean is filled from the "miniQbdRedisDomain"
 * object in the same pass. isChecked has no annotation and starts as true on every new instance.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Public fields and accessors reach the same storage, so a value set through either is seen by the
 * other; no setter validates, trims or copies its argument.
 */
public class QuestionCacheBean {

    /**
     * A key missing from the JSON leaves the Java default: null for the String fields, 0 for the
     * int, long and double fields, and null for the nested bean. For primitives this means an
     * absent key cannot be told apart from an explicit 0.
     */
    @SerializedName("answerContent")
    public  String answerContent;
    @SerializedName("answerContent1")
    public  String answerContent1;
    @SerializedName("answerLine")
    public  int answerLine;
    /**
     * createTime and updateTime are long, so they hold JSON numbers beyond int range; a fractional
     * JSON value here, or in any int field, makes Gson's number adapter reject the document.
     */
    @SerializedName("createTime")
    public  long createTime;
    @SerializedName("customField")
    public  String customField;
    @SerializedName("difficultyDegree")
    public  int difficultyDegree;
    @SerializedName("discernQuestionContent")
    public  String discernQuestionContent;
    @SerializedName("fileLength")
    public  int fileLength;
    @SerializedName("gradeId")
    public  String gradeId;
    @SerializedName("id")
    public  String id;
    /**
     * isAnswer, isDiscernQuestion, isKonw, isNormal and isOwn are declared int, not boolean, so
     * the JSON must send numbers; a JSON true or false under these keys fails the parse.
     */
    @SerializedName("isAnswer")
    public  int isAnswer;
    @SerializedName("isDiscernQuestion")
    public  int isDiscernQuestion;
    @SerializedName("isKonw")
    public  int isKonw;
    @SerializedName("isNormal")
    public  int isNormal;
    @SerializedName("isOwn")
    public  int isOwn;
    @SerializedName("klpMsg")
    public  String klpMsg;
    /**
     * limitStart, maxPage, minPage and page are read from their own keys; nothing here relates
     * them or keeps minPage at or below maxPage.
     */
    @SerializedName("limitStart")
    public  int limitStart;
    /**
     * Accepts both integral and fractional JSON numbers; an absent key reads as 0.0.
     */
    @SerializedName("matchingScore")
    public  double matchingScore;
    @SerializedName("maxPage")
    public  int maxPage;
    @SerializedName("minPage")
    public  int minPage;

    /**
     * Parsed as its own object; it is null when the key is missing or JSON null, so code reading
     * its fields must check it first.
     */
    @SerializedName("miniQbdRedisDomain")
    public  MiniQbdRedisDomainBean miniQbdRedisDomain;
    @SerializedName("optionA")
    public  String optionA;
    @SerializedName("optionB")
    public  String optionB;
    @SerializedName("optionC")
    public  String optionC;
    @SerializedName("optionD")
    public  String optionD;
    @SerializedName("ownerType")
    public  int ownerType;
    @SerializedName("page")
    public  int page;
    @SerializedName("pageId")
    public  String pageId;
    @SerializedName("qbTypeId")
    public  String qbTypeId;
    @SerializedName("questionBankId")
    public  String questionBankId;
    @SerializedName("questionGrade")
    public  int questionGrade;
    @SerializedName("questionNumber")
    public  String questionNumber;
    /**
     * The JSON key is "topicContent", not "questionStem". Renaming the Java field is harmless, but
     * changing this annotation would stop the stem text from loading and would change the key
     * written on output.
     */
    @SerializedName("topicContent")
    public  String questionStem;
    @SerializedName("questionStemId")
    public  String questionStemId;
    @SerializedName("questionStemSequence")
    public  int questionStemSequence;
    @SerializedName("subjectId")
    public  String subjectId;
    @SerializedName("unitId")
    public  String unitId;
    @SerializedName("unitMsg")
    public  String unitMsg;
    @SerializedName("updateTime")
    public  long updateTime;
    @SerializedName("wordField")
    public  int wordField;
    public boolean isChecked =true;
    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerContent1() {
        return answerContent1;
    }

    public int getAnswerLine() {
        return answerLine;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustomField() {
        return customField;
    }

    public int getDifficultyDegree() {
        return difficultyDegree;
    }

    public String getDiscernQuestionContent() {
        return discernQuestionContent;
    }

    public int getFileLength() {
        return fileLength;
    }

    public String getGradeId() {
        return gradeId;
    }

    /**
     * May be null when the JSON lacks "id"; nothing in this class requires a value or checks
     * uniqueness.
     */
    public String getId() {
        return id;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public int getIsDiscernQuestion() {
        return isDiscernQuestion;
    }

    public int getIsKonw() {
        return isKonw;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public String getKlpMsg() {
        return klpMsg;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public double getMatchingScore() {
        return matchingScore;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getMinPage() {
        return minPage;
    }



    /**
     * Returns the nested bean by reference, so changes made through it show in this object.
     */
    public MiniQbdRedisDomainBean getMiniQbdRedisDomain() {
        return miniQbdRedisDomain;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public int getPage() {
        return page;
    }

    public String getPageId() {
        return pageId;
    }

    public String getQbTypeId() {
        return qbTypeId;
    }

    public String getQuestionBankId() {
        return questionBankId;
    }

    public int getQuestionGrade() {
        return questionGrade;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    /**
     * Returns the text that was read from the "topicContent" key.
     */
    public String getQuestionStem() {
        return questionStem;
    }

    public String getQuestionStemId() {
        return questionStemId;
    }

    public int getQuestionStemSequence() {
        return questionStemSequence;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitMsg() {
        return unitMsg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getWordField() {
        return wordField;
    }

    /**
     * JavaBean-style boolean getter; its name matches the field's name, while the setter drops the
     * "is".
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerContent1(String answerContent1) {
        this.answerContent1 = answerContent1;
    }

    public void setAnswerLine(int answerLine) {
        this.answerLine = answerLine;
    }

    /**
     * Named setChecked rather than setIsChecked, unlike the int flags' setIsAnswer and similar
     * setters, so bean tools pair it with isChecked().
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setDifficultyDegree(int difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public void setDiscernQuestionContent(String discernQuestionContent) {
        this.discernQuestionContent = discernQuestionContent;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * Accepts null, which makes the next serialization omit "id" under Gson's default settings.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsDiscernQuestion(int isDiscernQuestion) {
        this.isDiscernQuestion = isDiscernQuestion;
    }

    public void setIsKonw(int isKonw) {
        this.isKonw = isKonw;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setKlpMsg(String klpMsg) {
        this.klpMsg = klpMsg;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public void setMatchingScore(double matchingScore) {
        this.matchingScore = matchingScore;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setMinPage(int minPage) {
        this.minPage = minPage;
    }



    /**
     * Stores the given reference as it is. Passing null clears the nested data, and later changes
     * to the passed object show through this bean.
     */
    public void setMiniQbdRedisDomain(MiniQbdRedisDomainBean miniQbdRedisDomain) {
        this.miniQbdRedisDomain = miniQbdRedisDomain;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setQbTypeId(String qbTypeId) {
        this.qbTypeId = qbTypeId;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }

    public void setQuestionGrade(int questionGrade) {
        this.questionGrade = questionGrade;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    /**
     * Writes the field that Gson serializes under the "topicContent" key.
     */
    public void setQuestionStem(String questionStem) {
        this.questionStem = questionStem;
    }

    public void setQuestionStemId(String questionStemId) {
        this.questionStemId = questionStemId;
    }

    public void setQuestionStemSequence(int questionStemSequence) {
        this.questionStemSequence = questionStemSequence;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitMsg(String unitMsg) {
        this.unitMsg = unitMsg;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWordField(int wordField) {
        this.wordField = wordField;
    }

    /**
     * Static nested class, so Gson can build it without an outer QuestionCacheBean instance. Its
     * questionBankId is separate from the outer bean's field of the same name, and nothing checks
     * that the two match.
     */
    public static class MiniQbdRedisDomainBean {
        /**
         * As in the outer class, a missing key leaves 0 for the int fields and null for the String
         * fields.
         */
        @SerializedName("qbSource")
        public int qbSource;
        @SerializedName("questionBankDetailId")
        public String questionBankDetailId;
        @SerializedName("questionBankId")
        public String questionBankId;
        @SerializedName("useSort")
        public int useSort;

        public int getQbSource() {
            return qbSource;
        }

        public String getQuestionBankDetailId() {
            return questionBankDetailId;
        }

        public String getQuestionBankId() {
            return questionBankId;
        }

        public int getUseSort() {
            return useSort;
        }

        public void setQbSource(int qbSource) {
            this.qbSource = qbSource;
        }

        public void setQuestionBankDetailId(String questionBankDetailId) {
            this.questionBankDetailId = questionBankDetailId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public void setUseSort(int useSort) {
            this.useSort = useSort;
        }
    }

}
