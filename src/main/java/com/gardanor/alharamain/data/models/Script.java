/*
 * A data class with a single private string field that starts out empty.
 */
package com.gardanor.alharamain.data.models;

public class Script {
    private String neq = "";

}
