/*
 * Retrofit interface for general content, such as settings, streaming links, articles, news,
 * nationalities, landmarks, khotba lists, prayer data, crowd status and nearby-place search,
 * together with the wheelchair-driver permit calls that need a token. Most methods wrap the body
 * in Response, so the subscriber receives non-2xx replies as values and must check isSuccessful
 * itself. Three methods name absolute URLs, which Retrofit uses in place of the base URL set in
 * GPHAPIBuilder.
 */
package com.gardanor.alharamain.api;

import com.google.maps.model.PlacesSearchResponse;
import com.gardanor.alharamain.data.api.response.ArfaResponse;
import com.gardanor.alharamain.data.api.response.AvailableStatusResponse;
import com.gardanor.alharamain.data.api.response.LiveStreamResponse;
import com.gardanor.alharamain.data.api.response.PrayResponse;
import com.gardanor.alharamain.data.api.response.PrayerResponse;
import com.gardanor.alharamain.data.models.Article;
import com.gardanor.alharamain.data.models.Document;
import com.gardanor.alharamain.data.models.Khotba;
import com.gardanor.alharamain.data.models.MapCategory;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.News;
import com.gardanor.alharamain.data.models.Permit;
import com.gardanor.alharamain.data.models.Traffic;
import com.gardanor.alharamain.data.models.UploadComment;
import com.gardanor.alharamain.data.models.UploadPermit;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GPHAPI {
    /**
     * Selector value 0, the first case tested in GPHAPIBuilder.init.
     */
    int type = 0;
    /**
     * An absolute URL, so the request leaves the base host but still passes through the same
     * OkHttp client and its interceptors.
     */
    @GET("https://settings.example/api/settings")
    Observable<Response<ArfaResponse>> getArfa();

    /**
     * Returns the plain body, unlike most methods here, so an error status arrives as onError
     * rather than as a Response.
     */
    @GET("misc/streaming_urls")
    Observable<LiveStreamResponse> getLinks();

    @GET("article/findOne")
    Observable<Response<Article>> getContent(@Query("filter") String filter, @Header("accept-language") String language);

    @GET("news")
    Observable<Response<ArrayList<News>>> getLatestNews(@Query("filter") String filter,@Header("accept-language") String language);

    @GET("news/{id}")
    Observable<Response<News>> getNews(@Path("id") String id,@Header("accept-language") String language);

    @GET("nationality")
    Observable<ArrayList<Nationality>> getNationalities(@Header("accept-language") String language);

    /**
     * Sends the passport number as the form field "passportNo" and returns the availability result
     * wrapped in Response.
     */
    @FormUrlEncoded
    @POST("wheelchairDriver/checkPassportAvailability")
    Observable<Response<AvailableStatusResponse>> checkAvailable(@Header("authorization") String token,
                                                                 @Field("passportNo") String passportNo);

    /**
     * Uses the same form fields as EmployeeAPI's managerial upload, but posts them to
     * wheelchairDriver/upload.
     */
    @FormUrlEncoded
    @POST("wheelchairDriver/upload")
    Observable<Response<Document>> uploadImg(@Header("authorization") String token,
                                             @Field("originalName") String originalName,
                                             @Field("base64Encoded") String image);

    @GET("wheelchairDriver")
    Observable<Response<ArrayList<Permit>>> getPermits(@Header("accept-language") String language,
                                                       @Header("authorization") String token);

    /**
     * Posts the UploadPermit as JSON and reads an UploadPermit back; both the language and token
     * headers are required.
     */
    @POST("wheelchairDriver")
    Observable<Response<UploadPermit>> requestPermit(@Body UploadPermit request,
                                                     @Header("accept-language") String language,
                                                     @Header("authorization") String token);

    /**
     * The id fills the {id} segment, and the comment goes out as the JSON body.
     */
    @POST("wheelchairDriver/{id}/comment")
    Observable<Response<Permit>> addComment(@Header("authorization") String token,
                                            @Path("id") String id,
                                            @Body UploadComment request);


    @GET("landmarkCategories")
    Observable<Response<ArrayList<MapCategory>>> getCategories(@Header("accept-language") String lang);

    /**
     * The filter string is sent unchanged as a query parameter alongside the language header.
     */
    @GET("landmarks")
    Observable<Response<ArrayList<MapPoints>>> getLandMark(@Header("accept-language") String lang,
                                                           @Query("filter") String filter);

    @GET("pray/findOne")
    Observable<Response<PrayResponse>> getPray(@Query("filter") String filter);


    @GET("khotba")
    Observable<Response<ArrayList<Khotba>>> getkhotba(@Query("filter") String filter, @Header("accept-language") String language);



    @GET("https://api.aladhan.com/v1/calendar?")
    Observable<Response<PrayerResponse>> getPrayers(@Query("latitude") double lat,
                                                    @Query("longitude") double lng,
                                                    @Query("method") int method);

    /**
     * The filter argument is sent as the "haram" query parameter, not as "filter".
     */
    @GET("misc/getHaramCrowdStatus")
    Observable<Response<ArrayList<Traffic>>> getTraffic(@Header("accept-language") String langauge,
                                                        @Query("haram") String filter);

    /**
     * The key and radius are fixed in the annotation's query string, and Retrofit appends keyword,
     * location and language after them; location is a single string formatted by the caller.
     */
    @GET("https://maps.googleapis.com/maps/api/place/nearbysearch/json?key=YOUR_GOOGLE_PLACES_API_KEY&radius=10000")
    Observable<Response<PlacesSearchResponse>> searchPlaces(@Query("keyword") String filter,
                                                            @Query("location") String location,
                                                            @Query("language") String language);
}
