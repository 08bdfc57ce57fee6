/*
 * Retrofit interface for the employee side of the backend: notice types and locations, employee
 * login and a two-factor call, password recovery, push token registration, notice requests with
 * replies, closing and photo upload, seclusion requests and check-in, managerial reports and
 * vacation requests. GPHAPIBuilder creates its implementation on first use, and every path here
 * resolves against the shared base URL. Authenticated calls take the token as an explicit
 * "authorization" header argument, and many take the UI language as "accept-language". The
 * interface holds no session state, so callers must pass the token on each call.
 */
package com.gardanor.alharamain.api;

import com.gardanor.alharamain.data.api.CloseReportResponse;
import com.gardanor.alharamain.data.api.request.EmployeeTwoFactorRequest;
import com.gardanor.alharamain.data.api.request.ForgetPasswordRequest;
import com.gardanor.alharamain.data.api.request.PushTokenRequest;
import com.gardanor.alharamain.data.api.request.ResetPasswordRequest;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.api.response.EmployeeVacationResponse;
import com.gardanor.alharamain.data.api.response.ForgetPasswordResponse;
import com.gardanor.alharamain.data.api.response.LoginResponse;
import com.gardanor.alharamain.data.api.response.NoticePhotoUploadResponse;
import com.gardanor.alharamain.data.api.response.SeclusionResponse;
import com.gardanor.alharamain.data.api.response.VisitorSavePushTokenResponse;
import com.gardanor.alharamain.data.models.Document;
import com.gardanor.alharamain.data.models.Employee;
import com.gardanor.alharamain.data.models.Notice;
import com.gardanor.alharamain.data.models.NoticeType;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.data.models.ReportLocation;
import com.gardanor.alharamain.data.models.ReportType;
import com.gardanor.alharamain.data.models.Seclusion;
import com.gardanor.alharamain.data.models.Vacation;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EmployeeAPI {
    /**
     * Selector compared in GPHAPIBuilder.init. Any value other than GPHAPI.type (0) and
     * VisitorAPI.type (1) falls to the employee branch there, so this value has to stay distinct
     * from those two.
     */
    int type = 2;

    /**
     * Parses locations with the same NoticeType model as getNoticeTypes and sends no token, only
     * the language header.
     */
    @GET("notice_location")
    Observable<ArrayList<NoticeType>> getNoticeLocations(@Header("accept-language") String lang);

    @GET("notice_type")
    Observable<ArrayList<NoticeType>> getNoticeTypes(@Header("accept-language") String lang);

    //auth
    @POST("employee/login")
    Observable<LoginResponse> employeeLogin(@Body VisitorLoginRequest loginRequest, @Header("accept-language") String language);

    /**
     * Returns the same LoginResponse type as employeeLogin, but sends only the JSON body, with no
     * accept-language header.
     */
    @POST("employee/twoFactor")
    Observable<LoginResponse> employeeTwoFactor(@Body EmployeeTwoFactorRequest employeeTwoFactorRequest);

    /**
     * Forget and reset share ForgetPasswordResponse and both take the language header; neither
     * needs a token.
     */
    @POST("employee/forget_password")
    Observable<ForgetPasswordResponse> employeeForgetPassword(@Body ForgetPasswordRequest forgetPasswordRequest, @Header("accept-language") String language);

    @POST("employee/reset_password")
    Observable<ForgetPasswordResponse> employeeResetPassword(@Body ResetPasswordRequest resetPasswordRequest, @Header("accept-language") String language);

    /**
     * Requires the authorization header because the push token is registered against the signed-in
     * employee.
     */
    @POST("employee/save_push_token")
    Observable<VisitorSavePushTokenResponse> employeeSavePushToken(@Header("authorization") String token,
                                                                  @Body PushTokenRequest data);


    //notice
    @POST("employee_notice_request")
    Observable<Notice> requestNotice(@Header("authorization") String token, @Body Notice data);

    /**
     * First of two getNotice overloads. This one returns the whole list as a plain body, so with
     * the RxJava2 adapter a non-2xx status reaches the subscriber as an error; the by-id overload
     * below wraps the result in Response, leaving status checks to the caller.
     */
    @GET("employee_notice_request")
    Observable<ArrayList<Notice>> getNotice(@Header("authorization") String token,
                                            @Header("accept-language") String language);

    @GET("employee_notice_request/{id}")
    Observable<Response<Notice>> getNotice(@Path("id") String id,
                                           @Header("authorization") String token,
                                           @Header("accept-language") String language);

    /**
     * Same list shape and headers as the list form of getNotice, fetched from the sync_notices
     * path.
     */
    @GET("employee_notice_request/sync_notices")
    Observable<ArrayList<Notice>> syncNotice(@Header("authorization") String token, @Header("accept-language") String language);

    /**
     * FormUrlEncoded sends notice_id and reply as form fields rather than JSON, and no language
     * header is sent.
     */
    @FormUrlEncoded
    @POST("employee_notice_request/reply_to_notice")
    Observable<Notice> replyNotice(@Header("authorization") String token,
                                   @Field("notice_id") String id,
                                   @Field("reply") String message);

    @FormUrlEncoded
    @POST("employee_notice_request/close_notice")
    Observable<Notice> closeNotice(@Header("authorization") String token, @Field("notice_id") String id);

    /**
     * Shares the notice_photo/upload path with VisitorAPI.uploadImg and sends no authorization
     * header; the image travels as a single string form field named "photo".
     */
    @FormUrlEncoded
    @POST("notice_photo/upload")
    Observable<NoticePhotoUploadResponse> uploadImg(@Field("photo") String image);


    //seclusion
    @POST("seclusion_request")
    Observable<SeclusionResponse> requestSeclusion(@Header("authorization") String token, @Body Seclusion request);

    @GET("seclusion_request")
    Observable<ArrayList<Seclusion>> getSeclusion(@Header("authorization") String token,
                                                  @Header("accept-language") String language);
    /**
     * Takes no token or language; the Response wrapper lets the caller read the status code even
     * when the body is empty.
     */
    @GET("seclusion_request/service_status")
    Observable<Response<SeclusionResponse>> seclusionStatus();

    /**
     * The passport value goes out as the "filter" query parameter, URL-encoded by Retrofit, while
     * checkinSeclusion sends it as the passport_no form field.
     */
    @GET("seclusion_request/findOne")
    Observable<Response<Seclusion>> findSeclusion(@Header("authorization") String token,
                                                  @Query("filter") String passport);

    @FormUrlEncoded
    @POST("seclusion_request/checkIn")
    Observable<Response<Seclusion>> checkinSeclusion(@Header("authorization") String token,
                                                     @Field("passport_no") String passport);

    //managerial reports

    @GET("managerialReports/types")
    Observable<ArrayList<ReportType>> getReportTypes(@Header("authorization") String token);

    @GET("managerialReports/locations")
    Observable<ArrayList<ReportLocation>> getReportLocations(@Header("authorization") String token);

    /**
     * Actions and categories reuse the ReportType model, so the four lookup calls differ only in
     * path, except locations, which use ReportLocation.
     */
    @GET("managerialReports/actionsTypes")
    Observable<ArrayList<ReportType>> getReportActions(@Header("authorization") String token);

    @GET("managerialReports/categories")
    Observable<ArrayList<ReportType>> getReportCategories(@Header("authorization") String token);

    /**
     * The filter string is passed to the server unchanged as a query parameter; its format is
     * decided by the caller.
     */
    @GET("managerialReports")
    Observable<ArrayList<Report>> getReports(@Header("authorization") String token, @Query("filter") String filter);

    @GET("managerialReports/delegatedEmps")
    Observable<ArrayList<Employee>> getEmplyee(@Header("authorization") String token);

    /**
     * Overloads the notice uploadImg by argument count. This one needs a token and an
     * originalName, posts to managerialReports/upload and returns a Response-wrapped Document.
     */
    @FormUrlEncoded
    @POST("managerialReports/upload")
    Observable<Response<Document>> uploadImg(@Header("authorization") String token,
                                             @Field("originalName") String originalName,
                                             @Field("base64Encoded") String image);

    @POST("managerialReports")
    Observable<Report> addReport(@Header("authorization") String token, @Body Report report);

    /**
     * The id fills the {id} segment and the Report goes out as the JSON body, whereas addReport
     * posts to the collection path without an id.
     */
    @PUT("managerialReports/{id}")
    Observable<Report> editReport(@Path("id") String id, @Header("authorization") String token, @Body Report report);

    //close report

    @POST("managerialReports/{id}/close")
    Observable<CloseReportResponse> closeReport(@Path("id") String id, @Header("authorization") String token);

    @POST("employee/vacation_request")
    Observable<EmployeeVacationResponse> requestVacation(@Header("authorization") String token, @Body Vacation vac);

    /**
     * Balance lookup and requestVacation share EmployeeVacationResponse; only the balance call
     * sends the language header.
     */
    @GET("employee/get_vacation_balance")
    Observable<EmployeeVacationResponse> getVacationBalance(@Header("authorization") String token, @Header("accept-language") String language);

}
