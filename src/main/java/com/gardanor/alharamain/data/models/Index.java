/*
 * Holds a fixed reading-index table of 114 entries, each pairing an Arabic name with a count and
 * the page it starts on. getList builds the whole table on demand, and callers read each entry
 * through its three getters. Entries are immutable after construction because there are no
 * setters.
 */
package com.gardanor.alharamain.data.models;

/**
 * One row of the index. The page values in the table run from 1 to 604 and never decrease from one
 * entry to the next.
 */
public class Index {
    private String sura;
    private int ayatCount;
    private int page;

    /**
     * Stores the values as given without validation, so the table below must carry correct counts
     * and pages itself.
     */
    public Index(String sura, int ayatCount, int page) {
        this.sura = sura;
        this.ayatCount = ayatCount;
        this.page = page;
    }


    /**
     * Returns a new array on every call, so a caller may sort or overwrite its copy without
     * affecting other callers, at the cost of allocating 114 objects each time. Array order
     * follows ascending start page, and several neighbouring entries share a page: for example,
     * the entries with counts 19 and 36 both start on page 587. Code that turns a page back into
     * an entry therefore has to pick among equal pages rather than assume each page is unique.
     */
    public static Index[] getList() {
        return new Index[]{
                new Index("الفَاتِحَة", 7, 1),
                new Index("البَقَرَة", 286, 2),
                new Index("آل عِمرَان", 200, 50),
                new Index("النِّسَاء", 176, 77),
                new Index("المَائدة", 120, 106),
                new Index("الأنعَام", 165, 128),
                new Index("الأعرَاف", 206, 151),
                new Index("الأنفَال", 75, 177),
                new Index("التوبَة", 129, 187),
                new Index("يُونس", 109, 208),
                new Index("هُود", 123, 221),
                new Index("يُوسُف", 111, 235),
                new Index("الرَّعْد", 43, 249),
                new Index("إبراهِيم", 52, 255),
                new Index("الحِجْر", 99, 262),
                new Index("النَّحْل", 128, 267),
                new Index("الإسْرَاء", 111, 282),
                new Index("الكهْف", 110, 293),
                new Index("مَريَم", 98, 305),
                new Index("طه", 135, 312),
                new Index("الأنبيَاء", 112, 322),
                new Index("الحَج", 78, 332),
                new Index("المُؤمنون", 118, 342),
                new Index("النُّور", 64, 350),
                new Index("الفُرْقان", 77, 359),
                new Index("الشُّعَرَاء", 227, 367),
                new Index("النَّمْل", 93, 377),
                new Index("القَصَص", 88, 385),
                new Index("العَنكبوت", 69, 396),
                new Index("الرُّوم", 60, 404),
                new Index("لقمَان", 34, 411),
                new Index("السَّجدَة", 30, 415),
                new Index("الأحزَاب", 73, 418),
                new Index("سَبَأ", 54, 428),
                new Index("فَاطِر", 45, 434),
                new Index("يس", 83, 440),
                new Index("الصَّافات", 182, 446),
                new Index("ص", 88, 453),
                new Index("الزُّمَر", 75, 458),
                new Index("غَافِر", 85, 467),
                new Index("فُصِّلَتْ", 54, 477),
                new Index("الشُّورَى", 53, 483),
                new Index("الزُّخْرُف", 89, 489),
                new Index("الدخَان", 59, 496),
                new Index("الجَاثيَة", 37, 499),
                new Index("الأحْقاف", 35, 502),
                new Index("محَمَّد", 38, 507),
                new Index("الفَتْح", 29, 511),
                new Index("الحُجرَات", 18, 515),
                new Index("ق", 45, 518),
                new Index("الذَّاريَات", 60, 520),
                new Index("الطُّور", 49, 523),
                new Index("النَّجْم", 62, 526),
                new Index("القَمَر", 55, 528),
                new Index("الرَّحمن", 78, 531),
                new Index("الوَاقِعَة", 96, 534),
                new Index("الحَديد", 29, 537),
                new Index("المجَادلة", 22, 542),
                new Index("الحَشر", 24, 545),
                new Index("المُمتَحنَة", 13, 549),
                new Index("الصَّف", 14, 551),
                new Index("الجُمُعَة", 11, 553),
                new Index("المنَافِقون", 11, 554),
                new Index("التغَابُن", 18, 556),
                new Index("الطلَاق", 12, 558),
                new Index("التحْريم", 12, 560),
                new Index("المُلْك", 30, 562),
                new Index("القَلَم", 52, 564),
                new Index("الحَاقَّة", 52, 566),
                new Index("المعَارج", 44, 568),
                new Index("نُوح", 28, 570),
                new Index("الجِن", 28, 572),
                new Index("المُزَّمِّل", 20, 574),
                new Index("المُدَّثِّر", 56, 575),
                new Index("القِيَامَة", 40, 577),
                new Index("الإنسَان", 31, 578),
                new Index("المُرسَلات", 50, 580),
                new Index("النَّبَأ", 40, 582),
                new Index("النّازعَات", 46, 583),
                new Index("عَبَس", 42, 585),
                new Index("التَّكوير", 29, 586),
                new Index("الانفِطار", 19, 587),
                new Index("المطفِّفِين", 36, 587),
                new Index("الانْشِقَاق", 25, 589),
                new Index("البرُوج", 22, 590),
                new Index("الطَّارِق", 17, 591),
                new Index("الأَعْلى", 19, 591),
                new Index("الغَاشِية", 26, 592),
                new Index("الفَجْر", 30, 593),
                new Index("البَلَد", 20, 594),
                new Index("الشَّمْس", 15, 595),
                new Index("الليْل", 21, 595),
                new Index("الضُّحَى", 11, 596),
                new Index("الشَّرْح", 8, 596),
                new Index("التِّين", 8, 597),
                new Index("العَلَق", 19, 597),
                new Index("القَدْر", 5, 598),
                new Index("البَينَة", 8, 598),
                new Index("الزلزَلة", 8, 599),
                new Index("العَادِيات", 11, 599),
                new Index("القَارِعة", 11, 600),
                new Index("التَّكَاثر", 8, 600),
                new Index("العَصْر", 3, 601),
                new Index("الهُمَزَة", 9, 601),
                new Index("الفِيل", 5, 601),
                new Index("قُرَيْش", 4, 602),
                new Index("المَاعُون", 7, 602),
                new Index("الكَوْثَر", 3, 602),
                new Index("الكَافِرُون", 6, 603),
                new Index("النَّصر", 3, 603),
                new Index("المَسَد", 5, 603),
                new Index("الإخْلَاص", 4, 604),
                new Index("الفَلَق", 5, 604),
                new Index("النَّاس", 6, 604)
        };
    }

    /**
     * Arabic display text, with diacritics exactly as written in the table.
     */
    public String getSura() {
        return sura;
    }

    /**
     * Number of items counted for this entry, from 3 for the smallest entries up to 286 for the
     * largest.
     */
    public int getAyatCount() {
        return ayatCount;
    }

    /**
     * One-based page on which this entry begins, between 1 and 604.
     */
    public int getPage() {
        return page;
    }
}
