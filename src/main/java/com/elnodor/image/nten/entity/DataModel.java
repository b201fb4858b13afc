/*
 * Serializable holder for one listed item with five string fields; being Serializable, an instance
 * can be put whole into an Intent extra or Bundle.
 */
package com.elnodor.image.nten.entity;

import java.io.Serializable;

/**
 * One film or article: image, title, content (HTML or an asset path), type and description.
 */
public class DataModel implements Serializable {
    private String img;
    private String title;
    private String content;
    private String type;
    private String miaoshu;

    public DataModel() {
    }

    /**
     * Sets only img, title and content; type and miaoshu stay null here, and type has no setter
     * among these methods.
     */
    public DataModel(String img, String title, String content) {
        this.img = img;
        this.title = title;
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }
}
