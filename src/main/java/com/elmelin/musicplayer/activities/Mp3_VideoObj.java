package com.elmelin.musicplayer.activities;

import java.io.Serializable;

/**
 * One track of an online search: its name, a description and the URL of its file.
 */
public class Mp3_VideoObj implements Serializable {
    private final String name;
    private final String description;
    private final String url;

    public Mp3_VideoObj(String name, String description, String url) {
        this.name = name;
        this.description = description;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
