/*
 * Reply holding stream addresses grouped under pray, lessons and Jumaa, each group read through a
 * nested class. The public methods go one level into a group and return its madinah or makkah
 * entry, or, for Jumaa, six madinah entries, one per language.
 */
package com.gardanor.alharamain.data.api.response;

public class LiveStreamResponse {

    /**
     * madinaStream, makkaStream and getLessons dereference their group with no null check, so a
     * reply without that group throws NullPointerException.
     */
    private Pray pray;

    private Lessons lessons;

    /**
     * The field has the same name as its type; in liveStreams, Jumaa.madinah resolves to this
     * field's madinah, since a variable name takes precedence over a type name.
     */
    private Jumaa Jumaa;

    public String madinaStream() {
        return pray.getMadinah();
    }

    public String  makkaStream() {
        return pray.getMakkah();
    }

    /**
     * Returns six entries in the order of Language.getStreamLanguges (ar, en, ur, ha, fr, tr),
     * whose positions index this array. Throws if Jumaa or madinah is missing.
     */
    public String[] liveStreams() {
        return new String[]{Jumaa.madinah.getAr(), Jumaa.madinah.getEn(), Jumaa.madinah.getUr(), Jumaa.madinah.getHa(), Jumaa.madinah.getFr(), Jumaa.madinah.getTr()};
    }

    public String getLessons() {
        return lessons.getMadinah();
    }

    class Lessons {

        private String madinah;

        public String getMadinah() {
            return madinah;
        }
    }

    /**
     * Private, so only this class reads the per-language fields.
     */
    private class Madinah {

        private String ar;
        private String en;
        private String tr;
        private String fr;
        private String ha;
        private String ur;

        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }

        public String getFr() {
            return fr;
        }

        public String getHa() {
            return ha;
        }

        public String getTr() {
            return tr;
        }

        public String getUr() {
            return ur;
        }
    }

    private class Jumaa {

        private Madinah madinah;
    }

    class Pray {

        private String makkah;

        private String madinah;

        String getMakkah() {
            return makkah;
        }

        String getMadinah() {
            return madinah;
        }
    }

}
