package com.sandglass.game.model;

/** Stand-in for the sandglass SDK (not the real SDK): an update check's answer, the url when one is out. */
public class UpdateInfo {
    private final String url;

    public UpdateInfo(String url) {
        this.url = url;
    }

    public boolean isUpdate() {
        return url != null;
    }

    public String getUrl() {
        return url;
    }
}
