package com.jalveno.cards;

/**
 * One post of the feed: the order to react to and the post it points at.
 */
public final class FeedItem {
    String url;
    String type;
    String userId;
    String id;
    String resourceId;
    String thumbnail;

    public FeedItem(String url, String type, String userId, String id, String resourceId, String thumbnail) {
        this.url = url;
        this.type = type;
        this.userId = userId;
        this.id = id;
        this.resourceId = resourceId;
        this.thumbnail = thumbnail;
    }

    public final String getUrl() {
        return url;
    }

    public final String getType() {
        return type;
    }

    public final String getId() {
        return id;
    }

    public final String getOwnerId() {
        return userId;
    }

    public final String getImageUrl() {
        return thumbnail;
    }
}
