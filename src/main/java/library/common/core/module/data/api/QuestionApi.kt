/*
 * Maps each screen request onto one ApiService call. A public method builds the request body,
 * usually Gson JSON from json(), sometimes a map, multipart parts or plain parameters. It then
 * hands call() a lambda that runs against the service. Every public method reaches call(), either
 * directly or through another method, so call() alone turns the outcome into ApiResult and reports
 * problems on the static "errMsg" channel. The three login methods also pass their result through
 * keepToken, which writes the session token to the persisted "Authorization" preference. Several
 * methods are overloads or aliases that reach the same endpoint with the same body.
 */
package library.common.core.module.data.api

import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.bean.request.AddQuestionICBean
import com.quabelio.app.pmteacher.bean.request.AddQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.AreaReqBean
import com.quabelio.app.pmteacher.bean.request.CreateClassReqBean
import com.quabelio.app.pmteacher.bean.request.ErrorQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.FeedbackReqBean
import com.quabelio.app.pmteacher.bean.request.GetEmailCodeReqBean
import com.quabelio.app.pmteacher.bean.request.GradeReqBean
import com.quabelio.app.pmteacher.bean.request.InitEmailReqBean
import com.quabelio.app.pmteacher.bean.request.KnowledgeReqBean
import com.quabelio.app.pmteacher.bean.request.LayerReqBean
import com.quabelio.app.pmteacher.bean.request.QrCodeReqBean
import com.quabelio.app.pmteacher.bean.request.QueryClassReqBean
import com.quabelio.app.pmteacher.bean.request.QueryEditionsBean
import com.quabelio.app.pmteacher.bean.request.QueryNameReqBean
import com.quabelio.app.pmteacher.bean.request.QueryQuestionBean
import com.quabelio.app.pmteacher.bean.request.QueryStudentsReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionNameReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionToEmailReqBean
import com.quabelio.app.pmteacher.bean.request.QuestionTypeReqBean
import com.quabelio.app.pmteacher.bean.request.ReportClassReqBean
import com.quabelio.app.pmteacher.bean.request.ResetPwdReqBean
import com.quabelio.app.pmteacher.bean.request.SchoolReqBean
import com.quabelio.app.pmteacher.bean.request.SectionReqBean
import com.quabelio.app.pmteacher.bean.request.SmsCodeReqBean
import com.quabelio.app.pmteacher.bean.request.SubjectReqBean
import com.quabelio.app.pmteacher.bean.request.TokenReqBean
import com.quabelio.app.pmteacher.bean.request.UpdateReqBean
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.bean.request.UserInfoReqBean
import com.quabelio.app.pmteacher.bean.response.AreaBean
import com.quabelio.app.pmteacher.bean.response.BookResBeanItem
import com.quabelio.app.pmteacher.bean.response.ChapterBean
import com.quabelio.app.pmteacher.bean.response.ClassReportDetailBean
import com.quabelio.app.pmteacher.bean.response.ClassStudentBean
import com.quabelio.app.pmteacher.bean.response.CourseBean
import com.quabelio.app.pmteacher.bean.response.EditionsBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.IcDetailBean
import com.quabelio.app.pmteacher.bean.response.LoginBean
import com.quabelio.app.pmteacher.bean.response.OrganBean
import com.quabelio.app.pmteacher.bean.response.QuestionCacheBean
import com.quabelio.app.pmteacher.bean.response.QuestionDocxBean
import com.quabelio.app.pmteacher.bean.response.QuestionKnowledgeBean
import com.quabelio.app.pmteacher.bean.response.QuestionTypeBean
import com.quabelio.app.pmteacher.bean.response.QusetionOutBean
import com.quabelio.app.pmteacher.bean.response.ReportDetailBean
import com.quabelio.app.pmteacher.bean.response.SchoolBean
import com.quabelio.app.pmteacher.bean.response.ShapeEmailResponse
import com.quabelio.app.pmteacher.bean.response.StudentBean
import com.quabelio.app.pmteacher.bean.response.StudentReportBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.bean.response.TestPaperBean
import com.quabelio.app.pmteacher.bean.response.UpdateBean
import com.quabelio.app.pmteacher.bean.response.UserInfoBean
import com.quabelio.app.pmteacher.net.ApiService
import kotlinx.coroutines.CancellationException
import library.common.core.module.network.ApiConfig
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import library.common.core.module.util.PreferenceDelegate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * The repository the ViewModels call: each method calls its ApiService endpoint and returns
 * Success with the server's response (whatever its code) or Failure with the error. A response
 * with the expired-session code posts "logon_failure" on LiveEventBus "errMsg"; a failed request
 * posts its message there.
 */
class QuestionApi(private val service: ApiService) {

    /**
     * Holds the expired-session code and a factory, so callers only need a configured Retrofit
     * instance.
     */
    companion object {
        /** The code the server answers with when the Authorization token is expired or unknown. */
        const val LOGON_FAILURE = 401

        /**
         * Retrofit generates the ApiService implementation, and the repository wraps it without
         * further setup.
         */
        fun create(retrofit: Retrofit) = QuestionApi(retrofit.create(ApiService::class.java))
    }

    /**
     * This property is persisted through PreferenceDelegate under the key "Authorization" and
     * defaults to "". Only keepToken assigns it, and each assignment writes through the delegate.
     */
    private var token by PreferenceDelegate("Authorization", "")

    // Login and account

    suspend fun sendVerifyCode(mobile: String): ApiResult<BaseResponse<String>> =
        call { smsCode(json(SmsCodeReqBean(mobile))) }

    /**
     * The carrier token goes to oneKeyLogin as a plain argument, not a JSON body, and keepToken
     * keeps the session only on a code-0 reply.
     */
    suspend fun loginByPhone(carrierToken: String): ApiResult<BaseResponse<LoginBean>> =
        keepToken(call { oneKeyLogin(carrierToken) })

    /**
     * Username and password are passed as separate endpoint parameters rather than through json().
     */
    suspend fun loginByPassword(username: String, password: String): ApiResult<BaseResponse<LoginBean>> =
        keepToken(call { pwdLogin(username, password) })

    /**
     * Like loginByPassword, a failed or non-zero reply leaves the stored token as it was.
     */
    suspend fun loginByVerifyCode(mobile: String, code: String): ApiResult<BaseResponse<LoginBean>> =
        keepToken(call { smsLogin(mobile, code) })

    /**
     * This sends the same SmsCodeReqBean body as sendVerifyCode, but to the reset endpoint. Its
     * code is later checked by the resetPwd call in smsLogin.
     */
    suspend fun sendSmsCode(mobile: String): ApiResult<BaseResponse<String>> =
        call { resetSmsCode(json(SmsCodeReqBean(mobile))) }

    /** Resets the password of [phone] with the SMS [code]. */
    suspend fun smsLogin(code: String, password: String, phone: String): ApiResult<BaseResponse<String>> =
        call { resetPwd(json(ResetPwdReqBean(code, password, phone))) }

    /**
     * TokenReqBean is passed as an object, not through json(), so the service's own converter
     * serializes it.
     */
    suspend fun getOrgans(): ApiResult<BaseResponse<List<OrganBean>>> = call { userOrgan(TokenReqBean()) }

    /** Chooses the organ the session works in. */
    suspend fun getUserInfo(bean: UserInfoReqBean): ApiResult<BaseResponse<String>> =
        call { addPmuserUseOrgan(bean) }

    /**
     * This no-argument overload returns the profile, while the overload taking UserInfoReqBean
     * posts to a different endpoint and returns only a string.
     */
    suspend fun getUserInfo(): ApiResult<BaseResponse<UserInfoBean>> = call { userInfo(TokenReqBean()) }

    /**
     * The bean is sent as Gson JSON, so any of its fields that Gson writes reach the server.
     */
    suspend fun updateUser(bean: UpdateUserReqBean): ApiResult<BaseResponse<String>> =
        call { updateOwnUser(json(bean)) }

    /**
     * This starts the email check; verifyCode then sends the same address with the code received.
     */
    suspend fun sendCode(email: String): ApiResult<BaseResponse<String>> =
        call { getInitPmEmailCode(json(GetEmailCodeReqBean(email))) }

    /**
     * The email and code travel together in one InitEmailReqBean.
     */
    suspend fun verifyCode(email: String, code: String): ApiResult<BaseResponse<String>> =
        call { initOwnOemEmail(json(InitEmailReqBean(email, code))) }

    /**
     * The feedback bean is serialized as given.
     */
    suspend fun submitFeedback(bean: FeedbackReqBean): ApiResult<BaseResponse<String>> =
        call { addOwnFeedback(json(bean)) }

    /**
     * The caller supplies the app, market and version data inside UpdateReqBean.
     */
    suspend fun checkAppUpdate(bean: UpdateReqBean): ApiResult<BaseResponse<UpdateBean>> =
        call { appUpgradeByAppIdMarketTypeVersion(json(bean)) }

    // Files

    suspend fun uploadFile(file: MultipartBody.Part): ApiResult<BaseResponse<String>> = call { uploadPic(file) }

    /**
     * All parts go in one multipart request, and the reply is typed as a list of strings.
     */
    suspend fun uploadFiles(files: List<MultipartBody.Part>): ApiResult<BaseResponse<List<String>>> =
        call { uploadPics(files) }

    /**
     * Takes the same single multipart part shape as uploadFile but calls the Word-to-PDF endpoint.
     */
    suspend fun uploadWordFile(file: MultipartBody.Part): ApiResult<BaseResponse<String>> =
        call { uploadWordToPdf(file) }

    // Base data

    suspend fun getAreas(bean: AreaReqBean): ApiResult<BaseResponse<List<AreaBean>>> = call { areas(json(bean)) }

    /**
     * The school filter is whatever SchoolReqBean carries, serialized as JSON.
     */
    suspend fun getSchools(bean: SchoolReqBean): ApiResult<BaseResponse<List<SchoolBean>>> =
        call { querySchoolDetail(json(bean)) }

    /**
     * The subject query body is built from SubjectReqBean.
     */
    suspend fun getSubjects(bean: SubjectReqBean): ApiResult<BaseResponse<List<SubjectBean>>> =
        call { subject(json(bean)) }

    /** Grades grouped by stage ("1" 小学, "2" 初中, "3" 高中). */
    suspend fun getGrades(bean: GradeReqBean): ApiResult<BaseResponse<Map<String, List<GradeBean>>>> =
        call { grade(json(bean)) }

    /**
     * Alias of getGrades(bean): same endpoint, body and result.
     */
    suspend fun getGradeList(bean: GradeReqBean): ApiResult<BaseResponse<Map<String, List<GradeBean>>>> =
        getGrades(bean)

    /** Grades with their semester grades in gradeDomainChds. */
    suspend fun getGrades(): ApiResult<BaseResponse<List<GradeBean>>> =
        call { queryGradeDetails(json(GradeReqBean("1"))) }

    /**
     * Sends a default QueryEditionsBean, so the caller chooses no filter.
     */
    suspend fun getEditions(): ApiResult<BaseResponse<List<EditionsBean>>> =
        call { queryEditions(json(QueryEditionsBean())) }

    // Classes

    suspend fun getClassList(gradeId: String?): ApiResult<BaseResponse<List<TeacherClassBean>>> =
        call { queryClasses(json(QueryClassReqBean(gradeId?.let { listOf(it) }))) }

    /**
     * Alias of getClassList. For example, "g7" becomes the one-element list ["g7"], and null
     * leaves the list null.
     */
    suspend fun fetchTeacherClasses(gradeId: String?): ApiResult<BaseResponse<List<TeacherClassBean>>> =
        getClassList(gradeId)

    /**
     * The endpoint's reply is retyped so its data may be null.
     */
    suspend fun createClass(bean: CreateClassReqBean): ApiResult<BaseResponse<TeacherClassBean?>> =
        call { addClass(json(bean)).retype() }

    /**
     * The class id is wrapped in QueryStudentsReqBean; getClassStudents takes the whole bean and
     * returns StudentBean instead.
     */
    suspend fun loadClassStudents(classId: String): ApiResult<BaseResponse<List<ClassStudentBean>>> =
        call { queryClassStudents(json(QueryStudentsReqBean(classId))) }

    /**
     * This takes a caller-built QueryStudentsReqBean and reaches a different endpoint from
     * loadClassStudents.
     */
    suspend fun getClassStudents(bean: QueryStudentsReqBean): ApiResult<BaseResponse<List<StudentBean>>> =
        call { queryOneCtchClassStudents(json(bean)) }

    /**
     * A Kotlin map serializes as a JSON object, so the body is {"gradeId": gradeId}. The list is
     * retyped as nullable.
     */
    suspend fun loadCourses(gradeId: String): ApiResult<BaseResponse<List<CourseBean>?>> =
        call { queryCourses(json(mapOf("gradeId" to gradeId))).retype() }

    /** The URL of the class invitation QR code image. */
    suspend fun generateQrCode(bean: QrCodeReqBean): ApiResult<BaseResponse<String?>> =
        call { queryOwnSimpleQrcodeUrl(json(bean)).retype() }

    // Question bank and papers

    suspend fun getKnowledge(bean: KnowledgeReqBean): ApiResult<BaseResponse<List<ChapterBean>>> =
        call { queryKnowledges(json(bean)) }

    /**
     * This overload takes a topic id as the body {"topicId": topicId} and returns knowledge points
     * instead of chapters.
     */
    suspend fun getKnowledge(topicId: String): ApiResult<BaseResponse<List<QuestionKnowledgeBean>>> =
        call { queryKnowledgeTopicDetails(json(mapOf("topicId" to topicId))) }

    /**
     * Uses the same ChapterBean result type as getKnowledge(bean), but from the section endpoint.
     */
    suspend fun getSections(bean: SectionReqBean): ApiResult<BaseResponse<List<ChapterBean>>> =
        call { querySections(json(bean)) }

    /**
     * The type list depends on the filter in QuestionTypeReqBean.
     */
    suspend fun getQuestionTypes(bean: QuestionTypeReqBean): ApiResult<BaseResponse<List<QuestionTypeBean>>> =
        call { queryQbTypes(json(bean)) }

    /**
     * getQuestionOut takes the same QuestionReqBean but calls another endpoint with another result
     * shape.
     */
    suspend fun getQuestions(bean: QuestionReqBean): ApiResult<BaseResponse<List<BookResBeanItem>>> =
        call { queryTeacherTreeQbs(json(bean)) }

    /**
     * Sends the same request bean as getQuestions.
     */
    suspend fun getQuestionOut(bean: QuestionReqBean): ApiResult<BaseResponse<QusetionOutBean>> =
        call { queryTeacherQbsToCheck(json(bean)) }

    /**
     * Returns the same QusetionOutBean shape as getQuestionOut.
     */
    suspend fun submitErrorQuestion(bean: ErrorQuestionReqBean): ApiResult<BaseResponse<QusetionOutBean>> =
        call { queryMiniUsersCatchQbsSfses(json(bean)) }

    /**
     * Puts the given questions into the selection that addQuestionRecord removes from and
     * addQuestionCopy clears.
     */
    suspend fun addQuestion(bean: AddQuestionReqBean): ApiResult<BaseResponse<String>> =
        call { addOwnMiniQBDToRedis(json(bean)) }

    /** Removes the given questions from the selection. */
    suspend fun addQuestionRecord(bean: AddQuestionReqBean): ApiResult<BaseResponse<String>> =
        call { deleteOwnMiniRedisQBD(json(bean)) }

    /** Clears the whole selection. */
    suspend fun addQuestionCopy(bean: AddQuestionReqBean): ApiResult<BaseResponse<String>> =
        call { deleteOwnMiniAllRedisQBD(json(bean)) }

    /** The selected questions kept under [qbtRedisKeyType] ("1" question bank, "3" error questions). */
    suspend fun getQuestionCache(qbtRedisKeyType: String): ApiResult<BaseResponse<List<QuestionCacheBean>>> =
        call { queryOwnMiniRedisQBD(json(mapOf("qbtRedisKeyType" to qbtRedisKeyType))) }

    /**
     * Sends only the TokenReqBean and reads back a plain Int count.
     */
    suspend fun getQuestionCount(): ApiResult<BaseResponse<Int>> = call { getUserOneRegroupQbtAmount(TokenReqBean()) }

    /**
     * Asks the server for a name for the current selection.
     */
    suspend fun queryQuestionName(bean: QueryNameReqBean): ApiResult<BaseResponse<String>> =
        call { queryQbtRedisCustomName(json(bean)) }

    /**
     * Returns the generated document as a QuestionDocxBean.
     */
    suspend fun createQuestionName(bean: QuestionNameReqBean): ApiResult<BaseResponse<QuestionDocxBean>> =
        call { addMiniRedisQBDToDB(json(bean)) }

    /**
     * Shares LayerReqBean with getQuestionDocxList; this endpoint returns one document and that
     * one returns a list.
     */
    suspend fun getQuestionDocx(bean: LayerReqBean): ApiResult<BaseResponse<QuestionDocxBean>> =
        call { addClassStudentsIdiReels(json(bean)) }

    /**
     * Same request bean as getQuestionDocx, but the reply carries a list of documents.
     */
    suspend fun getQuestionDocxList(bean: LayerReqBean): ApiResult<BaseResponse<List<QuestionDocxBean>>> =
        call { addClassStudentsLayeredReels(json(bean)) }

    /**
     * The reply of the email share is typed as ShapeEmailResponse.
     */
    suspend fun shareQuestionByEmail(bean: QuestionToEmailReqBean): ApiResult<BaseResponse<ShapeEmailResponse>> =
        call { teacherSendUsersQuestionRegroupToEamil(json(bean)) }

    // Answer cards and papers

    suspend fun addQuestion(bean: AddQuestionICBean): ApiResult<BaseResponse<QuestionDocxBean>> =
        call { addClassStudentsCardReels(json(bean)) }

    /**
     * The id travels as the JSON object {"id": id}.
     */
    suspend fun getDetail(id: String): ApiResult<BaseResponse<IcDetailBean>> =
        call { queryQuestionRegroupToJobCheck(json(mapOf("id" to id))) }

    /**
     * queryPapers calls this same endpoint and only retypes the list as mutable.
     */
    suspend fun getTestPapers(bean: QueryQuestionBean): ApiResult<BaseResponse<List<TestPaperBean>>> =
        call { queryUserQuestionRegroups(json(bean)) }

    /**
     * This is the same call as getTestPapers, cast so callers can edit the list in place.
     */
    suspend fun queryPapers(bean: QueryQuestionBean): ApiResult<BaseResponse<MutableList<TestPaperBean>>> =
        call { queryUserQuestionRegroups(json(bean)).retype() }

    // Reports

    suspend fun fetchStudentReport(bean: ReportClassReqBean): ApiResult<BaseResponse<StudentReportBean>> =
        call { queryClassesReport(json(bean)) }

    /**
     * The four report methods send the same ReportClassReqBean to different endpoints and read the
     * same StudentReportBean shape.
     */
    suspend fun fetchClassStudentReport(bean: ReportClassReqBean): ApiResult<BaseResponse<StudentReportBean>> =
        call { queryOneClassStudentsReport(json(bean)) }

    /**
     * Same request and result types as fetchStudentReport, on another endpoint.
     */
    suspend fun fetchStudentReportByGrade(bean: ReportClassReqBean): ApiResult<BaseResponse<StudentReportBean>> =
        call { queryClassesKlpsReport(json(bean)) }

    /**
     * Same request and result types as fetchStudentReport, on another endpoint.
     */
    suspend fun fetchStudentReportSummary(bean: ReportClassReqBean): ApiResult<BaseResponse<StudentReportBean>> =
        call { queryOneClassKlpsReport(json(bean)) }

    /**
     * The ids are sent under the key "sfsIds" as a JSON array, and elements may be null.
     */
    suspend fun fetchClassReportDetails(sfsIds: List<String?>): ApiResult<BaseResponse<ClassReportDetailBean>> =
        call { queryStudentsReportDetail(json(mapOf("sfsIds" to sfsIds))) }

    /**
     * Like fetchClassReportDetails but under the key "errorSfsIds" and read as ReportDetailBean.
     */
    suspend fun fetchReportDetails(errorSfsIds: List<String?>): ApiResult<BaseResponse<ReportDetailBean>> =
        call { queryOneStudentReportDetail(json(mapOf("errorSfsIds" to errorSfsIds))) }

    /**
     * Serializes any bean or map with the shared ApiConfig Gson. OkHttp encodes the string as
     * UTF-8 and adds the charset to the media type, since none is given.
     */
    private fun json(bean: Any): RequestBody =
        ApiConfig.gson.toJson(bean).toRequestBody("application/json".toMediaType())

    /** The same response seen with the nullability or mutability the caller's LiveData holds. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> BaseResponse<*>.retype() = this as BaseResponse<T>

    /**
     * The lambda has ApiService as its receiver, so call sites name endpoints directly while this
     * function owns the error handling.
     */
    private suspend fun <T> call(request: suspend ApiService.() -> BaseResponse<T>): ApiResult<BaseResponse<T>> =
        try {
            // A Retrofit suspend endpoint throws on transport failures and non-2xx HTTP statuses,
            // so only a parsed body reaches the next line.
            val response = service.request()
            // This checks the body's code field, not the HTTP status. The event is posted, yet the
            // caller still gets Success with the response.
            if (response.code == LOGON_FAILURE) LiveEventBus.get<String>("errMsg").post("logon_failure")
            // Any body code, including errors such as 401, is returned as Success, so callers must
            // check data.code themselves.
            ApiResult.Success(response)
        } catch (e: CancellationException) {
            // CancellationException extends Exception, so it must be rethrown before the general
            // catch. Otherwise a cancelled scope would return Failure and post an error message.
            throw e
        } catch (e: Exception) {
            // Falls back to toString() when the exception has no message, so the channel never
            // receives null.
            LiveEventBus.get<String>("errMsg").post(e.message ?: e.toString())
            // The exception itself is kept, and the caller decides what to show.
            ApiResult.Failure(e)
        }

    /** A successful login keeps its token, which ApiConfig and downloads send as "Authorization". */
    private fun keepToken(result: ApiResult<BaseResponse<LoginBean>>): ApiResult<BaseResponse<LoginBean>> {
        // Only a Success whose body code is 0 stores the token. Success with any other code, or a
        // Failure, leaves the stored value unchanged.
        if (result is ApiResult.Success && result.data.code == 0) token = result.data.data.authorization
        // The result passes through unchanged whether or not a token was stored.
        return result
    }
}
