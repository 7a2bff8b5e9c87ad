/*
 * Declares the Retrofit contract for the teacher app's backend. Every call is a suspend POST to a
 * path relative to the base URL configured elsewhere, and every reply is parsed into a
 * BaseResponse wrapping a typed payload. Most endpoints take a RequestBody the caller has already
 * built, so the caller chooses the encoding. TokenReqBean and UserInfoReqBean bodies are instead
 * serialized by the converter registered on Retrofit. The login calls send form fields and the
 * uploads send multipart parts. Because the functions suspend, a non-2xx status is thrown as an
 * HttpException and a transport failure as an IOException rather than returned.
 */
package com.quabelio.app.pmteacher.net

import com.quabelio.app.pmteacher.bean.request.TokenReqBean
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

import library.common.core.module.network.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths begin with groups such as osmdb, qbms, oempc, oempc2 and zuul/osmdb. None starts with a
 * slash, so Retrofit appends each one to the base URL's path instead of replacing that path.
 */
interface ApiService {
    /*获取短信*/
    @POST("getSmsCode")
    suspend fun smsCode(@Body body: RequestBody): BaseResponse<String>

    /**
     * loginType has a default, so a caller that passes only username and password still sends
     * loginType=PmtchmToken as a third form field.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("upwLogin")
    suspend fun pwdLogin(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("loginType") loginType: String = "PmtchmToken"
    ): BaseResponse<LoginBean>

    /**
     * The Kotlin parameters are named username and password but go out as the form fields mobile
     * and smsCode. Callers must pass the phone number first and the received code second.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("smsLogin")
    suspend fun smsLogin(
        @Field("mobile") username: String,
        @Field("smsCode") password: String,
        @Field("loginType") loginType: String = "PmtchmToken"
    ): BaseResponse<LoginBean>

    /**
     * Posts to the same smsLogin path as smsLogin, but the form carries only mobile and loginType,
     * with no smsCode field.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("smsLogin")
    suspend fun oneKeyLogin(
        @Field("mobile") mobile: String,
        @Field("loginType") loginType: String = "PmtchmToken"
    ): BaseResponse<LoginBean>

    /**
     * No form fields are declared, so the body is empty; the explicit form Content-Type header
     * stays.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("logout")
    suspend fun logout(): BaseResponse<LoginBean>

    /**
     * TokenReqBean is a typed body, so the Retrofit converter encodes it rather than the caller.
     * The same holds for queryOwnUserQuestionBanks, userOrgan and getUserOneRegroupQbtAmount.
     */
    @POST("osmdb/userRest/queryLoginUserByUserId")
    suspend fun userInfo(@Body body: TokenReqBean): BaseResponse<UserInfoBean>

    @POST("qbms/userQuestionBankRest/queryOwnUserQuestionBanks")
    suspend fun queryOwnUserQuestionBanks(@Body body: TokenReqBean): BaseResponse<String>

    @POST("osmdb/userOrganRest/queryUserOwnOrgan")
    suspend fun userOrgan(@Body body: TokenReqBean): BaseResponse<List<OrganBean>>

    @POST("osmdb/latestAreaRest/queryLatesAreas")
    suspend fun areas(@Body body: RequestBody): BaseResponse<List<AreaBean>>

    @POST("osmdb/subjectRest/querySubjectsFromRedis")
    suspend fun subject(@Body body: RequestBody): BaseResponse<List<SubjectBean>>

    @POST("osmdb/schoolRest/querySchoolDetail")
    suspend fun querySchoolDetail(@Body body: RequestBody): BaseResponse<List<SchoolBean>>

    /**
     * queryGradeDetails returns a flat list, but this reply is a map from string keys to grade
     * lists, so a key that is absent yields null on lookup.
     */
    @POST("osmdb/gradeRest/queryPGradeDetails")
    suspend fun grade(@Body body: RequestBody): BaseResponse<Map<String, List<GradeBean>>>

    @POST("osmdb/gradeRest/queryGradeDetails")
    suspend fun queryGradeDetails(@Body body: RequestBody): BaseResponse<List<GradeBean>>

    @POST("qbms/editionRest/queryEditions")
    suspend fun queryEditions(@Body body: RequestBody): BaseResponse<List<EditionsBean>>

    /**
     * The Kotlin name differs from the path, which is addUserUseOrgan.
     */
    @POST("osmdb/userRest/addUserUseOrgan")
    suspend fun addPmuserUseOrgan(@Body body: UserInfoReqBean): BaseResponse<String>

    /**
     * Posts to initOemUserPasswordByMobile. The matching SMS code request is resetSmsCode, which
     * posts to getInitOemPasswordSmsCode.
     */
    @POST("osmdb/userRest/initOemUserPasswordByMobile")
    suspend fun resetPwd(@Body body: RequestBody): BaseResponse<String>

    @POST("oempc2/class/queryManagedClasses")
    suspend fun queryClasses(@Body body: RequestBody): BaseResponse<List<TeacherClassBean>>

    @POST("zuul/osmdb/fileRest/uploadPic")
    @Multipart
    suspend fun uploadPic(@Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * Each list element becomes its own part of one multipart request, and the reply is a list of
     * strings. An empty list fails before sending, because OkHttp refuses to build a multipart
     * body with no parts.
     */
    @POST("zuul/osmdb/fileRest/uploadPics")
    @Multipart
    suspend fun uploadPics(@Part file: List<MultipartBody.Part>): BaseResponse<List<String>>

    @POST("oempc2/class/teacherCreateClass")
    suspend fun addClass(@Body body: RequestBody): BaseResponse<TeacherClassBean>

    @POST("oempc/ctchClassMobileRest/queryOneCtchClassStudents")
    suspend fun queryOneCtchClassStudents(@Body body: RequestBody): BaseResponse<List<StudentBean>>

    @POST("oempc2/student/queryClassStudents")
    suspend fun queryClassStudents(@Body body: RequestBody): BaseResponse<List<ClassStudentBean>>

    /**
     * Posts to queryClassStudentsSfses. It returns the same QusetionOutBean payload as
     * queryTeacherQbsToCheck.
     */
    @POST("qbms/qbRest/queryClassStudentsSfses")
    suspend fun queryMiniUsersCatchQbsSfses(@Body body: RequestBody): BaseResponse<QusetionOutBean>

    /**
     * Of the three addClassStudents*Reels calls, only the layered one returns a list of
     * QuestionDocxBean; the Idi and Card variants return a single one.
     */
    @POST("qbms/qbRest/addClassStudentsLayeredReels")
    suspend fun addClassStudentsLayeredReels(@Body body: RequestBody): BaseResponse<List<QuestionDocxBean>>

    @POST("qbms/qbRest/addClassStudentsIdiReels")
    suspend fun addClassStudentsIdiReels(@Body body: RequestBody): BaseResponse<QuestionDocxBean>

    @POST("qbms/qbRest/addClassStudentsCardReels")
    suspend fun addClassStudentsCardReels(@Body body: RequestBody): BaseResponse<QuestionDocxBean>

    @POST("qbms/qbRest/addOwnQbtRedisToDb")
    suspend fun addMiniRedisQBDToDB(@Body body: RequestBody): BaseResponse<QuestionDocxBean>

    @POST("qbms/qbRest/queryQbtRedisCustomName")
    suspend fun queryQbtRedisCustomName(@Body body: RequestBody): BaseResponse<String>

    @POST("qbms/qbRest/queryOneClassKlpsReport")
    suspend fun queryOneClassKlpsReport(@Body body: RequestBody): BaseResponse<StudentReportBean>

    @POST("qbms/knowledgeTopicRest/queryKnowledgeTopicDetails")
    suspend fun queryKnowledgeTopicDetails(@Body body: RequestBody): BaseResponse<List<QuestionKnowledgeBean>>

    @POST("qbms/qbRest/queryClassesKlpsReport")
    suspend fun queryClassesKlpsReport(@Body body: RequestBody): BaseResponse<StudentReportBean>

    @POST("qbms/qbRest/queryOneClassStudentsReport")
    suspend fun queryOneClassStudentsReport(@Body body: RequestBody): BaseResponse<StudentReportBean>

    @POST("qbms/qbRest/queryStudentsReportDetail")
    suspend fun queryStudentsReportDetail(
        @Body body: RequestBody
    ): BaseResponse<ClassReportDetailBean>

    @POST("oempc2/course/queryCourses")
    suspend fun queryCourses(@Body body: RequestBody): BaseResponse<List<CourseBean>>

    @POST("qbms/qbRest/queryTeacherTreeQbs")
    suspend fun queryTeacherTreeQbs(@Body body: RequestBody): BaseResponse<List<BookResBeanItem>>

    /**
     * Posts to queryOneChapterKnowledges and shares the ChapterBean list payload with
     * queryKnowledges below.
     */
    @POST("qbms/chapterKnowledgeRest/queryOneChapterKnowledges")
    suspend fun querySections(@Body body: RequestBody): BaseResponse<List<ChapterBean>>

    @POST("qbms/chapterKnowledgeRest/queryKnowledges")
    suspend fun queryKnowledges(@Body body: RequestBody): BaseResponse<List<ChapterBean>>

    @POST("qbms/qbTypeRest/queryQbTypes")
    suspend fun queryQbTypes(@Body body: RequestBody): BaseResponse<List<QuestionTypeBean>>

    /**
     * Kotlin names with Mini and QBD map to paths with Qbt. This call posts to addOwnQbtToRedis,
     * and the next three post to queryOwnQbtRedis, deleteOwnQbtRedis and deleteOwnAllQbtRedis.
     */
    @POST("qbms/qbRest/addOwnQbtToRedis")
    suspend fun addOwnMiniQBDToRedis(@Body body: RequestBody): BaseResponse<String>

    @POST("qbms/qbRest/queryOwnQbtRedis")
    suspend fun queryOwnMiniRedisQBD(@Body body: RequestBody): BaseResponse<List<QuestionCacheBean>>

    @POST("qbms/qbRest/deleteOwnQbtRedis")
    suspend fun deleteOwnMiniRedisQBD(@Body body: RequestBody): BaseResponse<String>

    @POST("qbms/qbRest/deleteOwnAllQbtRedis")
    suspend fun deleteOwnMiniAllRedisQBD(@Body body: RequestBody): BaseResponse<String>

    /**
     * Uses the same zuul/osmdb/fileRest prefix and the same single unnamed part as uploadPic.
     */
    @POST("zuul/osmdb/fileRest/uploadWordToPdf")
    @Multipart
    suspend fun uploadWordToPdf(@Part file: MultipartBody.Part): BaseResponse<String>

    @POST("osmdb/appVersionRest/appUpgradeByAppIdMarketTypeVersion")
    suspend fun appUpgradeByAppIdMarketTypeVersion(@Body body: RequestBody): BaseResponse<UpdateBean>

    @POST("osmdb/qrcodeRest/queryOwnSimpleQrcodeUrl")
    suspend fun queryOwnSimpleQrcodeUrl(@Body body: RequestBody): BaseResponse<String>

    @POST("qbms/qbRest/teacherSendUsersQuestionRegroupToEamil")
    suspend fun teacherSendUsersQuestionRegroupToEamil(@Body body: RequestBody): BaseResponse<ShapeEmailResponse>

    @POST("getInitOemPasswordSmsCode")
    suspend fun resetSmsCode(@Body body: RequestBody): BaseResponse<String>

    @POST("osmdb/userRest/updateOwnUser")
    suspend fun updateOwnUser(@Body body: RequestBody): BaseResponse<String>

    /**
     * The path is getInitOemEmailCode, so the Kotlin name and the path differ.
     */
    @POST("getInitOemEmailCode")
    suspend fun getInitPmEmailCode(@Body body: RequestBody): BaseResponse<String>

    @POST("osmdb/userRest/initOwnOemEmail")
    suspend fun initOwnOemEmail(@Body body: RequestBody): BaseResponse<String>

    @POST("osmdb/feedbackRest/addOwnFeedback")
    suspend fun addOwnFeedback(@Body body: RequestBody): BaseResponse<String>

    @POST("qbms/qbRest/queryTeacherQbsToCheck")
    suspend fun queryTeacherQbsToCheck(@Body body: RequestBody): BaseResponse<QusetionOutBean>

    @POST("qbms/qbRest/queryClassesReport")
    suspend fun queryClassesReport(@Body body: RequestBody): BaseResponse<StudentReportBean>

    @POST("qbms/qbRest/queryOneStudentReportDetail")
    suspend fun queryOneStudentReportDetail(@Body body: RequestBody): BaseResponse<ReportDetailBean>

    @POST("qbms/qbRest/queryQuestionRegroupToJobCheck")
    suspend fun queryQuestionRegroupToJobCheck(@Body body: RequestBody): BaseResponse<IcDetailBean>

    @POST("qbms/questionRegroupRest/queryUserQuestionRegroups")
    suspend fun queryUserQuestionRegroups(@Body body: RequestBody): BaseResponse<List<TestPaperBean>>

    /**
     * This is the only call whose payload is a bare Int, boxed as Integer inside BaseResponse.
     */
    @POST("qbms/qbRest/getUserOneRegroupQbtAmount")
    suspend fun getUserOneRegroupQbtAmount(@Body body: TokenReqBean): BaseResponse<Int>
}
