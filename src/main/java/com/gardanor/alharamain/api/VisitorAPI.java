/*
 * Retrofit interface for visitor calls: account creation, login, logout, password recovery, social
 * login and profile edits, wheelchair and zamzam requests, questionnaires, lecture schedules, book
 * and makhtota lists, notices with photo upload, seclusion requests, contact forms and interest
 * submissions. GPHAPIBuilder creates it with the same base URL as the other interfaces.
 * Authenticated calls take the token as the "authorization" header on each call. Most methods
 * return the plain body, so an error status reaches the subscriber as an error; the two contactUs
 * overloads and sendInterest use Response to expose the status.
 */
package com.gardanor.alharamain.api;

import com.gardanor.alharamain.data.api.request.CarRequest;
import com.gardanor.alharamain.data.api.request.ContactGPRequest;
import com.gardanor.alharamain.data.api.request.ContactUsRequest;
import com.gardanor.alharamain.data.api.request.ForgetPasswordRequest;
import com.gardanor.alharamain.data.api.request.PushTokenRequest;
import com.gardanor.alharamain.data.api.request.ResetPasswordRequest;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.api.request.VisitorNoticeRequest;
import com.gardanor.alharamain.data.api.request.ZamzamRequest;
import com.gardanor.alharamain.data.api.response.CarResponse;
import com.gardanor.alharamain.data.api.response.ContactGPResponse;
import com.gardanor.alharamain.data.api.response.ContactUsResponse;
import com.gardanor.alharamain.data.api.response.ForgetPasswordResponse;
import com.gardanor.alharamain.data.api.response.LoginResponse;
import com.gardanor.alharamain.data.api.response.NoticePhotoUploadResponse;
import com.gardanor.alharamain.data.api.response.QuestionResponse;
import com.gardanor.alharamain.data.api.response.QuestionnaireResponse;
import com.gardanor.alharamain.data.api.response.SeclusionResponse;
import com.gardanor.alharamain.data.api.response.VisitorNoticeResponse;
import com.gardanor.alharamain.data.api.response.VisitorSavePushTokenResponse;
import com.gardanor.alharamain.data.api.response.ZamzamResponse;
import com.gardanor.alharamain.data.models.Book;
import com.gardanor.alharamain.data.models.Car;
import com.gardanor.alharamain.data.models.Interest;
import com.gardanor.alharamain.data.models.Lecture;
import com.gardanor.alharamain.data.models.LectureDate;
import com.gardanor.alharamain.data.models.Makhtota;
import com.gardanor.alharamain.data.models.Questionnaire;
import com.gardanor.alharamain.data.models.Seclusion;
import com.gardanor.alharamain.data.models.User;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VisitorAPI {

    /**
     * Selector 1, tested in GPHAPIBuilder.init after GPHAPI's 0; it must differ from both other
     * type values.
     */
    int type = 1;

    /**
     * Sends the User as JSON with no token and returns the created User.
     */
    @POST("visitor")
    Observable<User> createVisitor(@Body User request);


    /**
     * Listing and creating wheelchair requests share one path and differ only by HTTP method; both
     * need the token.
     */
    @GET("visitor_wheelchair_request")
    Observable<ArrayList<Car>> getCars(@Header("authorization") String token,
                                       @Header("accept-language") String language);

    @POST("visitor_wheelchair_request")
    Observable<CarResponse> carRequest(@Header("authorization") String token, @Body CarRequest request);

    //Questionnaire
    @GET("questionnaire")
    Observable<ArrayList<QuestionResponse>> getQuestions(@Header("authorization") String token,
                                                                   @Query("filter") String filter,
                                                                   @Header("accept-language") String language);

    /**
     * The answers go out as a Questionnaire JSON body and need the token, while fetching questions
     * also takes a filter and the language.
     */
    @POST("questionnaire_answer")
    Observable<QuestionnaireResponse> sendAnswers(@Header("authorization") String token,
                                                  @Body Questionnaire request);
    //Lecture

    @GET("lecture_schedule")
    Observable<ArrayList<Lecture>> getLectureList(@Query("filter") String filter,
                                                            @Header("accept-language") String language);
    /**
     * Same filter and language pattern as getLectureList, applied to the find_dates path.
     */
    @GET("lecture_schedule/find_dates")
    Observable<ArrayList<LectureDate>> getLectureDates(@Query("filter") String filter,
                                                       @Header("accept-language") String language);

    //Notice

    @FormUrlEncoded
    @POST("notice_photo/upload")
    Observable<NoticePhotoUploadResponse> uploadImg(@Field("photo") String image);

    /**
     * Unlike the photo upload above, which sends no token, the notice request itself requires
     * authorization.
     */
    @POST("visitor_notice_request")
    Observable<VisitorNoticeResponse> visitorNoticeRequest(@Header("authorization") String token,
                                                               @Body VisitorNoticeRequest request);
    //Login

    @POST("visitor/login")
    Observable<LoginResponse> visitorLogin(@Body VisitorLoginRequest loginRequest);

    /**
     * Logout sends only the token header and no body, and it returns the same LoginResponse type
     * as login.
     */
    @POST("visitor/logout")
    Observable<LoginResponse> visitorLogout(@Header("authorization") String token);

    /**
     * Forget and reset both take the language header and no token, mirroring the employee versions
     * on the visitor paths.
     */
    @POST("visitor/forget_password")
    Observable<ForgetPasswordResponse> visitorForgetPassword(@Body ForgetPasswordRequest forgetPasswordRequest, @Header("accept-language") String language);

    @POST("visitor/reset_password")
    Observable<ForgetPasswordResponse> visitorResetPassword(@Body ResetPasswordRequest resetPasswordRequest,@Header("accept-language") String language);

    /**
     * Registers the push token against the signed-in visitor, so the authorization header is
     * required.
     */
    @POST("visitor/save_push_token")
    Observable<VisitorSavePushTokenResponse> visitorSavePushToken(@Header("authorization") String token,
                                                                       @Body PushTokenRequest data);
    //Seclusion
    @POST("seclusion_request")
    Observable<SeclusionResponse> requestSeclusion(@Header("authorization") String token, @Body Seclusion request);

    /**
     * Same path and signature as EmployeeAPI.getSeclusion; only the interface used and the token
     * passed differ.
     */
    @GET("seclusion_request")
    Observable<ArrayList<Seclusion>> getSeclusion(@Header("authorization") String token,
                                                  @Header("accept-language") String language);

    //Book

    @GET("book")
    Observable<ArrayList<Book>> getBooksList(@Query("filter") String filter,
                                             @Header("accept-language") String language);

    /**
     * Same filter and language pattern as getBooksList, applied to the makhtota path.
     */
    @GET("makhtota")
    Observable<ArrayList<Makhtota>> getMakhtotaList(@Query("filter") String filter,
                                             @Header("accept-language") String language);

    /**
     * Posts the contact form with the visitor's token and returns the plain ContactGPResponse
     * body.
     */
    @POST("contact_gp")
    Observable<ContactGPResponse> ContactGP(@Header("authorization") String token, @Body ContactGPRequest requset);

    /**
     * Two contactUs overloads post to the same path; this one adds the authorization header, and
     * the next sends the request without it.
     */
    @POST("contact_us")
    Observable<Response<ContactUsResponse>> contactUs(@Header("authorization") String token,
                                                      @Body ContactUsRequest request);

    @POST("contact_us")
    Observable<Response<ContactUsResponse>> contactUs(@Body ContactUsRequest request);

    /**
     * The social name fills the {social} segment, and the token is sent as the access_token query
     * parameter, so it appears in the request URL.
     */
    @GET("auth/{social}/callback")
    Observable<LoginResponse> socialLogin(@Path("social") String social,
                                                  @Query("access_token") String token);

    /**
     * PATCH with the visitor id in the path and the token in the header; the User body is sent as
     * JSON.
     */
    @PATCH("visitor/{id}")
    Observable<User> editUser(@Path("id") String id,
                                    @Header("authorization") String token,
                                    @Body User request);

    /**
     * Takes the token, the JSON request and the language header together, and returns the plain
     * ZamzamResponse body.
     */
    @POST("zamzam_request")
    Observable<ZamzamResponse> zamzamRequest(@Header("authorization") String token,
                                                  @Body ZamzamRequest request,
                                                  @Header("accept-language") String language);


    /**
     * Sends no token and wraps the reply in Response, so the caller checks the status itself.
     */
    @POST("visitor_interests")
    Observable<Response<Interest>> sendInterest(@Body Interest request);
}
