/*
 * Reply that gives an ad source number, filled in by Gson.
 */
package com.zh.pocket.api.bean;

public class AdInfoResponseBean {

    private int source;

    public int getSource() {
        return source;
    }
}
