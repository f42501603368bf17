/*
 * Holds the data of one cast item, which can only be made through its nested Builder because the
 * constructor is private. The URL is fixed at creation, and every other field stays at 0 or null
 * until its setter is called.
 */
package com.renvato.cast;

import java.util.ArrayList;
import java.util.List;

/**
 * A media item to cast: its URL, stream, content and media type, titles and pictures.
 */
public class WordCup2022MediaData {
    private final String url;
    private int streamType;
    private String contentType;
    private int mediaType;
    private String title;
    private String subtitle;
    /**
     * Grows by one entry per addPhotoUrl call, keeping call order and duplicates.
     */
    private final List<String> photoUrls = new ArrayList<>();

    private WordCup2022MediaData(String url) {
        this.url = url;
    }

    public static class Builder {
        private final WordCup2022MediaData mediaData;

        public Builder(String url) {
            mediaData = new WordCup2022MediaData(url);
        }

        public Builder setStreamType(int streamType) {
            mediaData.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mediaData.contentType = contentType;
            return this;
        }

        public Builder setMediaType(int mediaType) {
            mediaData.mediaType = mediaType;
            return this;
        }

        public Builder setTitle(String title) {
            mediaData.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            mediaData.subtitle = subtitle;
            return this;
        }

        public Builder addPhotoUrl(String photoUrl) {
            mediaData.photoUrls.add(photoUrl);
            return this;
        }

        /**
         * Returns the same object the builder keeps filling, so setter calls made after build
         * change the item already handed out, and a second build returns that same instance.
         */
        public WordCup2022MediaData build() {
            return mediaData;
        }
    }
}
