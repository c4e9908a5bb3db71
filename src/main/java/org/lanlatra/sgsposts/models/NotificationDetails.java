/*
 * A plain holder filled through setters. userId and postId can be written but have no getter here,
 * so readers get back only the message, poster and date strings, as the text they were given.
 */
package org.lanlatra.sgsposts.models;

/**
 * One row of table_notification.
 */
public class NotificationDetails {
    private String userId;
    private String postId;
    private String postMessage;
    private String postBy;
    private String postDate;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostMessage() {
        return postMessage;
    }

    public void setPostMessage(String postMessage) {
        this.postMessage = postMessage;
    }

    public String getPostBy() {
        return postBy;
    }

    public void setPostBy(String postBy) {
        this.postBy = postBy;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }
}
