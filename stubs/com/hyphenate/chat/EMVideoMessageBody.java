/* Stand-in for the Hyphenate chat SDK's EMVideoMessageBody: a video message's local file, thumbnail and
 * length in seconds. */
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private String localThumb;
    private int length;

    public EMVideoMessageBody(String videoPath, String thumbPath, int length) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.length = length;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return length;
    }
}
