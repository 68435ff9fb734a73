/*
 * Holds one entry of a picture list: a path string, a picked LocalMedia item and a flag. Nothing
 * links the three fields, so the code that fills an entry keeps them consistent.
 */
package com.obvovan.customers.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class CommentPictureBean {

    private String pathUrl;
    private LocalMedia localMedia;
    /**
     * Defaults to false until setPictureAdd is called; the getter keeps the field name
     * isPictureAdd.
     */
    private boolean isPictureAdd;

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public boolean isPictureAdd() {
        return isPictureAdd;
    }

    public void setPictureAdd(boolean pictureAdd) {
        isPictureAdd = pictureAdd;
    }
}
