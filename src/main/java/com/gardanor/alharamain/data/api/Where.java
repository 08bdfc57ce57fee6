/*
 * Holds a language, a source id and a haram value, plus two Script references, all set through
 * setters, with two shared string constants naming the two cities.
 */
package com.gardanor.alharamain.data.api;

import com.gardanor.alharamain.data.models.Script;

public class Where {

    /**
     * Lowercase city key strings shared by every instance.
     */
    public static String madinah = "madinah";
    public static String Makka = "makkah";

    /**
     * Both Script references stay null until setScript or setLink is called.
     */
    private Script script = null;
    private Script link = null;


    private String lang;
    private String source_id;
    private String haram;



    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getHaram() {
        return haram;
    }

    public void setHaram(String haram) {
        this.haram = haram;
    }

    public void setScript(Script script) {
        this.script = script;
    }

    public void setLink(Script link) {
        this.link = link;
    }
}
