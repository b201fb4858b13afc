// Stand-in for the DLNA screening library's DlnaMediaModel: the item to cast (id, url, title, media type).
package com.toupin.lib.screening.model;

public class DlnaMediaModel {
    private String id;
    private String url;
    private String title;
    private int mediaType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
