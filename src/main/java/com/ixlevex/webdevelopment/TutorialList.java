/*
 * Holds one subtopic title and a flag telling whether it has been read; both are set only in the
 * constructor.
 */
package com.ixlevex.webdevelopment;

public class TutorialList {
    private String subtopic;
    private boolean isread;

    public TutorialList(String subtopic, boolean isread) {
        this.subtopic = subtopic;
        this.isread = isread;

    }

    public String getSubtopic() {
        return subtopic;
    }

    public boolean isIsread() {
        return isread;
    }
}
