/*
 * Holds fixed tables of menu and guide entries, each an icon drawable ID, a title string ID and an
 * optional description string ID, all built when the class loads. The two-argument constructor
 * leaves desc at 0, while several tables pass -1 for an entry with no description, so callers must
 * treat both as "no text". One table, HIJJ_DAY88_DISPLAY, holds a null entry. The arrays are
 * public and not final, and setIcon can change an entry, so any change is seen by everyone who
 * reads that table.
 */
package com.gardanor.alharamain.data.models;

import com.gardanor.alharamain.R;

public class Menu {

    /**
     * Has the same ten titles in the same order as MENU_ITEMS, except index 4, with the gold icon
     * set. Every entry uses the two-argument constructor, so getDesc returns 0 here.
     */
    public static Menu[] MENU_ITEMS_MAKKA = new Menu[]{
            new Menu(R.drawable.ic_home_gold, R.string.text_home),
            new Menu(R.drawable.ic_news_gold, R.string.text_news),
            new Menu(R.drawable.ic_url_gold, R.string.text_links),
            new Menu(R.drawable.ic_help_gold, R.string.text_help),
            new Menu(R.drawable.ic_wheel_employee_gold, R.string.text_wheel_employee),
            new Menu(R.drawable.ic_settings_gold, R.string.text_settings),
            new Menu(R.drawable.ic_contact_uc_gold, R.string.text_contact_us),
            new Menu(R.drawable.ic_rating_gold, R.string.text_rating),
            new Menu(R.drawable.ic_share_app_gold, R.string.text_share_app),
            new Menu(R.drawable.ic_about_gold, R.string.text_about),
    };

    /**
     * Its index 4 uses text_employement_service where the gold table uses text_wheel_employee.
     */
    public static Menu[] MENU_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_home, R.string.text_home),
            new Menu(R.drawable.ic_news, R.string.text_news),
            new Menu(R.drawable.ic_url, R.string.text_links),
            new Menu(R.drawable.ic_help, R.string.text_help),
            new Menu(R.drawable.ic_employee, R.string.text_employement_service),
            new Menu(R.drawable.ic_settings, R.string.text_settings),
            new Menu(R.drawable.ic_contact_uc, R.string.text_contact_us),
            new Menu(R.drawable.ic_rating, R.string.text_rating),
            new Menu(R.drawable.ic_share_app, R.string.text_share_app),
            new Menu(R.drawable.ic_about, R.string.text_about),
    };

    /**
     * Four entries that all have a description, so none of them carries the -1 marker.
     */
    public static Menu[] FORBIDDIN_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_zyara_error_large1, R.string.zyara_error1, R.string.zyara_error_desc1),
            new Menu(R.drawable.ic_zyara_error_large2, R.string.zyara_error2, R.string.zyara_error_desc2),
            new Menu(R.drawable.ic_zyara_error_large3, R.string.zyara_error3, R.string.zyara_error_desc3),
            new Menu(R.drawable.ic_zyara_error_large4, R.string.zyara_error4, R.string.zyara_error_desc4)
    };

    public static Menu[] ADAB_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_zyara_large1, R.string.zyara1, R.string.zyara_desc1),
            new Menu(R.drawable.ic_zyara_large2, R.string.zyara2, R.string.zyara_desc2),
            new Menu(R.drawable.ic_zyara_large3, R.string.zyara3, R.string.zyara_desc3),
            new Menu(R.drawable.ic_zyara_large4, R.string.zyara4, R.string.zyara_desc4),
            new Menu(R.drawable.ic_zyara_large5, R.string.zyara5, R.string.zyara_desc5),
            new Menu(R.drawable.ic_zyara_large6, R.string.zyara6, R.string.zyara_desc6)
    };

    /**
     * Array positions don't match the number in the resource names: index 1 is radwa3, index 2 is
     * radwa5 and index 3 is radwa6.
     */
    public static Menu[] RWADA_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_rawda_large1, R.string.radwa1, R.string.radwa_desc1),
            new Menu(R.drawable.ic_rawda_large3, R.string.radwa3, R.string.radwa_desc3),
            new Menu(R.drawable.ic_rawda_large5, R.string.radwa5, R.string.radwa_desc5),
            new Menu(R.drawable.ic_rawda_large6, R.string.radwa6, R.string.radwa_desc6)
    };

    public static Menu[] MADINA_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_nabwi_large1, R.string.nabwi1, R.string.nabwi_desc1),
            new Menu(R.drawable.ic_nabwi_large2, R.string.nabwi2, R.string.nabwi_desc2),
            new Menu(R.drawable.ic_nabwi_large3, R.string.nabwi3, R.string.nabwi_desc3),
            new Menu(R.drawable.ic_nabwi_large4, R.string.nabwi4, R.string.nabwi_desc4),
            new Menu(R.drawable.ic_nabwi_large5, R.string.nabwi5, R.string.nabwi_desc5),
            new Menu(R.drawable.ic_nabwi_large6, R.string.nabwi6, R.string.nabwi_desc6),
            new Menu(R.drawable.ic_nabwi_large7, R.string.nabwi7, R.string.nabwi_desc7),
            new Menu(R.drawable.ic_nabwi_large8, R.string.nabwi8, R.string.nabwi_desc8),
            new Menu(R.drawable.ic_nabwi_large9, R.string.nabwi9, R.string.nabwi_desc9),
            new Menu(R.drawable.ic_nabwi_large10, R.string.nabwi10, R.string.nabwi_desc10)
    };

    /**
     * Index 2 uses the ic_salam3 drawable, while the other entries use _large icons.
     */
    public static Menu[] SALAM_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_salam_large1, R.string.salam1, R.string.salam_desc1),
            new Menu(R.drawable.ic_salam_large2, R.string.salam2, R.string.salam_desc2),
            new Menu(R.drawable.ic_salam3, R.string.salam3, R.string.salam_desc3),
            new Menu(R.drawable.ic_salam_large4, R.string.salam4, R.string.salam_desc4),
            new Menu(R.drawable.ic_salam_large5, R.string.salam5, R.string.salam_desc5)
    };

    public static Menu[] SALAM_ERROR_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_salam_error_large1, R.string.salam_error1, R.string.salam_error_desc1),
            new Menu(R.drawable.ic_salam_error_large2, R.string.salam_error2, R.string.salam_error_desc2),
            new Menu(R.drawable.ic_salam_error_large3, R.string.salam_error3, R.string.salam_error_desc3),
            new Menu(R.drawable.ic_salam_error_large4, R.string.salam_error4, R.string.salam_error_desc4),
            new Menu(R.drawable.ic_salam_error_large5, R.string.salam_error5, R.string.salam_error_desc5)
    };

    /**
     * Index 2 reuses ic_umra1, the same drawable as the first entry of UMRA_ITEMS.
     */
    public static Menu[] EHRAM_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_ehram_large1, R.string.ehram1, R.string.ehram_desc1),
            new Menu(R.drawable.ic_ehram_large2, R.string.ehram2, R.string.ehram_desc2),
            new Menu(R.drawable.ic_umra1, R.string.ehram3, R.string.ehram_desc3),
            new Menu(R.drawable.ic_ehram_large4, R.string.ehram4, R.string.ehram_desc4),
            new Menu(R.drawable.ic_ehram_large5, R.string.ehram5, R.string.ehram_desc5),
            new Menu(R.drawable.ic_ehram_large6, R.string.ehram6, R.string.ehram_desc6)
    };

    public static Menu[] EHRAM_ERROR_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_ehram_error_large1, R.string.ehram_error1, R.string.ehram_error_desc1),
            new Menu(R.drawable.ic_ehram_error_large2, R.string.ehram_error2, R.string.ehram_error_desc2),
            new Menu(R.drawable.ic_ehram_error_large3, R.string.ehram_error3, R.string.ehram_error_desc3),
            new Menu(R.drawable.ic_ehram_error_large4, R.string.ehram_error4, R.string.ehram_error_desc4),
            new Menu(R.drawable.ic_ehram_error_large5, R.string.ehram_error5, R.string.ehram_error_desc5)
    };

    /**
     * The first entry's desc is -1. That is not a resource ID, and Resources.getString(-1) would
     * throw, so callers must check for it before they look up the text.
     */
    public static Menu[] UMRA_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_umra1, R.string.umra1, -1),
            new Menu(R.drawable.ic_umra_large2, R.string.umra2, R.string.umra_desc2),
            new Menu(R.drawable.ic_umra_large3, R.string.umra3, R.string.umra_desc3),
            new Menu(R.drawable.ic_umra_large4, R.string.umra4, R.string.umra_desc4),
            new Menu(R.drawable.ic_umra_large5, R.string.umra5, R.string.umra_desc5),
            new Menu(R.drawable.ic_umra_large6, R.string.umra6, R.string.umra_desc6)
    };

    /**
     * Follows UMRA_ITEMS, but index 1 uses umra_desc22, index 4 uses umra_desc55, and the last
     * entry is umra7 in place of umra6.
     */
    public static Menu[] HIJJ_DAY8_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_umra1, R.string.umra1, -1),
            new Menu(R.drawable.ic_umra_large2, R.string.umra2, R.string.umra_desc22),
            new Menu(R.drawable.ic_umra_large3, R.string.umra3, R.string.umra_desc3),
            new Menu(R.drawable.ic_umra_large4, R.string.umra4, R.string.umra_desc4),
            new Menu(R.drawable.ic_umra_large5, R.string.umra5, R.string.umra_desc55),
            new Menu(R.drawable.ic_umra_large7, R.string.umra7, R.string.umra_desc7)
    };

    /**
     * Holds the same six entries as HIJJ_DAY8_ITEMS in a different order (umra1, 2, 4, 3, 7, 5
     * against 1, 2, 3, 4, 5, 7). A position here does not match the same position there: for
     * example, index 2 here is umra4, which is index 3 of HIJJ_DAY8_ITEMS.
     */
    public static Menu[] HIJJ_DAY8_ITEMS_DISPLAY = new Menu[]{
            new Menu(R.drawable.ic_umra1, R.string.umra1, -1),
            new Menu(R.drawable.ic_umra_large2, R.string.umra2, R.string.umra_desc22),
            new Menu(R.drawable.ic_umra_large4, R.string.umra4, R.string.umra_desc4),
            new Menu(R.drawable.ic_umra_large3, R.string.umra3, R.string.umra_desc3),
            new Menu(R.drawable.ic_umra_large7, R.string.umra7, R.string.umra_desc7),
            new Menu(R.drawable.ic_umra_large5, R.string.umra5, R.string.umra_desc55)
    };

    /**
     * Has seven entries. Index 1 takes its title from umra22, and index 6 pairs the ic_umra_large7
     * drawable with the umra9 title.
     */
    public static Menu[] HIJJ_DAY88_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_umra1, R.string.umra1, -1),
            new Menu(R.drawable.ic_umra_large2, R.string.umra22, R.string.umra_desc22),
            new Menu(R.drawable.ic_umra_large3, R.string.umra3, R.string.umra_desc3),
            new Menu(R.drawable.ic_umra_large4, R.string.umra4, R.string.umra_desc4),
            new Menu(R.drawable.ic_umra_large5, R.string.umra5, R.string.umra_desc55),
            new Menu(R.drawable.ic_umra_large8, R.string.umra8, R.string.umra_desc8),
            new Menu(R.drawable.ic_umra_large7, R.string.umra9, R.string.umra_desc9)
    };

    /**
     * Has eight entries, one more than HIJJ_DAY88_ITEMS, and index 6 is null. Code that loops over
     * it must skip that slot, because getIcon or getTittle on it throws a NullPointerException.
     * The last entry uses ic_umra7 rather than a _large icon.
     */
    public static Menu[] HIJJ_DAY88_DISPLAY = new Menu[]{
            new Menu(R.drawable.ic_umra1, R.string.umra1, -1),
            new Menu(R.drawable.ic_umra_large2, R.string.umra22, R.string.umra_desc22),
            new Menu(R.drawable.ic_umra_large4, R.string.umra4, R.string.umra_desc4),
            new Menu(R.drawable.ic_umra_large3, R.string.umra3, R.string.umra_desc3),
            new Menu(R.drawable.ic_umra_large8, R.string.umra8, R.string.umra_desc8),
            new Menu(R.drawable.ic_umra_large5, R.string.umra5, R.string.umra_desc55),
            null,
            new Menu(R.drawable.ic_umra7, R.string.umra9, R.string.umra_desc9)
    };

    /**
     * Five entries, each with a title and a description.
     */
    public static Menu[] HIJJ_DAY10_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_day_large1, R.string.day1, R.string.day_desc1),
            new Menu(R.drawable.ic_day_large2, R.string.day2, R.string.day_desc2),
            new Menu(R.drawable.ic_day_large3, R.string.day3, R.string.day_desc3),
            new Menu(R.drawable.ic_day_large4, R.string.day4, R.string.day_desc4),
            new Menu(R.drawable.ic_day_large5, R.string.day5, R.string.day_desc5)
    };


    /**
     * Adds day6, with the ic_day_large7 drawable, at index 3 of the day list. Its last entry takes
     * its title from umra5 and its text from day_desc55.
     */
    public static Menu[] HIJJ_DAY1010_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_day_large1, R.string.day1, R.string.day_desc1),
            new Menu(R.drawable.ic_day_large2, R.string.day2, R.string.day_desc2),
            new Menu(R.drawable.ic_day_large3, R.string.day3, R.string.day_desc3),
            new Menu(R.drawable.ic_day_large7, R.string.day6, R.string.day_desc6),
            new Menu(R.drawable.ic_day_large4, R.string.day4, R.string.day_desc4),
            new Menu(R.drawable.ic_day_large5, R.string.umra5, R.string.day_desc55)
    };

    /**
     * Matches HIJJ_DAY1010_ITEMS except for the last entry, which has the day5 title and the
     * day_desc555 description.
     */
    public static Menu[] HIJJ_DAY101010_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_day_large1, R.string.day1, R.string.day_desc1),
            new Menu(R.drawable.ic_day_large2, R.string.day2, R.string.day_desc2),
            new Menu(R.drawable.ic_day_large3, R.string.day3, R.string.day_desc3),
            new Menu(R.drawable.ic_day_large7, R.string.day6, R.string.day_desc6),
            new Menu(R.drawable.ic_day_large4, R.string.day4, R.string.day_desc4),
            new Menu(R.drawable.ic_day_large5, R.string.day5, R.string.day_desc555)
    };

    /**
     * Indices 0 and 3 carry -1 as their description, so they have no detail text.
     */
    public static Menu[] HIJJ_ITEMS = new Menu[]{
            new Menu(R.drawable.ic_hijj1, R.string.hijj1, -1),
            new Menu(R.drawable.ic_hijj_large2, R.string.hijj2, R.string.hijj_desc2),
            new Menu(R.drawable.ic_hijj_large3, R.string.hijj3, R.string.hijj_desc3),
            new Menu(R.drawable.ic_hijj4, R.string.hijj4, -1),
            new Menu(R.drawable.ic_hijj_large5, R.string.hijj5, R.string.hijj_desc5),
            new Menu(R.drawable.ic_hijj_large6, R.string.hijj6, R.string.hijj_desc6)
    };

    /**
     * Matches HIJJ_ITEMS except that the last two entries, hijj5 and hijj6, swap places.
     */
    public static Menu[] HIJJ_ITEMS_DISPLAY = new Menu[]{
            new Menu(R.drawable.ic_hijj1, R.string.hijj1, -1),
            new Menu(R.drawable.ic_hijj_large2, R.string.hijj2, R.string.hijj_desc2),
            new Menu(R.drawable.ic_hijj_large3, R.string.hijj3, R.string.hijj_desc3),
            new Menu(R.drawable.ic_hijj4, R.string.hijj4, -1),
            new Menu(R.drawable.ic_hijj_large6, R.string.hijj6, R.string.hijj_desc6),
            new Menu(R.drawable.ic_hijj_large5, R.string.hijj5, R.string.hijj_desc5)
    };

    /**
     * A drawable resource ID.
     */
    private int icon;
    /**
     * A string resource ID for the title, read through getTittle.
     */
    private int tittle;
    /**
     * A string resource ID, 0 when the two-argument constructor is used, or -1 where a table marks
     * an entry as having no description.
     */
    private int desc;

    /**
     * Used only by the drawer tables above, and it leaves desc at 0.
     */
    private Menu(int icon, int tittle) {
        this.icon = icon;
        this.tittle = tittle;
    }

    public Menu(int icon, int tittle, int desc) {
        this.icon = icon;
        this.tittle = tittle;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The entries live in shared static arrays, so changing the icon changes what every screen
     * using that table shows.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTittle() {
        return tittle;
    }

    /**
     * Returns 0 for drawer entries and -1 for guide entries without text, so both must be checked
     * before the value is used as a resource ID.
     */
    public int getDesc() {
        return desc;
    }
}
