// Bean of one version in the update check's list, read by UpdateConfig with Gson.
package com.tb.cx.basis.newapp.bean;

/**
 * One version in the update check's list: where to download it, its code, size in bytes, name,
 * the text shown with it (v_sha1) and whether the update is forced.
 */
public class ListS {

    private String download_url;
    private int v_code;
    private int v_size;
    private String v_name;
    private String v_sha1;
    private boolean force;

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setV_code(int v_code) {
        this.v_code = v_code;
    }

    public int getV_code() {
        return v_code;
    }

    public void setV_size(int v_size) {
        this.v_size = v_size;
    }

    public int getV_size() {
        return v_size;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_sha1(String v_sha1) {
        this.v_sha1 = v_sha1;
    }

    public String getV_sha1() {
        return v_sha1;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

}
