/*
 * Declares string keys and a read/write contract for state kept on the device: the FCM token, user
 * and employee sessions, prayer data and settings, trips, map categories and points, bookmarks,
 * notifications, fonts and counters. Most methods come in store/get pairs, and the KEY_ constants
 * give names for the stored entries. Every field here is implicitly public static final, and every
 * method is implicitly public abstract.
 */
package com.gardanor.alharamain.data.injictor;

import com.google.maps.model.LatLng;
import com.gardanor.alharamain.data.api.response.LiveStreamResponse;
import com.gardanor.alharamain.data.api.response.PrayResponse;
import com.gardanor.alharamain.data.models.Bookmark;
import com.gardanor.alharamain.data.models.MapCategory;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.data.models.Notification;
import com.gardanor.alharamain.data.models.Prayer;
import com.gardanor.alharamain.data.models.PrayerSettings;
import com.gardanor.alharamain.data.models.Trip;
import com.gardanor.alharamain.data.models.User;

import java.util.ArrayList;
import java.util.List;

public interface LocalRepo {

    //constants
    String PREFERENCE_NAME = "prefreance";
    String KEY_USER = "user";
    String KEY_EMPLOYEE = "employee";
    String KEY_TIPS = "tips";
    String KEY_NOTIFICATIONS = "notifications";
    String KEY_PRAYER = "prayer";
    String KEY_PAGE = "page";
    String KEY_IS_LOGIN = "is_login";
    String KEY_IS_LOGIN_EMPLOYEE = "is_login_emplyee";
    String CHECK_LOGIN = "check_login";
    String KEY_LINKS = "pray_response";
    String KEY_IMG = "image";
    String KEY_PRAYER_SETTINGS = "prayer_setting";
    String KEY_Current_Sala = "current_sala";
    String KEY_HAS_PRAY = "hsPray";

    /**
     * Latitude and longitude have separate keys, while getLastLocation and saveLastLocation take
     * and return one LatLng from com.google.maps.model.
     */
    String KEY_MAP_POINT = "map_point";
    String KEY_POINTS = "map_points";
    String KEY_LAST_LAT = "last_lat";
    String KEY_LAST_LNG = "last_lng";
    String KEY_COUNTER = "azkar counter";

    String KEY_FONT_POSITION = "font_position";
    String KEY_FONT_TITTLE = "font_title";
    String KEY_FONT_DESC = "font_desc";

    String KEY_MAP_CATEGORY = "map_category";
    String KEY_BOOKMARK = "Bookmark";

    String KEY_FCM = "fcm_token";
    String KEY_PRAY = "pray";
    String KEY_MSJED = "Msjed";


    String KEY_TRIP = "trip";
    String KEY_MAKKA_TRIP = "makka_trip";
    //methods

    void storeFCMToken(String token);
    String getFCMToken();
    void saveMark(String mark);

    //types
    void setMsjedType(int page);
    int getMsjedType();

    void setCurrentSala(String page);
    String getCurrentSala();

    /**
     * setCheckCount takes no argument, so how the count changes is decided by the implementation;
     * getCheckCount reads it back.
     */
    void setCheckCount();
    int getCheckCount();

    //counter
    int getCounter();
    void plusCounter();
    void resetCounter();

    //fonts
    int getTittleFont();
    int getDescFont();
    int getFontPositon();
    /**
     * saveFonts writes all three values in one call, in the order desc, title, position, while the
     * three getters read them one at a time.
     */
    void saveFonts(int desc,int title,int position);

    //location
    LatLng getLastLocation();
    void saveLastLocation(LatLng lng);

    //prayer
    void savePrayer(ArrayList<Prayer> prayer);
    ArrayList<Prayer> getPrayer();

    //Store user Profile
    void storeUser(User user);
    User getUser();
    boolean isUserLogin();
    void removeUser();
    void storeEmployee(User employee);
    User getEmployee();
    void setEmployeeLoggedOut();
    boolean isEmployeeLogin();

    //latest Sala
    void saveLatesSala(PrayResponse model);
    PrayResponse getLatestSala();

    //trip
    void saveTrips(Trip model);
    ArrayList<Trip> getTrips();
    void clearTrips();

    //makkat trip
    void saveMakkaTrips(Trip model);
    ArrayList<Trip> getMakkaTrips();
    void clearMakkaTrips();

    //landmarks categories
    void saveLandMarksCategories(ArrayList<MapCategory> list);
    ArrayList<MapCategory> getLandMarksCategories();
    /**
     * The featured getters have no parameters, so whatever selects featured categories lives in
     * the implementation.
     */
    ArrayList<MapCategory> getFeaturedCategories();
    ArrayList<MapCategory> getFeaturedMakkaCategories();

    //land marks
    void saveLandMarks(ArrayList<MapPoints> list);
    ArrayList<MapPoints> getLandMarks();

    void saveImage(String img);
    String getImage();

    /**
     * Settings are accepted as any List but are returned as an ArrayList.
     */
    void savePrayerSettings(List<PrayerSettings> settings);
    ArrayList<PrayerSettings> getPrayerSettings();

    /**
     * Two overloads accept either a list or a single Notification, while reads take a topic
     * string.
     */
    void storeNotifications(ArrayList<Notification> list);
    void storeNotifications(Notification list);
    ArrayList<Notification> getNotifications(String topic);


    void storeLinks(LiveStreamResponse model);
    LiveStreamResponse getLinks();


    boolean hasPray();

    /**
     * Prayer state is queried by the nested PrayerSettings.SALA type, here and in getAlarm.
     */
    boolean isActivePrayer(PrayerSettings.SALA sala);

    /**
     * Saved points are checked and listed by a String id but removed by an int id.
     */
    boolean haveSavedPoint(String id);

    ArrayList<MapPoints> getSavedPoints(String id);

    void storePoint(MapPoints point);
    void removePoint(int id);

    /**
     * Bookmarks are saved as whole objects but checked and removed by an int id.
     */
    ArrayList<Bookmark> getBookmarks();
    boolean hasBookmark(int id);
    void removeBookmark(int id);
    void saveBookmark(Bookmark bookmark);

    //PAGE
    void savePage(int page);
    int getPage();


    //SETTINGS
    public int getAlarm(PrayerSettings.SALA sala);

    public boolean isShown(String name);

    String getMsjed();
}
