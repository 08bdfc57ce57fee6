/*
 * Keeps the app's local state in one private SharedPreferences file: login flags and the user and
 * employee profiles, the chosen masjid, saved map points, notifications, trips, bookmarks, prayer
 * data and settings, font choices, the last location and a counter. Objects and lists are stored
 * as Gson JSON strings and read back with a JSON fallback, so a missing key yields an empty list
 * or a default object rather than null. Every list update is read-modify-write: the stored list is
 * parsed, changed in memory and written back whole under the same key. Points, notifications and
 * categories carry a haram string; getMsjed turns the stored masjid type into that string, and
 * several getters filter by it. All writes go through apply, so later reads see them at once while
 * the disk write runs in the background.
 */
package com.gardanor.alharamain.data.injictor;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.maps.model.LatLng;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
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
import com.gardanor.alharamain.data.models.UserToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds no caches, so every getter reparses the stored JSON and returns fresh objects that callers
 * can change without touching storage until they save them.
 */
public class LocalRepoImpl implements LocalRepo {

    /**
     * The only storage handle, used by every method; all keys share this one file, so key names
     * must stay distinct, as "map_point" for the user's points and "map_points" for landmarks do.
     */
    private SharedPreferences prefs;


    public LocalRepoImpl(Context context) {
        // Everything is read from the file with this exact name; changing the name would leave all
        // earlier data unread.
        prefs = context.getSharedPreferences("prefreance", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isUserLogin() {
        // False until storeUser runs, and false again once removeUser has removed the flag.
        return prefs.getBoolean("is_login", false);
    }

    @Override
    public void storeUser(User user) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user", gson.toJson(user));
        // The flag goes into the same editor batch as the user JSON, so both change together.
        editor.putBoolean("is_login", true);
        editor.apply();
    }

    @Override
    public void removeUser() {
        SharedPreferences.Editor editor = prefs.edit();
        // Two apply calls on the same editor; after both, isUserLogin reads false and getUser
        // falls back to its default user.
        editor.remove("user").apply();
        editor.remove("is_login").apply();
    }

    @Override
    public User getUser() {
        Gson gson = new Gson();

        User user = new User();
        user.setToken(new UserToken());

        // With no stored user, the fallback is the JSON of a fresh User with an empty UserToken,
        // so the parsed result carries a token object rather than none.
        user = gson.fromJson(prefs.getString("user", new Gson().toJson(user)), User.class);
        return user;
    }

    @Override
    public int getCheckCount() {
        return prefs.getInt("check_login", 0);
    }
    @Override
    public void setCheckCount() {
        SharedPreferences.Editor editor = prefs.edit();
        // Writes the constant 1 rather than incrementing, so getCheckCount is 0 before the first
        // call and 1 after any number of calls.
        editor.putInt("check_login", 1);
        editor.apply();
    }


    @Override
    public void storeEmployee(User user) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("employee", gson.toJson(user));
        // Employee login uses its own keys, separate from the user login, so a user and an
        // employee can be stored at the same time.
        editor.putBoolean("is_login_emplyee", true);
        editor.apply();
    }

    @Override
    public void setEmployeeLoggedOut() {
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is set to false rather than removed, while the employee JSON is removed;
        // isEmployeeLogin reads false either way.
        editor.putBoolean("is_login_emplyee", false).apply();
        editor.remove("employee").apply();
    }

    @Override
    public boolean isEmployeeLogin() {
        return prefs.getBoolean("is_login_emplyee", false);
    }

    @Override
    public void storePoint(MapPoints point) {
        // The whole list, every masjid's points, is read before the new point is appended.
        ArrayList<MapPoints> points = allPoints();
        // Appended at the end with whatever haram the point already carries; the current masjid is
        // not stamped onto it here.
        points.add(point);

        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("map_point", gson.toJson(points));
        editor.apply();
    }

    @Override
    public void removePoint(int id) {
        String haram = getMsjed();
        // Starts from the current masjid's filtered list, which also holds points with no haram.
        ArrayList<MapPoints> points = getSavedPoints(haram);
        // ArrayList.remove(int) removes by position, so id is an index into the filtered list, not
        // a point id: with filtered points [A, B] and id 1, B is dropped. An out-of-range id
        // throws IndexOutOfBoundsException before anything is written.
        points.remove(id);
        // The other masjids' points are written back after the current one's.
        for (MapPoints point : allPoints()) {
            // Points with a null haram are not added again here, because they already came through
            // the filtered list; the saved order becomes the current masjid's points first, then
            // the others.
            if (point.getHaram() != null && !point.getHaram().equals(haram)) points.add(point);
        }

        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("map_point", gson.toJson(points));
        editor.apply();
    }

    /** Every masjid's saved points, as stored. */
    private ArrayList<MapPoints> allPoints() {
        // The "[]" fallback gives an empty list when nothing is stored; Gson builds an ArrayList
        // for a List type, which is why the result fits the ArrayList return.
        return new Gson().fromJson(prefs.getString("map_point", "[]"), new TypeToken<List<MapPoints>>() {
        }.getType());
    }

    @Override
    public ArrayList<MapPoints> getSavedPoints(String haram) {
        Gson gson = new Gson();

        ArrayList<MapPoints> data = new ArrayList<>();

        // The fallback is the JSON of the empty data list, so a missing key parses to an empty
        // list.
        ArrayList<MapPoints> points = gson.fromJson(prefs.getString("map_point", gson.toJson(data)), new TypeToken<List<MapPoints>>() {
        }.getType());

        // A point with no haram passes for every masjid: asked for "X", a point with "X" is kept,
        // one with "Y" is skipped, and one with null is kept.
        for (MapPoints point : points) {
            if (point.getHaram() != null) {
                if (!point.getHaram().equals(haram)) {
                    continue;
                }

            }
            data.add(point);
        }

        return data;
    }


    @Override
    public void storeNotifications(Notification notification) {
        // Date fields are written with Gson's DateTypeAdapter in this writer; the list writer and
        // the reader below use a plain Gson.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
        // The whole list, every haram's notifications, is read.
        ArrayList<Notification> notifications = gson.fromJson(prefs.getString("notifications", "[]"), new TypeToken<List<Notification>>() {
        }.getType());
        // Inserted at index 0, so the stored list runs newest first and getNotifications keeps
        // that order.
        notifications.add(0, notification);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("notifications", gson.toJson(notifications));
        editor.apply();
    }


    @Override
    public ArrayList<Notification> getNotifications(String haram) {
        Gson gson = new Gson();

        ArrayList<Notification> data = new ArrayList<>();

        ArrayList<Notification> notifications = gson.fromJson(prefs.getString("notifications", gson.toJson(data)), new TypeToken<List<Notification>>() {
        }.getType());

        // Same rule as for points: notifications without a haram are shown for every masjid.
        for (Notification notification : notifications) {
            if (notification.getHaram() != null) {
                if (!notification.getHaram().equals(haram)) {
                    continue;
                }

            }
            data.add(notification);
        }
        return data;
    }

    @Override
    public void storeNotifications(ArrayList<Notification> notifications) {
        Gson gson = new Gson();

        SharedPreferences.Editor editor = prefs.edit();
        // Replaces the whole stored list, all harams included, so the caller must pass the
        // complete list.
        editor.putString("notifications", gson.toJson(notifications));
        editor.apply();
    }


    @Override
    public User getEmployee() {
        Gson gson = new Gson();

        User user = new User();

        // Unlike getUser, the fallback User gets no token set.
        user = gson.fromJson(prefs.getString("employee", new Gson().toJson(user)), User.class);
        return user;
    }

    @Override
    public int getMsjedType() {
        // Defaults to MASJED_HARAM when no masjid has been chosen.
        return prefs.getInt("Msjed", Constants.MASJED_HARAM);
    }

    @Override
    public void setMsjedType(int msjedType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Msjed", msjedType);
        editor.apply();
    }

    @Override
    public String getMsjed() {
        int msjedType = prefs.getInt("Msjed", Constants.MASJED_HARAM);
        // Any type other than MASJED_NABWY, including unknown values, maps to MAKKA_HARAM.
        return msjedType == Constants.MASJED_NABWY ? Constants.NABWI_HARAM : Constants.MAKKA_HARAM;
    }


    @Override
    public String getFCMToken() {
        // Null until storeFCMToken has run.
        return prefs.getString("fcm_token", null);
    }

    @Override
    public void storeFCMToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fcm_token", token);
        editor.apply();
    }

    @Override
    public void storeLinks(LiveStreamResponse response) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        // Stored under "pray_response"; getLinks reads the same key back.
        editor.putString("pray_response", gson.toJson(response));
        editor.apply();
    }

    @Override
    public LiveStreamResponse getLinks() {
        Gson gson = new Gson();

        LiveStreamResponse response = new LiveStreamResponse();

        // With nothing stored, the JSON of a new LiveStreamResponse is parsed, so the result is
        // not null.
        response = gson.fromJson(prefs.getString("pray_response", new Gson().toJson(response)), LiveStreamResponse.class);
        return response;

    }

    @Override
    public int getTittleFont() {
        // When no font has been saved, the dimen resource id R.dimen.main_font_size is returned
        // rather than a size.
        return prefs.getInt("font_title", R.dimen.main_font_size);
    }

    @Override
    public int getDescFont() {
        return prefs.getInt("font_desc", R.dimen.normal_font_size);
    }

    @Override
    public int getFontPositon() {
        // Defaults to position 1 until saveFonts runs.
        return prefs.getInt("font_position", 1);
    }

    @Override
    public void saveFonts(int tittle, int desc, int positin) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("font_title", tittle);
        editor.putInt("font_desc", desc);
        editor.putInt("font_position", positin);
        // All three values go in one apply, so title, description and position change together.
        editor.apply();
    }

    @Override
    public void saveLatesSala(PrayResponse response) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pray", gson.toJson(response));
        // hsPray is set alongside the pray JSON, letting hasPray tell real data from the default
        // object getLatestSala parses when nothing is stored.
        editor.putBoolean("hsPray", true);
        editor.apply();
    }

    @Override
    public boolean hasPray() {
        return prefs.getBoolean("hsPray", false);
    }

    @Override
    public PrayResponse getLatestSala() {
        Gson gson = new Gson();

        PrayResponse response = new PrayResponse();

        // With no stored prayer response, the JSON of an empty PrayResponse is parsed.
        return gson.fromJson(prefs.getString("pray", new Gson().toJson(response)), PrayResponse.class);

    }

    @Override
    public ArrayList<MapPoints> getLandMarks() {
        Gson gson = new Gson();

        ArrayList<MapPoints> points = new ArrayList<>();

        // Landmarks live under "map_points", apart from the user's own points under "map_point".
        return gson.fromJson(prefs.getString("map_points", gson.toJson(points)), new TypeToken<List<MapPoints>>() {
        }.getType());
    }

    @Override
    public void saveLandMarks(ArrayList<MapPoints> points) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        // Overwrites the whole landmark list.
        editor.putString("map_points", gson.toJson(points));
        editor.apply();
    }

    @Override
    public void saveMakkaTrips(Trip trip) {
        Gson gson = new Gson();

        ArrayList<Trip> trips = getMakkaTrips();
        boolean hasItem = false;
        // A trip whose id matches any stored one is skipped and nothing is written: with stored
        // ids 3 and 5, saving 5 does nothing and saving 7 appends it.
        for (Trip item : trips) {
            if (trip.getId() == item.getId()) {
                hasItem = true;
            }
        }

        if (hasItem) {
            return;
        }
        trips.add(trip);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("makka_trip", gson.toJson(trips));
        editor.apply();
    }

    @Override
    public ArrayList<Trip> getMakkaTrips() {
        Gson gson = new Gson();

        ArrayList<Trip> trips = new ArrayList<>();

        return gson.fromJson(prefs.getString("makka_trip", gson.toJson(trips)), new TypeToken<List<Trip>>() {
        }.getType());
    }

    @Override
    public void clearMakkaTrips() {
        // Removing the key makes getMakkaTrips return an empty list.
        prefs.edit().remove("makka_trip").apply();
    }

    @Override
    public void saveTrips(Trip trip) {
        Gson gson = new Gson();

        // Same duplicate rule as saveMakkaTrips, but this list is kept under "trip", apart from
        // the Makka trips.
        ArrayList<Trip> trips = getTrips();
        boolean hasItem = false;
        for (Trip item : trips) {
            if (trip.getId() == item.getId()) {
                hasItem = true;
            }
        }

        if (hasItem) {
            return;
        }
        trips.add(trip);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("trip", gson.toJson(trips));
        editor.apply();
    }

    @Override
    public ArrayList<Trip> getTrips() {
        Gson gson = new Gson();

        ArrayList<Trip> trips = new ArrayList<>();

        return gson.fromJson(prefs.getString("trip", gson.toJson(trips)), new TypeToken<List<Trip>>() {
        }.getType());
    }

    @Override
    public void clearTrips() {
        prefs.edit().remove("trip").apply();
    }

    @Override
    public void saveMark(String markerTit) {
        // The key is "tips" plus the title, so "Gate" is stored as "tipsGate"; isShown reads the
        // same key and is false until saveMark runs.
        prefs.edit().putBoolean("tips" + markerTit, true).apply();
    }

    @Override
    public boolean isShown(String markerTit) {
        return prefs.getBoolean("tips" + markerTit, false);
    }

    @Override
    public void saveImage(String path) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("image", path);
        editor.apply();
    }

    @Override
    public String getImage() {
        // Empty string when no image path has been saved.
        return prefs.getString("image", "");
    }

    @Override
    public void saveLandMarksCategories(ArrayList<MapCategory> categories) {
        Gson gson = new Gson();

        SharedPreferences.Editor editor = prefs.edit();
        // Categories of both harams are kept in one list; the three getters below split them by
        // haram and index.
        editor.putString("map_category", gson.toJson(categories));
        editor.apply();
    }

    @Override
    public ArrayList<MapCategory> getLandMarksCategories() {
        Gson gson = new Gson();
        ArrayList<MapCategory> categories = new ArrayList<>();
        ArrayList<MapCategory> orgins = gson.fromJson(prefs.getString("map_category", gson.toJson(categories)), new TypeToken<List<MapCategory>>() {
        }.getType());

        // Keeps only Nabawi categories with a negative index.
        for (MapCategory category : orgins) {
            if (category.getHaram().equals(Constants.NABWI_HARAM)) {
                if (category.getIndex() < 0) {
                    categories.add(category);
                }
            }
        }


        // Sorting ascending and then reversing gives descending order: indexes -3, -1, -2 come out
        // as -1, -2, -3.
        Collections.sort(categories, (category, t1) -> Integer.compare(category.getIndex(), t1.getIndex()));
        Collections.reverse(categories);
        return categories;
    }
    @Override
    public ArrayList<MapCategory> getFeaturedCategories() {
        Gson gson = new Gson();
        ArrayList<MapCategory> categories = new ArrayList<>();
        ArrayList<MapCategory> orgins = gson.fromJson(prefs.getString("map_category", gson.toJson(categories)), new TypeToken<List<MapCategory>>() {
        }.getType());

        // Keeps only Nabawi categories with an index of zero or more, the complement of
        // getLandMarksCategories.
        for (MapCategory category : orgins) {
            if (category.getHaram().equals(Constants.NABWI_HARAM)) {
                if (category.getIndex() >= 0) {
                    categories.add(category);
                }
            }
        }
        //ascending by index
        Collections.sort(categories, (category, t1) -> Integer.compare(category.getIndex(), t1.getIndex()));

        return categories;
    }    @Override
    public ArrayList<MapCategory> getFeaturedMakkaCategories() {
        Gson gson = new Gson();
        ArrayList<MapCategory> categories = new ArrayList<>();
        ArrayList<MapCategory> orgins = gson.fromJson(prefs.getString("map_category", gson.toJson(categories)), new TypeToken<List<MapCategory>>() {
        }.getType());

        // Every Makka category is kept, with no index filter, unlike the Nabawi getters.
        for (MapCategory category : orgins) {
            if (category.getHaram().equals(Constants.MAKKA_HARAM)) {
                categories.add(category);
            }
        }
        //ascending by index
        Collections.sort(categories, (category, t1) -> Integer.compare(category.getIndex(), t1.getIndex()));

        return categories;
    }

    @Override
    public boolean haveSavedPoint(String id) {
        // Only the current masjid's points, plus those with no haram, are searched.
        ArrayList<MapPoints> points = getSavedPoints(getMsjed());
        for (MapPoints mapPoints : points) {
            // Places the user pinned have no id.
            if (id.equals(mapPoints.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveBookmark(Bookmark bookmark) {
        // No duplicate check, so two bookmarks for the same page can both be stored.
        ArrayList<Bookmark> bookmarks = getBookmarks();
        bookmarks.add(bookmark);



        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Bookmark", gson.toJson(bookmarks));
        editor.apply();
    }

    @Override
    public ArrayList<Bookmark> getBookmarks() {
        Gson gson = new Gson();

        ArrayList<Bookmark> bookmarks = new ArrayList<>();
        return gson.fromJson(prefs.getString("Bookmark", gson.toJson(bookmarks)), new TypeToken<List<Bookmark>>() {
        }.getType());
    }

    @Override
    public void savePage(int page) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("page", page);
        editor.apply();
    }

    @Override
    public int getPage() {
        return prefs.getInt("page", 0);
    }

    @Override
    public boolean hasBookmark(int page) {
        ArrayList<Bookmark> bookmars = getBookmarks();
        // True on the first bookmark whose page matches.
        for (Bookmark bookmark : bookmars) {
            if (bookmark.getPage() == page) {
               return true;
            }
        }
        return false;
    }

    @Override
    public void removeBookmark(int page) {
        ArrayList<Bookmark> bookmars = getBookmarks();
        // Only the first bookmark with that page is removed; the list is written back even when
        // none matched.
        for (int i = 0; i < bookmars.size(); i++) {
            if (bookmars.get(i).getPage() == page) {
               bookmars.remove(i);
               break;
            }
        }

        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Bookmark", gson.toJson(bookmars));
        editor.apply();
    }

    @Override
    public void savePrayer(ArrayList<Prayer> prayers) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        // Overwrites the whole prayer list.
        editor.putString("prayer", gson.toJson(prayers));
        editor.apply();
    }

    @Override
    public ArrayList<Prayer> getPrayer() {
        Gson gson = new Gson();

        ArrayList<Prayer> prayers = new ArrayList<>();
        return gson.fromJson(prefs.getString("prayer", gson.toJson(prayers)), new TypeToken<List<Prayer>>() {
        }.getType());
    }

    @Override
    public void savePrayerSettings(List<PrayerSettings> settings) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        // Any List is accepted; Gson writes it as a JSON array, and getPrayerSettings reads it
        // back as an ArrayList.
        editor.putString("prayer_setting", gson.toJson(settings));
        editor.apply();
    }

    @Override
    public ArrayList<PrayerSettings> getPrayerSettings() {
        Gson gson = new Gson();

        ArrayList<PrayerSettings> prayers = new ArrayList<>();
        return gson.fromJson(prefs.getString("prayer_setting", gson.toJson(prayers)), new TypeToken<List<PrayerSettings>>() {
        }.getType());
    }

    @Override
    public boolean isActivePrayer(PrayerSettings.SALA sala) {
        ArrayList<PrayerSettings> prayerSettings = getPrayerSettings();

        for (PrayerSettings setting : prayerSettings) {
            // A matching setting that is inactive counts as not active, and when no setting
            // matches the result is false.
            if (setting.getId() == sala && setting.isActive()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int getAlarm(PrayerSettings.SALA sala) {
        ArrayList<PrayerSettings> prayerSettings = getPrayerSettings();

        for (PrayerSettings setting : prayerSettings) {
            // An alarm is returned only for an active setting; otherwise, including when the
            // matching setting is inactive, the raw resource R.raw.madinah_azan is the default.
            if (setting.getId() == sala && setting.isActive()) {
                return setting.getAlarm();
            }
        }
        return R.raw.madinah_azan;
    }

    @Override
    public void setCurrentSala(String sala) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("current_sala", sala);
        editor.apply();
    }    @Override
    public String getCurrentSala() {
        // Empty string until setCurrentSala runs.
        return prefs.getString("current_sala", "");

    }

    @Override
    public void saveLastLocation(LatLng location) {
        SharedPreferences.Editor editor = prefs.edit();
        // The coordinates are stored as decimal strings, so the full double value survives;
        // putFloat would lose precision.
        editor.putString("last_lat", String.valueOf(location.lat));
        editor.putString("last_lng", String.valueOf(location.lng));
        editor.apply();
    }

    @Override
    public LatLng getLastLocation() {

        // The "0" fallback makes the result (0, 0) when no location has been saved.
        double lat =Double.parseDouble(prefs.getString("last_lat", "0"));
        double lng = Double.parseDouble(prefs.getString("last_lng", "0"));
        return new LatLng(lat, lng);
    }

    @Override
    public void plusCounter() {
        SharedPreferences.Editor editor = prefs.edit();
        // Reads the current count and writes it plus one: a stored 4 becomes 5.
        editor.putInt("azkar counter", getCounter() + 1);
        editor.apply();
    }

    @Override
    public void resetCounter() {
        SharedPreferences.Editor editor = prefs.edit();
        // Zero is written rather than the key removed; getCounter also defaults to 0, so both read
        // the same.
        editor.putInt("azkar counter",0);
        editor.apply();
    }

    @Override
    public int getCounter() {
        return prefs.getInt("azkar counter",0);
    }
}
