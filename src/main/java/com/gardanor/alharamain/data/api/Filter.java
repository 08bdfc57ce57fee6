package com.gardanor.alharamain.data.api;

/**
 * The server's "filter" query parameter; Gson writes it as {"where":{...}}, leaving out the
 * Where fields that are null.
 */
public class Filter {

    private Where where;

    public void setWhere(Where where) {
        this.where = where;
    }
}
